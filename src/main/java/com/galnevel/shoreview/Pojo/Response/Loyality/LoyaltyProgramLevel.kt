/*
 * Holds only the Text string of a loyalty level read from JSON.
 */
package com.galnevel.shoreview.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {
    @SerializedName("Text")
    @Expose
    lateinit var Text:String
}

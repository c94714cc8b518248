/*
 * Program level object whose only field is the Text string.
 */
package com.galnevel.frontier.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {

    @SerializedName("Text")
    @Expose
    lateinit var Text: String
}

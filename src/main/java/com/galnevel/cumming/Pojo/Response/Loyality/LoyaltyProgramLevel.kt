/*
 * Holds a program level's display text from the JSON key Text.
 */
package com.galnevel.cumming.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {
    @SerializedName("Text")
    @Expose
    lateinit var Text : String
}

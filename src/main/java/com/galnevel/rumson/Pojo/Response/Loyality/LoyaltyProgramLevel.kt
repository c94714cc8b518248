/*
 * Wraps one string, read from the JSON key Text.
 */
package com.galnevel.rumson.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {
    @SerializedName("Text")
    @Expose
    lateinit var Text: String

}

/*
 * Wraps a single string for the program level, read from the key Text.
 */
package com.galnevel.diamonds.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {

    @SerializedName("Text")
    @Expose
    lateinit var Text: String

}

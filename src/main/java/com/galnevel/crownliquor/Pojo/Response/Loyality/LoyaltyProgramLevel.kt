/*
 * Wraps the program level's Text string, read from the nested LoyaltyProgramLevel object.
 */
package com.galnevel.crownliquor.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {
    @SerializedName("Text")
    @Expose
    lateinit var Text: String
}

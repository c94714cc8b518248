/*
 * Program level of a loyalty account, holding its display text under Text.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyProgramLevel {
    @SerializedName("Text")
    @Expose
    lateinit var Text: String
}

package com.galnevel.gemcity.Pojo.Request.Cart;

/**
 * Body of the suggested address call (Customer/GetSuggestedAddress).
 */
public class AddressSugessionRequest {
}

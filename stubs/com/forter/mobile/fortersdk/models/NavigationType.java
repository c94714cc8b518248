// Stand-in for com.forter.mobile.fortersdk.models.NavigationType (Forter SDK, not served): the page
// types the app reports with trackNavigation.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    ACCOUNT,
    CART,
    CHECKOUT,
    SEARCH
}

// Stand-in for com.forter.mobile.fortersdk.models.ForterAccountIDType (Forter SDK, not served): the
// kind of account id given to setAccountUID.
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}

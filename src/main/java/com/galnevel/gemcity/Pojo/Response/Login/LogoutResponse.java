package com.galnevel.gemcity.Pojo.Response.Login;

/**
 * Reply of the sign-out call (Login/LogOutCustomer).
 */
public class LogoutResponse {
}

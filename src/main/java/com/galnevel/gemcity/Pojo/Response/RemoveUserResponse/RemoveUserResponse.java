package com.galnevel.gemcity.Pojo.Response.RemoveUserResponse;

/**
 * Reply of the user removal call.
 */
public class RemoveUserResponse {
}

package com.galnevel.gemcity.Pojo.Response.Coupons;

/**
 * Reply of the coupon list call (Coupon/CouponGetList).
 */
public class CouponResponse {
}

package com.galnevel.gemcity.Pojo.Response.NotificationChangeResponse;

/**
 * Reply of the notification status call (Notification/NotificationChangeStatus).
 */
public class NotificationChangeStatusResponse {
}

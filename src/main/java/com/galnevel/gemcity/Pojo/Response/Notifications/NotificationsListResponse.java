package com.galnevel.gemcity.Pojo.Response.Notifications;

/**
 * Reply of the notification list call (Notification/NotificationGetList).
 */
public class NotificationsListResponse {
}

package com.mk.kolkatafatafat.utils;

public class Config {

    public final static String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    /**
     * This id differs from NOTIFICATION_ID, so posting one notification never replaces the other.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

}

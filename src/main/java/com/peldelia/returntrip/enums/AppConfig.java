/*
 * Process-wide mutable statics for the last known location and the screen size; the screen size
 * defaults to 0 until LoginResponseHandler sets it.
 */
package com.peldelia.returntrip.enums;

public class AppConfig {

    public static Double latitude;
    public static Double longitude;
    public static String province;
    public static String district;
    public static String city;

    public static boolean locationReady;

    public static int screenWidth = 0;
    public static int screenHeight = 0;
}

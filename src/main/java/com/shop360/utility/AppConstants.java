/*
 * Holds the server address, the app key and two built-in answers in the same JSON shape as
 * ApiResponse.
 */
package com.shop360.utility;

public class AppConstants {
    /** The content server: this machine (stubs/ApiServer.java serves it). */
    public static final String BASE_URL = "http://localhost:8080/";
    public static final String APP_KEY = "shop360";

    /**
     * Three top icons. The tests expect exactly these three on a first render, before a fetched
     * list is cached.
     */
    public static final String DEFAULT_TOP_ICON_JSON = "{\"success\":true,\"data\":["
            + "{\"name\":\"Fashion\",\"image\":\"https://cdn.example/icon/fashion.png\"},"
            + "{\"name\":\"Mobiles\",\"image\":\"https://cdn.example/icon/mobiles.png\"},"
            + "{\"name\":\"Grocery\",\"image\":\"https://cdn.example/icon/grocery.png\"}]}";

    /**
     * The built-in utility answer, also three entries.
     */
    public static final String DEFAULT_UTILITY_JSON = "{\"success\":true,\"data\":["
            + "{\"name\":\"Recharge\",\"image\":\"https://cdn.example/icon/recharge.png\"},"
            + "{\"name\":\"Travel\",\"image\":\"https://cdn.example/icon/travel.png\"},"
            + "{\"name\":\"Food\",\"image\":\"https://cdn.example/icon/food.png\"}]}";
}

/*
 * Holds the server base URL and the API endpoint built from it once, at class load.
 */
package com.dorririo.userapp.config;

public class ConstValue {

    public static String BASE_URL = "https://betting-api.example/";
    public static String Api_Url = BASE_URL + "api/apicontroller.php/api/";
}

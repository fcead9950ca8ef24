package com.tortador.firebus.utils;

/**
 * Shared constant strings: request URLs, service keys and stored-value keys. The system property
 * firebus.busurl, when set, replaces the bus service's address (scheme, host and port).
 */
public class BaseConfig {
    public static String FIRSTLOGIN = "isFirstIn";
    private static String BUSURL = System.getProperty("firebus.busurl", "http://op.juhe.cn");
    public static String BUSCITYURL = BUSURL + "/onebox/bus/query";
    public static String BUSTIMEURL = BUSURL + "/onebox/bus/query_ab";
    public static String APPKEY = "YOUR_JUHE_APP_KEY";
    public static String BMOBID = "YOUR_BMOB_APP_ID";
    public static String CITY = "spCity";
}

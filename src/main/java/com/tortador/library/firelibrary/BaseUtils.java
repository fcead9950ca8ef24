/*
 * Small static helpers: short toasts, string values kept in the private preferences file named
 * config, and a check for null or empty strings.
 */
package com.tortador.library.firelibrary;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, saved strings and the empty check.
 */
public class BaseUtils {
    private static final String SP_NAME = "config";

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取保存的字符串，没有时为 null
     */
    public static String getSharedpreferences(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setSharedpreferences(Context context, String key, String value) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // an immediate getSharedpreferences already sees the value.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * null 或空串为真；不去空格
     */
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }
}

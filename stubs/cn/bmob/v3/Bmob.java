package cn.bmob.v3;

import android.content.Context;

/**
 * Stand-in for the Bmob SDK's entry point: its native library runs on Android devices only and
 * its server can't be reached here, so initialising does nothing.
 */
public class Bmob {
    public static void initialize(Context context, String applicationId) {
    }
}

package cn.bmob.v3.update;

import android.content.Context;

/**
 * Stand-in for the Bmob SDK's update check: its server can't be reached here, so there is never
 * an update to offer.
 */
public class BmobUpdateAgent {
    public static void update(Context context) {
    }
}

/*
 * Application subclass that sets a 20 second OkHttp connect timeout at startup and keeps a static
 * list of open activities, which BaseActivity adds to and removes from; exit finishes each listed
 * activity and then ends the process.
 */
package com.tortador.library.firelibrary;

import android.app.Activity;
import android.app.Application;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseApplication extends Application {
    private static final String TAG = "JPush";
    private static BaseApplication mInstance = null;
    private static List<Activity> activitys = null;

    /**
     * 获取单例
     */
    public static BaseApplication getInstance() {
        // Double-checked creation; the activity list is created together with the instance, so
        // addActivity and removeActivity do nothing until getInstance has run once.
        if (mInstance == null) {
            synchronized (BaseApplication.class) {
                if (mInstance == null) {
                    activitys = new LinkedList<>();
                    mInstance = new BaseApplication();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 设置连接超时时间
         */
        OkHttpUtils.getInstance().setConnectTimeout(20 * 1000, TimeUnit.MILLISECONDS);

    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        if (activitys != null) {
            // The contains check keeps each activity in the list at most once.
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        }
    }

    /**
     * 从容器中移除已销毁的Activity
     */
    public void removeActivity(Activity activity) {
        if (activitys != null) {
            activitys.remove(activity);
        }
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
        System.exit(0);
    }
}

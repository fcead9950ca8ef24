/*
 * Thin wrapper around one LocationClient. Callers register a BDLocationListener, set an option
 * (getDefaultLocationClientOption supplies one), then call start; results go to the registered
 * listeners until stop.
 */
package com.tortador.firebus.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the location client: listeners, options, start and stop.
 */
public class LocationService {
    private LocationClient client;

    public LocationService(Context context) {
        // MyApplication makes one service from the application context, so every user of
        // MyApplication.locationService shares this client.
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * 默认定位参数：需要地址，城市名由地址得到
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}

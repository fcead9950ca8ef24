package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK (a device service, not served here). After start() it delivers
 * one location to each registered listener on the main thread. The city is this machine's setting,
 * the system property firebus.city, given only when the options ask for the address; with none
 * set the location is a server error without a city.
 */
public class LocationClient {
    private final Handler handler;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                String city = System.getProperty("firebus.city");
                BDLocation location = new BDLocation();
                location.setLocType(city == null ? BDLocation.TypeServerError : BDLocation.TypeNetWorkLocation);
                if (option.isNeedAddress()) {
                    location.setCity(city);
                }
                // A copy, since a listener may unregister itself while it is called.
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}

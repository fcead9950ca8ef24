package com.tortador.firebus;

import com.tortador.firebus.utils.LocationService;
import com.tortador.library.firelibrary.BaseApplication;

/**
 * The app's Application: holds the one LocationService that BusPresenter.startLoc uses.
 */
public class MyApplication extends BaseApplication {
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        locationService = new LocationService(getApplicationContext());
    }
}

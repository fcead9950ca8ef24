package com.baidu.location;

/**
 * Stand-in for the location SDK (a device service, not served here): receives a location.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

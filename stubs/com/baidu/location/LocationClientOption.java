package com.baidu.location;

/**
 * Stand-in for the location SDK (a device service, not served here): the options of a request.
 */
public class LocationClientOption {
    private boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}

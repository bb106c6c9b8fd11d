// Stand-in for AMap's AMapLocationClientOption (not served by any registry). The position comes
// from a setting (see AMapLocationClient), so the mode, Wi-Fi scan and mock flags change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean needAddress = true, onceLocation;
    long interval = 2000;

    public void setLocationMode(AMapLocationMode mode) {
    }

    /** false leaves city and address empty. */
    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** false repeats the report every interval until stopLocation. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setWifiActiveScan(boolean scan) {
    }

    public void setMockEnable(boolean enable) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}

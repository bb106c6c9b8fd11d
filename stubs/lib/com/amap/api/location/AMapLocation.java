// Stand-in for AMap's AMapLocation (not served by any registry): a position with AMap's error code
// (0 = a fix) and the city and street address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String city, address;

    AMapLocation(int errorCode, double latitude, double longitude, String city, String address) {
        super("lbs");
        this.errorCode = errorCode;
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}

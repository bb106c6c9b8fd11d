// Stand-in for AMap search's RegeocodeAddress (not served by any registry).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** The whole address in one line. */
    public String getFormatAddress() {
        return formatAddress;
    }
}

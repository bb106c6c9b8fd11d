// Stand-in for AMap search's RegeocodeResult (not served by any registry): the answer to a
// reverse geocode, which GeocodeSearch here never starts.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}

// Stand-in for AMap search's GeocodeResult (not served by any registry): the answer to a geocode,
// which GeocodeSearch here never starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

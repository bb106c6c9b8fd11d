// Stand-in for AMap search's SuggestionCity (not served by any registry): another city to search
// in. PlaceTable holds a single city, so PoiSearch never suggests one.
package com.amap.api.services.core;

public class SuggestionCity {
}

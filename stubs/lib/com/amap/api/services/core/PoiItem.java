// Stand-in for AMap search's PoiItem (not served by any registry): one PlaceTable row as a search
// result. The table has no business areas, postcodes or area codes: those are empty.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, provinceName, cityName, adName, snippet, typeDes, direction;

    /** direction: where the place lies from the search centre, "" without one. */
    public PoiItem(String[] row, String direction) {
        title = row[0];
        provinceName = row[1];
        cityName = row[2];
        adName = row[3];
        snippet = row[4];
        typeDes = row[7];
        this.direction = direction;
    }

    public String getTitle() {
        return title;
    }

    public String getDirection() {
        return direction;
    }

    public String getBusinessArea() {
        return "";
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getPostcode() {
        return "";
    }

    public String getProvinceCode() {
        return "";
    }

    public String getTypeDes() {
        return typeDes;
    }
}

/*
 * Mutable waypoint whose place text can be read through a getter. Its latitude and longitude
 * strings have setters only, so they can be set but not read back through this class.
 */
package com.like.cdxm.dispatch.bean;

/**
 * 途径点
 */
public class PathPointBean {

    private String travel_from_place;
    private String travel_from_lat;
    private String travel_from_lng;

    public String getTravel_from_place() {
        return travel_from_place;
    }

    public void setTravel_from_place(String travel_from_place) {
        this.travel_from_place = travel_from_place;
    }

    public void setTravel_from_lat(String travel_from_lat) {
        this.travel_from_lat = travel_from_lat;
    }

    public void setTravel_from_lng(String travel_from_lng) {
        this.travel_from_lng = travel_from_lng;
    }
}

/*
 * Holds one trip as a plain mutable bean: a start and an end point, each with a place text plus
 * longitude and latitude, and a pathway value. Each field is private and reached only through its
 * own getter and setter, with no checks, so any field stays null until set.
 */
package com.like.cdxm.dispatch.bean;

public class TravelsBean {

    private String travel_from_place;
    /**
     * Coordinates are kept as strings, so callers must parse them before any numeric use, and a
     * malformed value is stored without error.
     */
    private String travel_from_lng;
    private String travel_from_lat;
    private String travel_to_place;
    private String travel_to_lng;
    private String travel_to_lat;
    /**
     * Typed as Object, so the stored value comes back as is and the caller must know its real type
     * before casting.
     */
    private Object travel_pathway;

    public String getTravel_from_place() {
        return travel_from_place;
    }

    public void setTravel_from_place(String travel_from_place) {
        this.travel_from_place = travel_from_place;
    }

    public String getTravel_from_lng() {
        return travel_from_lng;
    }

    public void setTravel_from_lng(String travel_from_lng) {
        this.travel_from_lng = travel_from_lng;
    }

    public String getTravel_from_lat() {
        return travel_from_lat;
    }

    public void setTravel_from_lat(String travel_from_lat) {
        this.travel_from_lat = travel_from_lat;
    }

    public String getTravel_to_place() {
        return travel_to_place;
    }

    public void setTravel_to_place(String travel_to_place) {
        this.travel_to_place = travel_to_place;
    }

    public String getTravel_to_lng() {
        return travel_to_lng;
    }

    public void setTravel_to_lng(String travel_to_lng) {
        this.travel_to_lng = travel_to_lng;
    }

    public String getTravel_to_lat() {
        return travel_to_lat;
    }

    public void setTravel_to_lat(String travel_to_lat) {
        this.travel_to_lat = travel_to_lat;
    }

    public Object getTravel_pathway() {
        return travel_pathway;
    }

    public void setTravel_pathway(Object travel_pathway) {
        this.travel_pathway = travel_pathway;
    }
}

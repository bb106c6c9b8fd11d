/*
 * Mutable event that carries a chosen place back to the receiver. It holds the place text, its
 * display name and the coordinates as one string. It also holds three ints, type, position and
 * positionInner, that the sender sets for the receiver.
 */
package com.like.cdxm.dispatch.bean;

/**
 * 选择地点后回传
 */
public class CityLatlngEvent {

    private String travel_from_place;
    private String travel_from_place_name;
    /**
     * Coordinates come as a single string rather than two numbers, so a receiver must split and
     * parse them itself.
     */
    private String travel_from_lnglat;//lat,lng
    private int type;
    private int position;
    private int positionInner;

    public String getTravel_from_place() {
        return travel_from_place;
    }

    public void setTravel_from_place(String travel_from_place) {
        this.travel_from_place = travel_from_place;
    }

    public String getTravel_from_place_name() {
        return travel_from_place_name;
    }

    public void setTravel_from_place_name(String travel_from_place_name) {
        this.travel_from_place_name = travel_from_place_name;
    }

    public String getTravel_from_lnglat() {
        return travel_from_lnglat;
    }

    public void setTravel_from_lnglat(String travel_from_lnglat) {
        this.travel_from_lnglat = travel_from_lnglat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionInner(int positionInner) {
        this.positionInner = positionInner;
    }
}

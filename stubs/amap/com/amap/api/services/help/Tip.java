/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.help;

/** An input tip: a place's name, address and POI id. */
public class Tip {
    private String name;
    private String address;
    private String poiID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setID(String poiID) {
        this.poiID = poiID;
    }

    @Override
    public String toString() {
        return name;
    }
}

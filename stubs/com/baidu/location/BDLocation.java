// Stand-in for com.baidu.location.BDLocation: one location fix reported by a LocationClient.
package com.baidu.location;

public class BDLocation {

    /** Fix from the network. */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    String city;
    String addrStr;

    BDLocation() {
    }

    /** How the fix was made: here always TypeNetWorkLocation. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** E.g. "太原市"; null unless the client's option asked for the address. */
    public String getCity() {
        return city;
    }

    /** The address text; null unless the client's option asked for the address. */
    public String getAddrStr() {
        return addrStr;
    }
}

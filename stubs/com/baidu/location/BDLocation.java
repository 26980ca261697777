// Stand-in for com.baidu.location.BDLocation: one location fix reported by a LocationClient.
package com.baidu.location;

public class BDLocation {

    String city;

    BDLocation() {
    }

    /** E.g. "太原市"; null unless the client's option asked for the address. */
    public String getCity() {
        return city;
    }
}

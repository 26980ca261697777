// Stand-in for com.baidu.location.BDAbstractLocationListener: receives the locations a
// LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each location found. */
    public abstract void onReceiveLocation(BDLocation location);
}

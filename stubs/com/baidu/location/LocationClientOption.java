// Stand-in for com.baidu.location.LocationClientOption: the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network, whichever is better. */
        Hight_Accuracy
    }

    private boolean isNeedAddress;

    /** The stand-in client has one way of locating, so the mode changes nothing. */
    public void setLocationMode(LocationMode mode) {
    }

    /** The stand-in fix carries no coordinates, so their type changes nothing. */
    public void setCoorType(String coorType) {
    }

    /** The stand-in client makes one fix per start(), so the interval changes nothing. */
    public void setScanSpan(int scanSpan) {
    }

    /** Without this the reported location has no city. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    /** The stand-in client has no GPS to open. */
    public void setOpenGps(boolean openGps) {
    }
}

/*
 * Wraps a response whose data object holds three boolean flags, one each for android, ios and
 * ipad, next to the inherited status and message.
 */
package com.seltano.sxczapp.bean;

public class WhiteColoursBean extends BaseBean {

    private WhiteColours data;

    public WhiteColours getData() {
        return data;
    }

    public void setData(WhiteColours data) {
        this.data = data;
    }

    /**
     * Flags that are never set stay false, so a missing value reads the same as an explicit false.
     */
    public static class WhiteColours {
        private boolean android;
        private boolean ios;
        private boolean ipad;

        public boolean isAndroid() {
            return android;
        }

        public void setAndroid(boolean android) {
            this.android = android;
        }

        public boolean isIpad() {
            return ipad;
        }

        public void setIpad(boolean ipad) {
            this.ipad = ipad;
        }

        public boolean isIos() {
            return ios;
        }

        public void setIos(boolean ios) {
            this.ios = ios;
        }
    }
}

// Stand-in for the Baidu location SDK's LocationClientOption.
package com.baidu.location;

public class LocationClientOption {

    String coorType = "gcj02";
    /** Report interval in ms; 0 reports once. */
    int scanSpan;

    /** Kept only: the stand-in reports the host's coordinates as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}

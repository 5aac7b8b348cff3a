package com.dallario.streamap.day_jsondata;

/**
 * A position handed to the web page as JSON.
 */
public class DayLocation {
    public double latitude;
    public double longitude;

    public DayLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

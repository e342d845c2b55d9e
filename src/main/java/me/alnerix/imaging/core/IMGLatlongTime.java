package me.alnerix.imaging.core;

/**
 * The location-and-time stamp put on a photo: the address found for the place it was taken, the
 * time it was taken, and the coordinates when known.
 */
public class IMGLatlongTime {

    private final String address;
    private final String time;
    private double lat;
    private double lon;

    public IMGLatlongTime(String address, String time) {
        this.address = address;
        this.time = time;
    }

    public IMGLatlongTime(String address, String time, double lat, double lon) {
        this(address, time);
        this.lat = lat;
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}

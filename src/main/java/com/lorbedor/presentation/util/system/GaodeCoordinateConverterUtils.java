/*
 * Leaves a point unchanged unless it is a GPS point inside a latitude and longitude box around
 * China. Such a point gets a latitude shift and a longitude shift, each built from a polynomial
 * plus sine series over the point's offset from 105°E, 35°N. Each shift is then scaled from the
 * raw series value into degrees for that latitude. The single instance holds no fields, so calls
 * do not affect each other.
 */
package com.lorbedor.presentation.util.system;

import android.content.Context;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

/**
 * Converts a stored point to the map's coordinate system (GCJ-02, the one the map shows). A GPS
 * point (WGS-84) is shifted with the published WGS-84 to GCJ-02 formula; points outside China and
 * points of other systems are returned as they are.
 */
public class GaodeCoordinateConverterUtils {

    /**
     * A and EE appear only in the two scale divisions near the end of convertLatLng.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private static volatile GaodeCoordinateConverterUtils sInstance;

    private GaodeCoordinateConverterUtils() {
    }

    /**
     * Double-checked locking: volatile makes the instance built inside the lock visible to threads
     * that pass the first, unlocked check.
     */
    public static GaodeCoordinateConverterUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (GaodeCoordinateConverterUtils.class) {
                if (sInstance == null) {
                    sInstance = new GaodeCoordinateConverterUtils();
                }
            }
        }
        return sInstance;
    }

    public DPoint convertLatLng(double latitude, double longitude, CoordinateConverter.CoordType type) {
        // Any other CoordType, or a GPS point outside the box, is copied unchanged; for example,
        // lon 139.7 exceeds 137.8347 and is returned as given.
        if (type != CoordinateConverter.CoordType.GPS || outOfChina(latitude, longitude)) {
            return new DPoint(latitude, longitude);
        }
        // Both series take their input as offsets from 105°E, 35°N, longitude first.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Each raw shift is divided by the length of one degree at this latitude, which turns it
        // into degrees. For longitude that length is also shortened by cos(latitude), so the same
        // raw shift moves the longitude further the farther the point is from the equator.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new DPoint(latitude + dLat, longitude + dLon);
    }

    static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}

/*
 * Gets one position for the device and turns it into an address. setAddressCallback stores the
 * callback and at once starts a request: the newest last-known fix across enabled providers is
 * used if there is one, otherwise a single update is asked from the network provider, or from GPS
 * when network is off. Each fix then starts a background thread that asks Geocoder for one address
 * and posts the answer to the main looper. There, whatever callback is stored at that moment
 * receives it with the fix's coordinates; the address is null when the lookup finds nothing or
 * fails.
 */
package com.lorbedor.presentation.util.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalteza.assist.L;

import java.util.List;
import java.util.Locale;

/**
 * The device's own position (network or GPS provider) and its street address. Setting a callback
 * asks for one position: the last known one when there is one, else the next fix; the address is
 * looked up off the main thread and handed back on it (null when the geocoder finds none).
 */
public class LocationUtils {

    public interface AddressCallback {
        void onGetAddress(Address address, double lat, double lon);
    }

    private static volatile LocationUtils sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only when a result is posted, so replacing it before then sends the pending result to
     * the newer callback, and null drops the result.
     */
    private AddressCallback mAddressCallback;

    private LocationUtils(Context context) {
        // Only the application context is kept, since the instance lives for the whole process.
        mContext = context.getApplicationContext();
    }

    public static LocationUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationUtils.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtils(context);
                }
            }
        }
        return sInstance;
    }

    public void setAddressCallback(AddressCallback callback) {
        mAddressCallback = callback;
        requestLocation();
    }

    /**
     * No permission check is made here. A SecurityException, or any other failure of the provider
     * calls, is caught below and only logged, and the callback then gets no answer.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp; for example, a network fix at t=200
                // beats a GPS fix at t=100.
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                onLocation(best);
                return;
            }
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            // The single fix is delivered on the main looper and goes down the same path as a
            // last-known one.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (Exception e) {
            L.e(e);
        }
    }

    private void onLocation(final Location location) {
        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        // Geocoder lookups block, so each fix gets its own thread and the main thread is never
        // held up.
        new Thread(() -> {
            Address address = null;
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(lat, lon, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (Exception e) {
                L.e(e);
            }
            final Address result = address;
            mMainHandler.post(() -> {
                if (mAddressCallback != null) {
                    mAddressCallback.onGetAddress(result, lat, lon);
                }
            });
        }).start();
    }
}

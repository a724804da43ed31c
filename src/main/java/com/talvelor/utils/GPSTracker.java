/*
 * Finds the most recent last-known location across the enabled providers, without requesting
 * updates, and answers coordinates from it.
 */
package com.talvelor.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known location (network or GPS) for the legacy lock screen's weather. */
public class GPSTracker {
    public final Context context;
    public Location location;

    public GPSTracker(Context context) {
        this.context = context;
        // The lookup runs once in the constructor; later getLocation calls can only swap in a
        // newer reading.
        this.getLocation();
    }

    public Location getLocation() {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough. Without both, the stored location is
        // returned unchanged, which is null at first.
        boolean allowed = this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || this.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (manager != null && allowed) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the reading with the latest time across all enabled providers.
                if (last != null && (this.location == null || last.getTime() > this.location.getTime())) {
                    this.location = last;
                }
            }
        }
        return this.location;
    }

    public boolean canGetLocation() {
        return this.location != null;
    }

    public double getLatitude() {
        // 0 is also a real coordinate, so canGetLocation is what tells "no location" apart from
        // it.
        return this.location != null ? this.location.getLatitude() : 0;
    }

    public double getLongitude() {
        return this.location != null ? this.location.getLongitude() : 0;
    }
}

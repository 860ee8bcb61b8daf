/*
 * Receives Huawei fused location results for SplashScreen1. It reverse-geocodes each delivered
 * location to a city name, saves it under "location" in MYpref, and then ends the splash screen's
 * location step. It is created in onConnectionFailed and registered by
 * requestLocationUpdatesWithCallback.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;

import java.util.List;
import java.util.Locale;

/**
 * Huawei location callback that stores the locality of received locations.
 */
class SplashScreen1LocationCallback extends LocationCallback {


    SplashScreen1LocationCallback(SplashScreen1 activity) {
        this.activity = activity;
    }

    final SplashScreen1 activity;

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            List<Location> locations = locationResult.getLocations();
            if (!locations.isEmpty()) {
                // Each location overwrites the saved city, so the last one in the batch wins. A
                // failed geocode or an empty address list is printed and skipped.
                for (Location location : locations) {
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();

                    try {
                        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

                        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                        String cityName = addresses.get(0).getLocality();

                        SharedPreferences.Editor loc = activity.getSharedPreferences(
                                "MYpref", Context.MODE_PRIVATE).edit();
                        loc.putString("location", cityName);
                        loc.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs for every delivery, even a null or empty one, so the first delivery lets
        // goToNextActivity proceed; later deliveries only call it again.
        activity.isLocationDone = true;
        activity.goToNextActivity();
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        if (locationAvailability != null) {
            boolean flag = locationAvailability.isLocationAvailable();
        }
    }
}

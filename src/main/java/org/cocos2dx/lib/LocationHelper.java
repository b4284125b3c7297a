/*
 * Keeps one static LocationService that picks a fine-accuracy provider, seeds itself with that
 * provider's last known fix and registers for updates on the UI thread, while static getters read
 * its latest location. init must be given an Activity before startUpdatingLocation, because the
 * service asks that context for the location manager and casts it to Activity to post work. The
 * shared mPendingUpdate flag is raised on construction and on every new fix, and callers poll it
 * with isPendingUpdate and clear it with setPendingUpdate. stopUpdatingLocation unregisters and
 * drops the service, after which the getters fall back to 0.0.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationHelper {
    private static final String TAG = LocationHelper.class.getName();

    private static Context              sContext = null;
    /**
     * Null until startUpdatingLocation builds a service, and set back to null by
     * stopUpdatingLocation.
     */
    private static LocationService      mService = null;
    
    static class LocationService implements LocationListener {
        private static final String TAG = LocationService.class.getName();
        
        private Location    mLocation = null;
        private String      mProvider = null;
        /**
         * Set true by the constructor on every path that completes, even with no manager or no
         * provider, so the first poll after a start reports pending.
         */
        private boolean     mPendingUpdate = false;
        
        LocationService() {
            // Needs init to have run first; with a null sContext this throws, which
            // startUpdatingLocation catches, leaving mService null.
            LocationManager locationManager = (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
            
            // create criteria for selecting a location provider
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);

            if (locationManager == null) {
                Log.d(TAG, "Error, no available location manager.");
                mPendingUpdate = true;
                return;
            }
            
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
    
                // neither GPS nor network provider is enabled; nothing is done here
            }
            
            // get the best provider of the criteria
            mProvider = locationManager.getBestProvider(criteria, true);
            
            // getBestProvider was asked for enabled providers only, so it yields null when none
            // qualifies; then there is no seed location and requestUpdate later returns without
            // registering.
            if (mProvider != null) {
                // get the last known location
                mLocation = locationManager.getLastKnownLocation(mProvider);
            } else {
                Log.d(TAG, "Error, no available location provider.");
            }
            
            mPendingUpdate = true;   
        }
        
        @Override
        public void onLocationChanged(Location location) {
            // Each fix replaces the stored one and raises the flag again for the poller.
            mLocation = location;
            mPendingUpdate = true;
        }
        
        @Override
        public void onProviderDisabled(String provider) { }
        
        @Override
        public void onProviderEnabled(String provider) { }
        
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }
        
        /**
         * The removal is posted and runs later; the runnable holds LocationService.this, so it
         * still unregisters this listener after stopUpdatingLocation has cleared mService.
         */
        public void removeRequestUpdate() {
            ((Activity) sContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LocationManager locationManager = (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
                    
                    if (locationManager == null) {
                        Log.d(TAG, "Error, no available location manager.");
                        return;
                    }

                    locationManager.removeUpdates(LocationService.this);

                }
            });
            
            
            
        }
        
        public void requestUpdate() {
            ((Activity) sContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LocationManager locationManager = (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
                    
                    // Without a provider nothing is registered. Otherwise the listener is
                    // registered from the UI thread for updates no more often than every 60000 ms
                    // (one minute) and 100 m of movement.
                    if (locationManager == null || mProvider == null) {
                        Log.d(TAG, "Error, no available location manager.");
                        return;
                    }
                    
                    // In order to make sure the device is getting the location, request updates
                    // with the acquired provider.
                    locationManager.requestLocationUpdates(mProvider, 60000L, 100.0f, LocationService.this);
                }
            });
        }
        
    }

    /**
     * Builds two throwaway Location objects and returns their distance in meters, widened from
     * float; identical points give 0.0.
     */
    public static double calcGPSDistance(double lat1, double lng1, double lat2, double lng2) {
        Location locationA = new Location("point A");
        locationA.setLatitude(lat1);
        locationA.setLongitude(lng1);
        Location locationB = new Location("point B");
        locationB.setLatitude(lat2);
        locationB.setLongitude(lng2);

        return locationA.distanceTo(locationB);
    }
    
    public static double getLatitude() {
        if (mService != null && mService.mLocation != null) {
            return mService.mLocation.getLatitude();
        }
        // With no service or no fix yet this is 0.0, which looks the same as a real fix at
        // latitude 0.
        return 0.0;
    }
    
    public static double getLongitude() {
        if (mService != null && mService.mLocation != null) {
            return mService.mLocation.getLongitude();
        }
        return 0.0;
    }
    
    public static void init(Context instance) {
        sContext = instance;
    }
    
    public static boolean isPendingUpdate() {
        if (mService != null) {
            return mService.mPendingUpdate;
        }
        return false;
    }
    
    public static void setPendingUpdate(boolean value) {
        if (mService != null) {
            mService.mPendingUpdate = value;
        }
    }
    
    /**
     * A later call reuses the existing service and posts another registration; if construction
     * throws, nothing is requested.
     */
    public static void startUpdatingLocation() {
        if (mService == null) {
            try {
                mService = new LocationService();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (mService != null) {
            mService.requestUpdate();
        }
    }
    
    public static void stopUpdatingLocation() {
        if (mService != null) {
            mService.removeRequestUpdate();
        }
        
        // Cleared even when there was no service, so the next start builds a fresh one and takes a
        // new last-known fix.
        mService = null;
    }
}

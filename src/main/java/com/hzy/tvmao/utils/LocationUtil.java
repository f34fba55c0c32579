/*
 * Resolves the device position into province, city and district names from a single
 * network-provider fix followed by reverse geocoding. getLocation checks the location service,
 * provider presence and permissions, then registers an anonymous LocationListener. Its first
 * onLocationChanged call turns the coordinates into a KKLocation through the Geocoder, hands it to
 * the caller's OnReceiveLocationListener and unregisters. Results arrive asynchronously, except
 * for the permission-denied null, which is delivered before getLocation returns.
 */
package com.hzy.tvmao.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 地理位置工具类
 */
public class LocationUtil {

    /**
     * Receives either a filled KKLocation or null; null means both location permissions were
     * denied or the Geocoder produced no address for the fix.
     */
    public interface OnReceiveLocationListener {
        void onReceiveLocation(KKLocation kkLocation);
    }

    private static final String TAG = "LocationService  ";
    /**
     * Passed to requestLocationUpdates as the minimum interval in milliseconds, while MIN_DISTANCE
     * is the minimum movement in meters; both matter little because the listener stops after its
     * first fix.
     */
    private static final long MIN_TIME = 1000;
    private static final float MIN_DISTANCE = 10;

    /**
     * Listens on the network provider only; no request is made when that provider is absent.
     * The listener unregisters itself after the first fix, so each call delivers at most
     * one result. If no LocationManager exists, neither provider is present, or permission is
     * granted but the network provider is absent, the listener is never called.
     */
    public static void getLocation(final Context context,
                                     final OnReceiveLocationListener listener) {
        final LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Only when both providers are absent is the failure logged here; a device with just
            // GPS passes this check.
            if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) == null
                    && locationManager
                    .getProvider(LocationManager.GPS_PROVIDER) == null) {
                LogUtil.e(TAG + "无法定位");
            } else {
                // The request is refused only when both fine and coarse permission are missing;
                // either one alone is enough to continue.
                if (context.checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED) {
                    // Called synchronously, before any update request, so the caller sees the null
                    // from within getLocation itself.
                    listener.onReceiveLocation(null);
                    return;
                }

                if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) == null) {
                    LogUtil.e(TAG + "无法定位");
                    return;
                }

                // This overload delivers callbacks on the calling thread's Looper, so getLocation
                // has to be called from a thread that has one, such as the main thread.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, MIN_TIME,
                        MIN_DISTANCE, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                List<Address> locationList;
                                Address address;
                                KKLocation kkLocation;

                                // The raw fix coordinates are kept so that the result carries
                                // them, since geocoding only supplies the place names.
                                double gpsLat = location.getLatitude();
                                double gpsLng = location.getLongitude();
                                // Geocoder.getFromLocation blocks, so geocoding runs on the same
                                // thread that receives the location callbacks.
                                locationList = getLocationList(gpsLat, gpsLng);
                                if (locationList == null
                                        || locationList.isEmpty()) {
                                    LogUtil.e("locationList is empty or null ");
                                    kkLocation = null;
                                } else {
                                    // Only the first match is used, and getLocationList asks for
                                    // at most one result.
                                    address = locationList.get(0);
                                    address.getCountryName();
                                    address.getCountryCode();
                                    address.getLocality();
                                    kkLocation = new KKLocation();

                                    // pro, city and dis come from the admin area, locality and
                                    // sub-locality, and any of them may be null when the geocoder
                                    // omits that level.
                                    kkLocation.pro = address.getAdminArea();
                                    kkLocation.city = address.getLocality();
                                    kkLocation.dis = address.getSubLocality();
                                    kkLocation.lng = gpsLng;
                                    kkLocation.lat = gpsLat;
                                }
                                if (listener != null) {
                                    listener.onReceiveLocation(kkLocation);
                                }
                                // Removing this exact listener instance stops updates after the
                                // first delivered result, whether or not geocoding succeeded.
                                locationManager.removeUpdates(this);
                            }

                            @Override
                            public void onStatusChanged(String provider,
                                                        int status, Bundle extras) {
                            }

                            @Override
                            public void onProviderEnabled(String provider) {
                            }

                            @Override
                            public void onProviderDisabled(String provider) {
                            }

                            // Returns null when the geocoder throws IOException and may also
                            // return an empty list; the caller treats both cases as no address.
                            private List<Address> getLocationList(double gpsLat, double gpsLng) {
                                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                                List<Address> addresses = null;
                                try {
                                    addresses = geocoder.getFromLocation(gpsLat,
                                            gpsLng, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                return addresses;
                            }
                        });
            }
        }
    }
}

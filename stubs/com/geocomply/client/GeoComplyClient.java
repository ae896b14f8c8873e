/*
 * Stand-in for the GeoComply SDK's GeoComplyClient (com.geocomply.client), which is not served.
 * The real client locates the device and returns a signed geolocation packet for the operator's
 * server to check. This one keeps the request the app sets up (license, user id, reason, custom
 * fields) and answers requestGeolocation on a worker thread, as the SDK does, through the event
 * listener: onGeolocationAvailable with a JSON packet built from that request, so the app's own
 * handling (sending the packet to its server for validation) runs.
 */
package com.geocomply.client;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class GeoComplyClient implements IGeoComplyClient {

    private static GeoComplyClient instance;

    private final Context context;
    private final HashMap<String, String> customFields = new HashMap<>();
    private GeoComplyClientListener eventListener;
    /**
     * Kept but never called in this stub; the SDK calls it when location services are off.
     */
    private GeoComplyClientDeviceConfigListener deviceConfigEventListener;
    /**
     * Kept but never called here; the SDK calls it when Bluetooth is off or not permitted.
     */
    private GeoComplyClientBluetoothListener bluetoothListener;
    private String license;
    private String userId;
    private String geolocationReason;

    private GeoComplyClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GeoComplyClient getInstance(Context context) {
        if (instance == null) {
            instance = new GeoComplyClient(context);
        }
        return instance;
    }

    public synchronized void setEventListener(GeoComplyClientListener eventListener) {
        this.eventListener = eventListener;
    }

    public synchronized void setDeviceConfigEventListener(GeoComplyClientDeviceConfigListener deviceConfigEventListener) {
        this.deviceConfigEventListener = deviceConfigEventListener;
    }

    public synchronized void setBluetoothListener(GeoComplyClientBluetoothListener bluetoothListener) {
        this.bluetoothListener = bluetoothListener;
    }

    public synchronized String getLicense() {
        return license;
    }

    public synchronized void setLicense(String license) {
        this.license = license;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getGeolocationReason() {
        return geolocationReason;
    }

    public synchronized void setGeolocationReason(String geolocationReason) {
        this.geolocationReason = geolocationReason;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }

    /** Builds the packet from the request as it is now and hands it to the event listener. */
    public void requestGeolocation() {
        final GeoComplyClientListener listener;
        final String geopacket;
        synchronized (this) {
            listener = eventListener;
            geopacket = buildGeopacket();
        }
        if (listener == null) {
            return;
        }
        // The SDK answers with a signed, encrypted packet built from the device's location and
        // calls onGeolocationFailed on errors; this stub never fails and puts no location in the
        // packet.
        new Thread(() -> listener.onGeolocationAvailable(geopacket), "GeoComplyClient").start();
    }

    private String buildGeopacket() {
        try {
            JSONObject fields;
            synchronized (customFields) {
                fields = new JSONObject(new HashMap<>(customFields));
            }
            return new JSONObject()
                    .put("packageName", context.getPackageName())
                    .put("license", license)
                    .put("userId", userId)
                    .put("reason", geolocationReason)
                    .put("customFields", fields)
                    .put("time", System.currentTimeMillis())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

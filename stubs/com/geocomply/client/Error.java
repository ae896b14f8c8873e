/*
 * Stand-in for the GeoComply SDK's Error (com.geocomply.client), which is not served: the error a
 * failed geolocation reports, with its numeric code.
 */
package com.geocomply.client;

public class Error {

    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

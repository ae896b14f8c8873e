/*
 * Holds five strings for a geolocation-based session check: latitude, longitude, a geopacket, a
 * transaction id and an error text. The class only stores what the setters give it. Nothing parses
 * the coordinates or links error to the other fields, so callers must not assume the coordinates
 * are numeric or that error is null when the other fields are set.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;

public class SessionValidationByGeolocation implements IData {

	private static final long serialVersionUID = -2083055628354057254L;

	/**
	 * Kept as a String, not a number, so a value such as "51.5" reaches readers unparsed and any
	 * text is accepted.
	 */
	private String latitude;
	private String longitude;
	private String geopacket;
	private String transactionId;
	private String error;
	
	public String getError() {
		return error;
	}
	
	public String getGeopacket() {
		return geopacket;
	}
	
	public String getLatitude() {
		return latitude;
	}
	
	public String getLongitude() {
		return longitude;
	}
	
	public String getTransactionId() {
		return transactionId;
	}
	
	public void setError(String error) {
		this.error = error;
	}
	
	public void setGeopacket(String geopacket) {
		this.geopacket = geopacket;
	}
	
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	@Override
	public String toString() {
		return "SessionValidationByGeolocation [latitude=" + latitude + ", longitude=" + longitude + ", geopacket="
				+ geopacket + ", transactionId=" + transactionId + ", error=" + error + "]";
	}
	
}

/*
 * Validation step based on geolocation, naming the provider, a next check-in value, a license and
 * a transaction id on top of ValidationDataInfo. The four-argument constructor fills every field
 * at once, while the empty one leaves them null for the setters. toString prints every field but
 * passes the license through SecurityUtils.getMaskedPartiallyValue first.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class SessionValidationByGeolocationInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	private static final long serialVersionUID = 1426331056488106712L;
	
	private String geolocationProvider;
	/**
	 * A Long wrapper, so it may be null; no unit is set or checked in this class.
	 */
	private Long nextCheckIn;
	private String license;
	private String transactionId;
	
	public SessionValidationByGeolocationInfo() {
		
	}

	public SessionValidationByGeolocationInfo(String geolocationProvider,
			Long nextCheckIn, String license, String transactionId) {
		super();
		this.geolocationProvider = geolocationProvider;
		this.nextCheckIn = nextCheckIn;
		this.license = license;
		this.transactionId = transactionId;
	}

	public String getGeolocationProvider() {
		return geolocationProvider;
	}
	
	public String getLicense() {
		return license;
	}
	
	public Long getNextCheckIn() {
		return nextCheckIn;
	}
	
	public String getTransactionId() {
		return transactionId;
	}
	
	public void setGeolocationProvider(String geolocationProvider) {
		this.geolocationProvider = geolocationProvider;
	}
	
	public void setLicense(String license) {
		this.license = license;
	}
	
	public void setNextCheckIn(Long nextCheckIn) {
		this.nextCheckIn = nextCheckIn;
	}
	
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SessionValidationByGeolocationInfo [");
		builder.append("geolocationProvider=");
		builder.append(geolocationProvider);
		builder.append(", ");
		builder.append("nextCheckIn=");
		builder.append(nextCheckIn);
		builder.append(", ");
		builder.append("license=");
		// The license is the only masked field; the provider, check-in and transaction id print as
		// stored.
		builder.append(SecurityUtils.getMaskedPartiallyValue(license));
		builder.append(", transactionId=");
		builder.append(transactionId);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Static accessor that returns the serialization constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}

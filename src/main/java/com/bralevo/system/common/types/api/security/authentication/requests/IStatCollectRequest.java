/*
 * Exposes the machine statistics a client reports; numeric values are boxed Integers that may be
 * null, and this interface fixes no units for them.
 */
package com.bralevo.system.common.types.api.security.authentication.requests;

/**
 * Statistics about the client machine, sent after login.
 */
public interface IStatCollectRequest {

	String getBrowserId();

	String getBrowserName();

	String getBrowserVersion();

	String getCasinoClientVersion();

	Integer getCpuCount();

	String getCpuId();

	String getCpuInfo();

	String getCpuName();

	Integer getCpuSpeed();

	Integer getDiskFree();

	Integer getDiskTotal();

	String getDotNetVersion();

	String getFlashVersion();

	String getIEVersion();

	/**
	 * The login date is text, not a date type.
	 */
	String getLoginDate();

	Integer getMemorySize();

	String getNone();

	String getOsVersion();

	Integer getScreenMode();

	String getScreenResolution();
}

/*
 * Exposes the login request fields for client, device, locale, mode and account; numeric and flag
 * values are boxed and may be null.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.system.common.types.api.game.GameMode;

/**
 * A casino login request: the client, device and account it logs in from.
 */
public interface ILoginRequest {

	Integer getBrokenGameVersion();

	String getCasinoName();

	String getClientPlatform();

	/**
	 * A separate property from getClienttype below, which differs only in letter case.
	 */
	@Deprecated
	String getClientType();

	String getClienttype();

	String getDeliveryPlatform();

	String getDeviceFamily();

	String getDeviceId();

	String getLang();

	GameMode getMode();

	String getMultiDialogSupport();

	Integer getNormalflash();

	String getOsName();

	String getUserAgent();

	String getUserName();

	String getVersion();

	Boolean getWebchatsupport();
}

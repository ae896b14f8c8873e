package com.bralevo.ums.client.authentication.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_BonusConfirmationSubmitDialogRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_DynamicBalancesNotification;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_DynamicBalancesRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LoginByExternalTokenRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LogoutErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LogoutResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_TermsAndCondsRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLogoutRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSTermsAndCondsNotification;

import java.util.List;

/**
 * Player authentication calls of the UMS gateway. The three login calls and the terms and
 * conditions answer all end in a login response, a login error response or a terms and conditions
 * notification, so those are listed once for all of them.
 */
@ResolverTypes(messages = {
		UMSGW_UMSLoginRequest.class,
		UMSGW_LoginByExternalTokenRequest.class,
		UMSGW_TermsAndCondsRequest.class,
		UMSGW_UMSLoginResponse.class,
		UMSGW_UMSLoginErrorResponse.class,
		UMSGW_UMSTermsAndCondsNotification.class,
		UMSGW_UMSLogoutRequest.class,
		UMSGW_LogoutResponse.class,
		UMSGW_LogoutErrorResponse.class,
		UMSGW_RegisterPushApplicationRequest.class,
		UMSGW_RegisterPushApplicationResponse.class,
		UMSGW_RegisterPushApplicationErrorResponse.class,
		UMSGW_ForgotUsernameRequest.class,
		UMSGW_ForgotUsernameResponse.class,
		UMSGW_ForgotUsernameErrorResponse.class,
		UMSGW_DynamicBalancesRequest.class,
		UMSGW_DynamicBalancesNotification.class,
		UMSGW_BonusConfirmationSubmitDialogRequest.class
})
public interface IAuthenticationService extends IService {

	// Login by user name and password. realMode is a primitive int and errorLevel a boxed
	// Integer, matching the request setters; null values are left out of the request.
	@RequestPOJO(UMSGW_UMSLoginRequest.class)
	public void login(@BindToMethod("setUserName") String userName,
			@BindToMethod("setPassword") String password,
			@BindToMethod("setClientPlatform") String clientPlatform,
			@BindToMethod("setClientType") String clientType,
			@BindToMethod("setClientVersion") String clientVersion,
			@BindToMethod("setRealMode") int realMode,
			@BindToMethod("setLanguageCode") String languageCode,
			@BindToMethod("setCasinoName") String casinoName,
			@BindToMethod("setDeviceId") String deviceId,
			@BindToMethod("setErrorLevel") Integer errorLevel,
			@BindToMethod("setDeviceType") String deviceType,
			@BindToMethod("setDeliveryPlatform") String deliveryPlatform,
			@BindToMethod("setDeviceBrowser") String deviceBrowser,
			@BindToMethod("setOsName") String osName,
			@BindToMethod("setOsVersion") String osVersion,
			@BindToMethod("setGameType") String gameType,
			@BindToMethod("setGameTypePrefix") String gameTypePrefix,
			@BindToMethod("setClientChannel") String clientChannel,
			@BindToMethod("setDeviceFamily") String deviceFamily,
			@BindToMethod("setWaitingMessages") Boolean waitingMessages);

	// Login by a token issued by an outside system for the given user name.
	@RequestPOJO(UMSGW_LoginByExternalTokenRequest.class)
	public void loginByExternalToken(@BindToMethod("setUserName") String userName,
			@BindToMethod("setExternalToken") String externalToken,
			@BindToMethod("setClientPlatform") String clientPlatform,
			@BindToMethod("setClientType") String clientType,
			@BindToMethod("setClientVersion") String clientVersion,
			@BindToMethod("setRealMode") int realMode,
			@BindToMethod("setLanguageCode") String languageCode,
			@BindToMethod("setCasinoName") String casinoName,
			@BindToMethod("setDeviceId") String deviceId,
			@BindToMethod("setDeviceFamily") String deviceFamily,
			@BindToMethod("setDeviceType") String deviceType,
			@BindToMethod("setDeliveryPlatform") String deliveryPlatform,
			@BindToMethod("setDeviceBrowser") String deviceBrowser,
			@BindToMethod("setOsName") String osName,
			@BindToMethod("setOsVersion") String osVersion,
			@BindToMethod("setWaitingMessages") Boolean waitingMessages);

	// Answers a terms and conditions notification for the version it referenced.
	@RequestPOJO(UMSGW_TermsAndCondsRequest.class)
	public void acceptTermsAndConds(@BindToMethod("setAccept") Boolean accept,
			@BindToMethod("setTermVersionReference") String termVersionReference);

	// Ends the UMS session of the logged in player; no field of the request is set.
	@RequestPOJO(UMSGW_UMSLogoutRequest.class)
	public void logout();

	// Registers the device for push messages of the given application.
	@RequestPOJO(UMSGW_RegisterPushApplicationRequest.class)
	public void registerPushApplication(@BindToMethod("setApplication") String application,
			@BindToMethod("setDeviceId") String deviceId,
			@BindToMethod("setPushId") String pushId,
			@BindToMethod("setDeviceType") String deviceType,
			@BindToMethod("setTimeZoneOffset") Integer timeZoneOffset);

	// Asks the gateway to send the user name to the player, identified by birth date and email.
	@RequestPOJO(UMSGW_ForgotUsernameRequest.class)
	public void forgotUsername(@BindToMethod("setVerificationBirthDate") String verificationBirthDate,
			@BindToMethod("setEmail") String email,
			@BindToMethod("setCasinoName") String casinoName);

	// Same request as forgotUsername, without the casino name.
	@RequestPOJO(UMSGW_ForgotUsernameRequest.class)
	public void restoreUsername(@BindToMethod("setVerificationBirthDate") String verificationBirthDate,
			@BindToMethod("setEmail") String email);

	// The balances come back in a UMSGW_DynamicBalancesNotification.
	@RequestPOJO(UMSGW_DynamicBalancesRequest.class)
	public void getDynamicBalances(@BindToMethod("setBalanceTypes") List<String> balanceTypes);

	// Accepts or rejects the dialog with the given id.
	@RequestPOJO(UMSGW_BonusConfirmationSubmitDialogRequest.class)
	public void submitDialog(@BindToMethod("setAccept") Boolean accept,
			@BindToMethod("setBonusIdentifier") String bonusIdentifier);
}

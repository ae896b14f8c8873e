/*
 * Declares the remote calls a client can make to the UMS gateway, each a void method whose
 * arguments are copied into a request message instead of being returned a value. @RequestPOJO
 * names the request class to build, and each @BindToMethod names the setter on that class that
 * receives the argument. @ResolverTypes lists the message classes this service works with: for
 * most calls a request, its normal response and its error response, plus one notification class
 * that has no matching request here. Several methods share one request class and differ only in
 * which setters they fill.
 */
package com.bralevo.core.client.ums.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.core.client.ums.info.PlayerTagData;
import com.bralevo.core.client.ums.info.PlayerTagValuesData;
import com.bralevo.core.client.ums.messages.GetBonusDetailsErrorResponse;
import com.bralevo.core.client.ums.messages.GetBonusDetailsRequest;
import com.bralevo.core.client.ums.messages.GetBonusDetailsResponse;
import com.bralevo.core.client.ums.messages.GetPlayerTagsErrorResponse;
import com.bralevo.core.client.ums.messages.GetPlayerTagsRequest;
import com.bralevo.core.client.ums.messages.GetPlayerTagsResponse;
import com.bralevo.core.client.ums.messages.GetTemporaryAuthenticationTokenErrorResponse;
import com.bralevo.core.client.ums.messages.GetTemporaryAuthenticationTokenRequest;
import com.bralevo.core.client.ums.messages.GetTemporaryAuthenticationTokenResponse;
import com.bralevo.core.client.ums.messages.SetPlayerTagsErrorResponse;
import com.bralevo.core.client.ums.messages.SetPlayerTagsRequest;
import com.bralevo.core.client.ums.messages.SetPlayerTagsResponse;
import com.bralevo.core.client.ums.messages.SubmitDialogErrorResponse;
import com.bralevo.core.client.ums.messages.SubmitDialogRequest;
import com.bralevo.core.client.ums.messages.SubmitDialogResponse;
import com.bralevo.core.client.ums.messages.UMSGW_GetURLsNewErrorResponse;
import com.bralevo.core.client.ums.messages.UMSGW_GetURLsNewRequest;
import com.bralevo.core.client.ums.messages.UMSGW_GetURLsNewResponse;
import com.bralevo.core.client.ums.messages.UMSGW_LoginByTokenRequest;
import com.bralevo.core.client.ums.messages.UMSGW_UMSLoginErrorResponse;
import com.bralevo.core.client.ums.messages.UMSGW_UMSLoginResponse;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_NotifyActionOpenNotification;

import java.util.List;

/**
 * The list groups each request with its response and error response; a new call needs all of its
 * message classes added here alongside its method below.
 */
@ResolverTypes(messages = {
		GetTemporaryAuthenticationTokenResponse.class,
		GetTemporaryAuthenticationTokenRequest.class,
		GetTemporaryAuthenticationTokenErrorResponse.class,
		GetBonusDetailsRequest.class,
		GetBonusDetailsResponse.class,
		GetBonusDetailsErrorResponse.class,
		UMSGW_NotifyActionOpenNotification.class,
		SubmitDialogRequest.class,
		SubmitDialogResponse.class,
		SubmitDialogErrorResponse.class,
		UMSGW_LoginByTokenRequest.class,
		UMSGW_UMSLoginResponse.class,
		UMSGW_UMSLoginErrorResponse.class,
		GetPlayerTagsRequest.class,
		GetPlayerTagsResponse.class,
		GetPlayerTagsErrorResponse.class,
		SetPlayerTagsRequest.class,
		SetPlayerTagsResponse.class,
		SetPlayerTagsErrorResponse.class,
		UMSGW_GetURLsNewRequest.class,
		UMSGW_GetURLsNewResponse.class,
		UMSGW_GetURLsNewErrorResponse.class
})
public interface IUmsService extends IService {

	// Builds a GetBonusDetailsRequest from seven arguments; the three return flags and the
	// instance code are wrapper types, so callers may pass null rather than a value.
	@RequestPOJO(GetBonusDetailsRequest.class)
	void getBonusDetails(@BindToMethod("setRemoteBonusId") String remoteBonusId, @BindToMethod("setReturnBonusStats")Boolean returnBonusStats, @BindToMethod("setReturnBonusTemplateDetails")Boolean returnBonusTemplateDetails, @BindToMethod("setBonusInstanceCode")Long bonusInstanceCode, @BindToMethod("setReturnGamingContexts")Boolean returnGamingContexts, @BindToMethod("setSystemId")String systemId, @BindToMethod("setCorrelationId")String correlationId);

	// The tag name and error level go into a GetPlayerTagsRequest together with the correlation id
	// used to match the answer.
	@RequestPOJO(GetPlayerTagsRequest.class)
	void getPlayerTags(@BindToMethod("setCorrelationId") String correlationId, 
						@BindToMethod("setTagName") String tagName, 
						@BindToMethod("setErrorLevel") Integer errorLevel);

	// realMode is a primitive int, so unlike the other arguments it always carries a value into
	// setRealMode; systemId here is a Long, while getBonusDetails binds a String to a setter of
	// the same name.
	@RequestPOJO(GetTemporaryAuthenticationTokenRequest.class)
	void getTempAuthentication(@BindToMethod("setRealMode") int realMode, @BindToMethod("setUserName") String userName, @BindToMethod("setSystemId") Long systemId, @BindToMethod("setServiceType") String serviceType, @BindToMethod("setSessionToken") String sessionToken, @BindToMethod("setCasinoName") String casinoName);
	
	// Full form of the URL request: it sets a correlation id and error level as well as the URL
	// types, casino name and custom key/value parameters.
	@RequestPOJO(UMSGW_GetURLsNewRequest.class)
	void getURLsNew(@BindToMethod("setCorrelationId") String correlationId, @BindToMethod("setErrorLevel") Integer errorLevel, @BindToMethod("setUrlTypeList") List<String> urlTypeList, @BindToMethod("setCasinoName") String casinoName, @BindToMethod("setCustomParameters") List<StringKeyValuePair> customParameters);

	// Overload bound to the same request class that calls only three setters, so correlation id
	// and error level stay at whatever the request class starts with.
	@RequestPOJO(UMSGW_GetURLsNewRequest.class)
	void getURLsNew(@BindToMethod("setUrlTypeList") List<String> urlTypeList, @BindToMethod("setCasinoName") String casinoName, @BindToMethod("setCustomParameters") List<StringKeyValuePair> customParameters);
	
	// Shares UMSGW_LoginByTokenRequest with loginByToken but fills fewer fields: it sets no user
	// name and no device type, browser, OS or waiting-message flag.
	@RequestPOJO(UMSGW_LoginByTokenRequest.class)
	void login(@BindToMethod("setSessionToken") String sessionToken, @BindToMethod("setClientPlatform") String clientPlatform, @BindToMethod("setClientType") String clientType, @BindToMethod("setClientVersion") String clientVersion, @BindToMethod("setRealMode") int realMode, @BindToMethod("setLanguageCode") String languageCode, @BindToMethod("setCasinoName") String casinoName, @BindToMethod("setDeviceId") String deviceId, @BindToMethod("setDeviceFamily") String deviceFamily);

	// The parameter named userId is written through setUserName; the final Boolean decides through
	// setGetWaitingMessages whether waiting messages are asked for in the same request.
	@RequestPOJO(UMSGW_LoginByTokenRequest.class)
	void loginByToken(@BindToMethod("setUserName") String userId, @BindToMethod("setSessionToken") String sessionToken, @BindToMethod("setClientPlatform") String clientPlatform, @BindToMethod("setClientType") String clientType, @BindToMethod("setClientVersion") String clientVersion, @BindToMethod("setRealMode") int realMode, @BindToMethod("setLanguageCode") String languageCode, @BindToMethod("setCasinoName") String casinoName, @BindToMethod("setDeviceFamily") String deviceFamily, @BindToMethod("setDeviceType") String deviceType, @BindToMethod("setDeliveryPlatform") String deliveryPlatform, @BindToMethod("setDeviceBrowser") String deviceBrowser, @BindToMethod("setDeviceId") String deviceId, @BindToMethod("setOsName") String osName, @BindToMethod("setOsVersion") String osVersion, @BindToMethod("setGetWaitingMessages") Boolean getWaitingMessages);
	
	// Sends the tags to write together with a list of expected values; both lists are handed as
	// they are to their setters.
	@RequestPOJO(SetPlayerTagsRequest.class)
	void setPlayerTags(@BindToMethod("setTags") List<PlayerTagData> tags,
				@BindToMethod("setExpectedValues") List<PlayerTagValuesData> expectedValues,
				@BindToMethod("setCorrelationId") String correlationId, 
				@BindToMethod("setErrorLevel") Integer errorLevel);

	// Only two fields are set: the accept flag and the identifier, passed through the setter name
	// exactly as it is spelled in the binding.
	@RequestPOJO(SubmitDialogRequest.class)
	void submitDialog(@BindToMethod("setAccept") Boolean accept, @BindToMethod(("setBonusIdenifier")) String bonusIdenifier);
}

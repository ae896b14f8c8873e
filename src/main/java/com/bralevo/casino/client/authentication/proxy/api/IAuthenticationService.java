/*
 * Declares the casino client's login, logout and statistics calls as a proxy interface. Each void
 * method names its request class through RequestPOJO. Each parameter's BindToMethod string, not
 * its Java name, picks the setter it feeds, so clientType goes to setRealClientType. No reply
 * comes back as a return value; ResolverTypes lists every request and reply class this service
 * uses, including the two login replies. Boxed types such as Boolean webchatsupport and Integer
 * brokenGameVersion let a caller pass null for a value it does not have.
 */
package com.bralevo.casino.client.authentication.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.system.common.types.api.game.GameMode;
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse;
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse;
import com.bralevo.system.gateway.security.authentication.messages.LoginWithTokenRequest;
import com.bralevo.system.gateway.security.authentication.messages.LogoutRequest;
import com.bralevo.system.gateway.security.authentication.messages.StatCollectRequest;

/**
 * Casino login, logout and client statistics. Each parameter is passed to the named setter of a
 * new request, so a setter rename must change the matching BindToMethod string.
 */
@ResolverTypes(messages = {
		LoginWithTokenRequest.class,
		LoginResponse.class,
		LoginErrorResponse.class,
		LogoutRequest.class,
		StatCollectRequest.class
})
public interface IAuthenticationService extends IService {

	// Answered by LoginResponse or LoginErrorResponse.
	@RequestPOJO(LoginWithTokenRequest.class)
	void loginWithToken(@BindToMethod("setUserName") String userName,
						@BindToMethod("setSessionToken") String sessionToken,
						@BindToMethod("setCasinoName") String casinoName,
						@BindToMethod("setMode") GameMode mode,
						@BindToMethod("setVersion") String version,
						@BindToMethod("setLang") String lang,
						@BindToMethod("setDeviceId") String deviceId,
						@BindToMethod("setClientPlatform") String clientPlatform,
						@BindToMethod("setRealClientType") String clientType,
						@BindToMethod("setMultiDialogSupport") String multiDialogSupport,
						@BindToMethod("setDeliveryPlatform") String deliveryPlatform,
						@BindToMethod("setDeviceFamily") String deviceFamily,
						@BindToMethod("setOsName") String osName,
						@BindToMethod("setWebchatsupport") Boolean webchatsupport,
						@BindToMethod("setFingerprint") String fingerprint,
						@BindToMethod("setBrokenGameVersion") Integer brokenGameVersion);

	// Passes type to setType of a fresh LogoutRequest. The type is a boxed Integer, so a caller
	// may pass null. ResolverTypes names no logout reply class, unlike login with its response and
	// error pair.
	@RequestPOJO(LogoutRequest.class)
	void logout(@BindToMethod("setType") Integer type);

	// Sent once after a successful login; no reply.
	@RequestPOJO(StatCollectRequest.class)
	void statCollect(@BindToMethod("setNone") String none,
					 @BindToMethod("setCpuCount") Integer cpuCount,
					 @BindToMethod("setCpuId") String cpuId,
					 @BindToMethod("setCpuInfo") String cpuInfo,
					 @BindToMethod("setCpuName") String cpuName,
					 @BindToMethod("setCpuSpeed") Integer cpuSpeed,
					 @BindToMethod("setDiskTotal") Integer diskTotal,
					 @BindToMethod("setDiskFree") Integer diskFree,
					 @BindToMethod("setFlashVersion") String flashVersion,
					 @BindToMethod("setBrowserId") String browserId,
					 @BindToMethod("setBrowserName") String browserName,
					 @BindToMethod("setBrowserVersion") String browserVersion,
					 @BindToMethod("setMemorySize") Integer memorySize,
					 @BindToMethod("setOsVersion") String osVersion,
					 @BindToMethod("setScreenResolution") String screenResolution,
					 @BindToMethod("setCasinoClientVersion") String casinoClientVersion,
					 @BindToMethod("setLoginDate") String loginDate,
					 @BindToMethod("setDotNetVersion") String dotNetVersion,
					 @BindToMethod("setScreenMode") Integer screenMode,
					 @BindToMethod("setIEVersion") String iEVersion);
}

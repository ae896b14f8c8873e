/*
 * Declares client calls that ask the gateway for URL lists. Each method is only a void signature:
 * @RequestPOJO names the request class built for the call, and each @BindToMethod names the setter
 * that receives that argument. Renaming a setter on a request class therefore means changing the
 * matching string here as well.
 */
package com.bralevo.ums.client.clientconfig.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsErrorResponse;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsNewErrorResponse;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsNewRequest;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsNewResponse;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsRequest;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsResponse;

import java.util.List;

/**
 * Lists the request, response and error response classes for both the older and the newer URL
 * request.
 */
@ResolverTypes(
        messages = {
                UMSGW_GetURLsRequest.class, UMSGW_GetURLsResponse.class, UMSGW_GetURLsErrorResponse.class,
                UMSGW_GetURLsNewRequest.class, UMSGW_GetURLsNewResponse.class, UMSGW_GetURLsNewErrorResponse.class,
        }
)
public interface IClientConfigService extends IService {

    // This is the shortest form: only the URL types and casino name are set, so the setters bound
    // by the longer overloads are not called.
    @RequestPOJO(UMSGW_GetURLsRequest.class)
    public void getURLs(@BindToMethod("setUrlTypeList") List<String> urlType,
                        @BindToMethod("setCasinoName") String casinoName);
    // Adds the client skin; all three getURLs overloads build the same request class.
    @RequestPOJO(UMSGW_GetURLsRequest.class)
    public void getURLs(@BindToMethod("setUrlTypeList") List<String> urlType,
                        @BindToMethod("setCasinoName") String casinoName,
                        @BindToMethod("setClientSkin") String clientSkin);
    // The argument is named lang but binds to setLanguage, because the setter string decides the
    // target, not the parameter name.
    @RequestPOJO(UMSGW_GetURLsRequest.class)
    public void getURLs(@BindToMethod("setUrlTypeList") List<String> urlType,
                        @BindToMethod("setCasinoName") String casinoName,
                        @BindToMethod("setClientSkin") String clientSkin,
                        @BindToMethod("setClientPlatform") String clientPlatform,
                        @BindToMethod("setClientType") String clientType,
                        @BindToMethod("setLanguage") String lang,
                        @BindToMethod("setCreferer") String creferer);
    // Builds the newer request class and passes a list of string key-value pairs to
    // setCustomParameters in place of the skin, platform, type, language and referer fields.
    @RequestPOJO(UMSGW_GetURLsNewRequest.class)
    public void getURLsNew(@BindToMethod("setUrlTypeList") List<String> urlType,
                        @BindToMethod("setCasinoName") String casinoName,
                        @BindToMethod("setCustomParameters") List<StringKeyValuePair> customParameters);
}

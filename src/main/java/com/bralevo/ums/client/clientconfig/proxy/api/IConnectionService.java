/*
 * Declares client calls for logging in and for creating or joining a context through the gateway.
 * As in the other proxy interfaces, each void method names its request class with @RequestPOJO and
 * maps each argument to a setter with @BindToMethod. The @ResolverTypes list also names a
 * context-changed notification and the URL request messages.
 */
package com.bralevo.ums.client.clientconfig.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.system.common.types.api.game.GameMode;
import com.bralevo.system.gateway.connection.messages.ContextChangedNotification;
import com.bralevo.system.gateway.connection.messages.CreateContextErrorResponse;
import com.bralevo.system.gateway.connection.messages.CreateContextRequest;
import com.bralevo.system.gateway.connection.messages.CreateContextResponse;
import com.bralevo.system.gateway.connection.messages.JoinContextErrorResponse;
import com.bralevo.system.gateway.connection.messages.JoinContextRequest;
import com.bralevo.system.gateway.connection.messages.JoinContextResponse;
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse;
import com.bralevo.system.gateway.security.authentication.messages.LoginRequest;
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsErrorResponse;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsRequest;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsResponse;

/**
 * Message classes come in request, response and error response triples, plus one notification that
 * pairs with no request.
 */
@ResolverTypes(
        messages = {
                ContextChangedNotification.class,
                LoginRequest.class, LoginResponse.class, LoginErrorResponse.class,
                CreateContextRequest.class, CreateContextResponse.class, CreateContextErrorResponse.class,
                JoinContextRequest.class, JoinContextResponse.class, JoinContextErrorResponse.class,
                UMSGW_GetURLsRequest.class, UMSGW_GetURLsResponse.class, UMSGW_GetURLsErrorResponse.class,
        }
)
public interface IConnectionService extends IService {

    // Eight arguments become eight setter calls on LoginRequest. The strings bound here,
    // setClienttype and setLang, differ from the ones the URL requests use, so a binding string
    // cannot be copied between request classes without checking the target's setter name.
    @RequestPOJO(LoginRequest.class)
    public void loginToCags(@BindToMethod("setUserName") String userName,
                            @BindToMethod("setPassword") String password,
                            @BindToMethod("setMode") GameMode gameMode,
                            @BindToMethod("setVersion") String version,
                            @BindToMethod("setClienttype") String clientType,
                            @BindToMethod("setClientPlatform") String clientPlatform,
                            @BindToMethod("setLang") String lang,
                            @BindToMethod("setCasinoName") String casinoName);

    // Only the casino name is set on the new context request.
    @RequestPOJO(CreateContextRequest.class)
    public void createContext(@BindToMethod("setCasinoName") String casinoName);

    // Joins an existing context by id, and the boxed Integer last known number goes to
    // setLastKnownNumber.
    @RequestPOJO(JoinContextRequest.class)
    public void joinContext(@BindToMethod("setContextId") String contextId, @BindToMethod("setLastKnownNumber") Integer lastKnownNumber);
}

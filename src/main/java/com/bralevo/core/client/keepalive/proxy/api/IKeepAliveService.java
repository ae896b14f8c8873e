/*
 * Keep-alive service. Calling ping sends a ClientPingMessage and pong sends a ServerPongMessage,
 * each built from its RequestPOJO class. ServerPingMessage and ClientPongMessage are listed for
 * the resolver because those are what the server sends.
 */
package com.bralevo.core.client.keepalive.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.gateway.api.messages.ClientPingMessage;
import com.bralevo.gateway.api.messages.ClientPongMessage;
import com.bralevo.gateway.api.messages.ServerPingMessage;
import com.bralevo.gateway.api.messages.ServerPongMessage;

/**
 * Keep-alive exchange: the client answers each server ping with a pong and pings the server
 * itself; the server answers a client ping with a ClientPongMessage.
 */
@ResolverTypes(messages = {ServerPingMessage.class, ClientPongMessage.class})
public interface IKeepAliveService extends IService {

	@RequestPOJO(ClientPingMessage.class)
	void ping();

	// Sent in answer to a ServerPingMessage; its name pairs it with the server's ping, not the
	// client's.
	@RequestPOJO(ServerPongMessage.class)
	void pong();
}

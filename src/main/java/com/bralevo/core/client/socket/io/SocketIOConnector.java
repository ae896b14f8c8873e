/*
 * Connects to a Socket.IO server and exchanges JSON text messages, serialized and parsed with Gson
 * through the same type resolver the socket connectors use. Connection state moves in steps:
 * connect() sets CONNECTING, and the library later calls onConnect to set OPEN; disconnect() sets
 * CLOSING, and onDisconnect sets CLOSED. Only string messages that parse to a ResponseMessage
 * reach listeners. Server events and JSON-object messages are logged and dropped. connect() must
 * run before disconnect() or write(), since both use the SocketIO instance it creates.
 */
package com.bralevo.core.client.socket.io;

import com.bralevo.core.client.api.ConnectEvent;
import com.bralevo.core.client.api.DisconnectEvent;
import com.bralevo.core.client.api.ErrorEvent;
import com.bralevo.core.client.api.IConnector;
import com.bralevo.core.client.api.IEventManager;
import com.bralevo.core.client.socket.ClientTypeResolver;
import com.bralevo.core.client.socket.EventManager;
import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.gateway.api.messages.serialization.IMessageDeserializer;
import com.bralevo.gateway.api.messages.serialization.IMessageSerializer;
import com.bralevo.gateway.protocols.json.GsonMessageDeserializer;
import com.bralevo.gateway.protocols.json.GsonMessageSerializer;

import io.socket.IOAcknowledge;
import io.socket.IOCallback;
import io.socket.SocketIO;
import io.socket.SocketIOException;

import java.net.InetAddress;
import java.net.MalformedURLException;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocketIOConnector implements IConnector, IOCallback
{
	private static final Logger LOGGER = LoggerFactory.getLogger(SocketIOConnector.class);
	private static final ConnectEvent CONNECT_EVENT = new ConnectEvent();
	private static final DisconnectEvent DISCONNECT_EVENT = new DisconnectEvent();

	private final String url;
	private final SSLContext sslContext;
	private SocketIO socketIo;
	private final ITypeResolver resolver;
	private final IEventManager eventManager;
	private final IMessageDeserializer deserializer;
	private final IMessageSerializer serializer;

	private State state = State.CLOSED;

	public SocketIOConnector(final InetAddress hostAddress, final int port)
	{
		this(hostAddress, port, null);
	}

	public SocketIOConnector(final InetAddress hostAddress, final int port, final SSLContext context)
	{
		// The address is turned into its canonical host name, so the URL carries a name rather
		// than a raw IP where a reverse lookup succeeds.
		this(hostAddress.getCanonicalHostName(), port, context);
	}

	public SocketIOConnector(final String hostAddress, final int port, final SSLContext context)
	{
		url = (context != null ? "https://" : "http://") + hostAddress + ":" + port;
		sslContext = context;
		resolver = new ClientTypeResolver();
		eventManager = new EventManager();
		deserializer = new GsonMessageDeserializer(resolver);
		serializer = GsonMessageSerializer.getInstance();
	}

	@Override
	public void connect()
	{
		try
		{
			if (sslContext != null)
			{
				// This is a static setter on SocketIO, so the factory applies to the library as a
				// whole and not to this instance only.
				SocketIO.setDefaultSSLSocketFactory(sslContext);
			}
			socketIo = new SocketIO(url);
			state = State.CONNECTING;
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("Trying to connect to url: " + url);
			// Returns before the handshake completes; OPEN and CONNECT_EVENT come later, from
			// onConnect.
			socketIo.connect(this);
		}
		catch (final MalformedURLException e)
		{
			state = State.CLOSED;
			// The state returns to CLOSED and the caller gets an unchecked exception, unlike the
			// socket connectors, which report failures as events.
			throw new RuntimeException("Failed to connect with socketIO connector to " + url);
		}
	}

	@Override
	public void disconnect()
	{
		state = State.CLOSING;
		// Throws NullPointerException if connect() was never called; the state stays CLOSING until
		// the library calls onDisconnect.
		socketIo.disconnect();
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Connector disconnected: " + url);
	}

	@Override
	public IEventManager getEventManager()
	{
		return eventManager;
	}

	@Override
	public ITypeResolver getResolver()
	{
		return resolver;
	}

	@Override
	public State getState()
	{
		return state;
	}

	@Override
	public void on(final String event, final IOAcknowledge ack, final Object... args)
	{
		LOGGER.info("SocketIO server triggered event '" + event + "', Ignore that");
	}

	@Override
	public void onConnect()
	{
		state = State.OPEN;
		eventManager.dispatchEvent(CONNECT_EVENT);
	}

	@Override
	public void onDisconnect()
	{
		state = State.CLOSED;
		eventManager.dispatchEvent(DISCONNECT_EVENT);
	}

	@Override
	public void onError(final SocketIOException exception)
	{
		// Library errors are only logged; unlike serialization failures in write(), no ErrorEvent
		// is dispatched.
		LOGGER.error("An Error occured, {}", exception);
	}

	@Override
	public void onMessage(final JSONObject data, final IOAcknowledge ack)
	{
		LOGGER.info("SocketIO server received JSON '" + data + "', Ignore that");
	}

	@Override
	public void onMessage(final String message, final IOAcknowledge ack)
	{
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Message received <-- " + message);

		try
		{
			// The deserializer uses the resolver filled through getResolver(), so message types
			// must be registered before responses arrive.
			final Object response = deserializer.deserialize(message);
			if (response instanceof ResponseMessage)
				eventManager.dispatchEvent((ResponseMessage) response);
		}
		catch (final Exception e)
		{
			// A parse failure is logged with the raw text, and nothing is dispatched to listeners.
			LOGGER.error("Failed to deserialize response message : {}", message);
			e.printStackTrace();
		}
	}

	@Override
	public String toString()
	{
		return "Socket.IO JSON " + (sslContext == null ? "" : "SSL") + " @ " + url;
	}

	@Override
	public void write(final RequestMessage message)
	{
		String jsonString = null;
		try
		{
			// If serialization fails, nothing is sent and an error event is fired.
			jsonString = (String) serializer.serialize(message);
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("Message sent --> " + message);
		}
		catch (Exception e)
		{
			LOGGER.error("Failed to serialize request message : {}", message);
			eventManager.dispatchEvent(new ErrorEvent("Failed to serialize request message : " + message, e));
			return;
		}
		// Sent only after serialization succeeded; this needs a prior connect(), and the result of
		// the send is not checked here.
		socketIo.send(jsonString);
	}

}

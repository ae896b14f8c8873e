/*
 * Defines the base for TCP connectors that open a plain or TLS socket, read it on a dedicated
 * dispatcher thread and turn what arrives into events. Subclasses supply two pieces: an IFramer
 * built in the constructor, which reads raw input and reports decoded messages to a callback, and
 * the low-level write that puts an object on the socket. connect() must run before write() or the
 * dispatcher loop, because both use the socket it creates. Connect, disconnect, received responses
 * and every failure reach listeners through fireEvent on the event manager, and no exception
 * leaves connect, disconnect or write.
 */
package com.bralevo.core.client.socket;

import com.bralevo.core.client.api.ConnectEvent;
import com.bralevo.core.client.api.DisconnectEvent;
import com.bralevo.core.client.api.ErrorEvent;
import com.bralevo.core.client.api.IConnector;
import com.bralevo.core.client.api.IEventManager;
import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.core.messages.api.ResponseMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSocketConnector implements IConnector
{
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractSocketConnector.class);
	private static final ConnectEvent CONNECT_EVENT = new ConnectEvent();
	private static final DisconnectEvent DISCONNECT_EVENT = new DisconnectEvent();
	/**
	 * One pool shared by every connector built without its own executor, sized to the processor
	 * count plus one, so 5 threads on a 4-core machine.
	 */
	private static final ExecutorService defaultExecutor =
			Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
	/**
	 * Milliseconds the dispatcher sleeps after a frame call that returns false, so an idle socket
	 * does not keep a core busy.
	 */
	private static final int FRAMER_TIMEOUT = 1;
	private final InetAddress hostAddress;
	private final int port;
	public final SSLContext sslContext;
	private final ITypeResolver resolver;
	private final IEventManager eventManager;
	private Socket socket;
	private State state = State.CLOSED;
	private final IFramer framer;
	/**
	 * Volatile because disconnect() clears it on the caller's thread while the dispatcher thread
	 * reads it on every loop turn.
	 */
	private volatile boolean eventDispatcherThreadRunning = true;

	public AbstractSocketConnector(final InetAddress hostAddress, final int port)
	{
		this(hostAddress, port, null);
	}

	public AbstractSocketConnector(final InetAddress hostAddress, final int port, final SSLContext context)
	{
		this(defaultExecutor, hostAddress, port, context);
	}

	public AbstractSocketConnector(final ExecutorService service, final InetAddress hostAddress, final int port, final SSLContext context)
	{
		this.hostAddress = hostAddress;
		this.port = port;
		sslContext = context;
		resolver = new ClientTypeResolver();
		eventManager = new EventManager();
		// This runs inside the base constructor, so a subclass override runs before the subclass's
		// own fields are assigned and must not rely on them.
		framer = initializeFramer(service);
	}

	public abstract IFramer initializeFramer(ExecutorService service);

	/**
	 * Adapts framer output to events: a failure becomes an ErrorEvent and a received
	 * ResponseMessage is dispatched, while any other object is only logged.
	 */
	private IEventDispatcherCallback createRecieverCallback()
	{
		return new IEventDispatcherCallback()
		{
			@Override
			public void onThrowabe(Throwable throwable)
			{
				fireEvent(new ErrorEvent("SocketConnector: Failed to deserialize received message", throwable));
			}

			@Override
			public void messageReceived(Object message)
			{
				if (LOGGER.isDebugEnabled())
					LOGGER.debug("Message received <-- " + message);

				if (message instanceof ResponseMessage)
					fireEvent((ResponseMessage) message);
			}
		};
	}

	private void startEventDispatcherThread()
	{
		eventDispatcherThreadRunning = true;

		final IEventDispatcherCallback eventDispatcherCallback = createRecieverCallback();

		Runnable runnable = new Runnable()
		{
			public void run()
			{
				try
				{
					// Each turn asks the framer to process available input; false means nothing
					// was framed, so the thread pauses before trying again.
					while (eventDispatcherThreadRunning)
					{
						if (framer.frame(socket.getInputStream(), eventDispatcherCallback) == false)
						{
							try
							{
								Thread.sleep(FRAMER_TIMEOUT);
							}
							catch (InterruptedException e)
							{
								// An interrupted sleep is only printed, and the loop keeps running
								// until the flag is cleared.
								e.printStackTrace();
							}
						}
					}
				}
				catch (Exception e)
				{
					// Any exception ends the loop and the thread, so reading stops until connect()
					// starts a new dispatcher.
					fireEvent(new ErrorEvent("SocketConnector: Event dispatcher thread exception", e));
				}
			}
		};

		new Thread(runnable, "OGP::ClientAPI::EventDispatcherThread").start();
	}

	public void connect()
	{
		try
		{
			final InetSocketAddress socketAddress = new InetSocketAddress(getHostAddress(), port);

			if (sslContext == null)
			{
				// The Socket constructors taking an address and port already connect, so the
				// connect call below runs only for a socket left unconnected.
				socket = new Socket(socketAddress.getAddress(), port);
			}
			else
			{
				final SSLSocketFactory factory = sslContext.getSocketFactory();
				final SSLSocket sslSocket = (SSLSocket) factory.createSocket(socketAddress.getAddress(), port);
				sslSocket.setUseClientMode(true);
				socket = sslSocket;
			}

			if (!socket.isConnected())
				socket.connect(socketAddress);

			// The reader starts before the state becomes OPEN and before CONNECT_EVENT fires, so a
			// response can be dispatched before listeners see the connect event.
			startEventDispatcherThread();
			state = State.OPEN;
			fireEvent(CONNECT_EVENT);
		}
		catch (IOException e)
		{
			state = State.CLOSED;
			fireEvent(new ErrorEvent("SocketConnector: Failed to connect", e));
		}
	}

	@Override
	public void disconnect()
	{
		// The flag is cleared before closing, so the dispatcher exits after its current frame
		// call; a null or already closed socket fires no event and leaves the state as it is.
		eventDispatcherThreadRunning = false;
		if (socket != null && !socket.isClosed())
		{
			try
			{
				socket.close();
				state = State.CLOSED;
				fireEvent(DISCONNECT_EVENT);
			}
			catch (IOException e)
			{
				fireEvent(new ErrorEvent("SocketConnector: Failed to disconnect", e));
			}
		}
	}

	public void fireEvent(final ResponseMessage event)
	{
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Connector " + this + " fire event: " + event);
		eventManager.dispatchEvent(event);
	}

	@Override
	public IEventManager getEventManager()
	{
		return eventManager;
	}

	public InetAddress getHostAddress()
	{
		return hostAddress;
	}

	public int getPort()
	{
		return port;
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
	public void write(final RequestMessage message)
	{
		try
		{
			write(socket, message);
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("Message sent ------> " + message);
		}
		catch (Exception e)
		{
			// Send failures go to listeners as an ErrorEvent and are not thrown, so callers learn
			// of them only through the event manager.
			fireEvent(new ErrorEvent("SocketConnector: Failed to send message: " + message, e));
		}
	}

	public abstract void write(Socket socket, Object message) throws Exception;

}

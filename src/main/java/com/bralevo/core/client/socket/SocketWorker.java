/*
 * Turns one received frame into a delivered message in two steps: decode the bytes, then
 * deserialize the decoded form. The result goes to the dispatcher callback. It can run as a
 * Callable that reports its outcome or as a Runnable for an executor that routes errors to the
 * callback.
 */
package com.bralevo.core.client.socket;

import com.bralevo.gateway.api.messages.serialization.IMessageDeserializer;

import java.util.concurrent.Callable;

public class SocketWorker implements Callable<Object>, Runnable
{
	private final IMessageDeserializer deserializer;
	private final IDecoder decoder;
	private final byte[] frame;
	private final IEventDispatcherCallback callback;

	public SocketWorker(final byte[] frame, final IMessageDeserializer deserializer, final IDecoder decoder, IEventDispatcherCallback callback)
	{
		this.deserializer = deserializer;
		this.decoder = decoder;
		this.frame = frame;
		this.callback = callback;
	}

	@Override
	public Object call() throws Exception
	{
		final Object decoded = decoder.decode(frame);
		if (decoded == null)
			return Boolean.FALSE;

		final Object deserialized = deserializer.deserialize(decoded);
		if (deserialized == null)
			return Boolean.FALSE;

		callback.messageReceived(deserialized);

		return Boolean.TRUE;
	}

	@Override
	public void run()
	{
		try
		{
			call();
		}
		catch (Throwable e)
		{
			callback.onThrowabe(e);
		}
	}
}

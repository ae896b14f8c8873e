package com.bralevo.core.client.socket;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cuts the bytes read from a stream into frames and hands each complete frame on for decoding.
 */
public interface IFramer {

	/**
	 * Reads what the stream has, handles every frame completed by it and keeps a partial frame for
	 * the next call.
	 *
	 * @return true when at least one frame was handed on
	 * @throws IOException when reading fails or the stream has ended
	 */
	boolean frame(InputStream inputStream, IEventDispatcherCallback callback) throws IOException;
}

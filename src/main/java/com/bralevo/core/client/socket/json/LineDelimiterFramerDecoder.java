/*
 * Splits the socket stream into lines and hands each non-empty line, with the decoder,
 * deserializer and callback, to a new SocketWorker on the executor. The read buffer and pending
 * line are instance state kept between calls. So one instance serves one stream, and frame must
 * not run on two threads at once.
 */
package com.bralevo.core.client.socket.json;

import com.bralevo.core.client.socket.IDecoder;
import com.bralevo.core.client.socket.IEventDispatcherCallback;
import com.bralevo.core.client.socket.IFramer;
import com.bralevo.core.client.socket.SocketWorker;
import com.bralevo.gateway.api.messages.serialization.IMessageDeserializer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Framer for the line-delimited JSON protocol: each line (ended by LF, an optional CR before it is
 * dropped) is one message. Every complete, non-empty line is decoded and deserialized by a
 * SocketWorker on the executor; a line cut between two reads is kept until its end arrives.
 */
public class LineDelimiterFramerDecoder implements IFramer {

	/**
	 * A line longer than this simply spans several frame calls.
	 */
	private static final int READ_BUFFER_SIZE = 8192;
	private static final byte LF = '\n';
	private static final byte CR = '\r';

	private final ExecutorService executor;
	private final IDecoder decoder;
	private final IMessageDeserializer deserializer;
	private final byte[] readBuffer = new byte[READ_BUFFER_SIZE];
	/**
	 * Bytes of the unfinished line; reset each time an LF ends it.
	 */
	private final ByteArrayOutputStream pendingLine = new ByteArrayOutputStream();

	public LineDelimiterFramerDecoder(ExecutorService executor, IDecoder decoder, IMessageDeserializer deserializer) {
		this.executor = executor;
		this.decoder = decoder;
		this.deserializer = deserializer;
	}

	@Override
	public boolean frame(InputStream inputStream, IEventDispatcherCallback callback) throws IOException {
		int read = inputStream.read(readBuffer);
		// read returns -1 only at end of stream; any bytes still in pendingLine are then never
		// dispatched.
		if (read < 0) {
			throw new EOFException("Stream closed by the remote side");
		}
		boolean framed = false;
		for (int i = 0; i < read; i++) {
			byte b = readBuffer[i];
			// Example: reading bytes a, CR, LF, b dispatches the line a and keeps b until a later
			// LF arrives.
			if (b == LF) {
				byte[] line = takeLine();
				// A lone CRLF or two LFs in a row give an empty line, which is skipped and does
				// not count as framed.
				if (line.length > 0) {
					executor.execute(new SocketWorker(line, deserializer, decoder, callback));
					framed = true;
				}
			} else {
				pendingLine.write(b);
			}
		}
		// False when the read ended mid-line or held only empty lines.
		return framed;
	}

	private byte[] takeLine() {
		byte[] line = pendingLine.toByteArray();
		pendingLine.reset();
		int length = line.length;
		// Only one CR is stripped: the bytes x, CR, CR become x, CR.
		if (length > 0 && line[length - 1] == CR) {
			byte[] trimmed = new byte[length - 1];
			System.arraycopy(line, 0, trimmed, 0, length - 1);
			return trimmed;
		}
		return line;
	}
}

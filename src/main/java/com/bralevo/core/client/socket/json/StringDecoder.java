/*
 * Turns each frame into a String; malformed UTF-8 bytes become replacement characters rather than
 * an error.
 */
package com.bralevo.core.client.socket.json;

import com.bralevo.core.client.socket.IDecoder;

import java.nio.charset.StandardCharsets;

/**
 * Decodes a frame's bytes as UTF-8 text.
 */
public class StringDecoder implements IDecoder {

	@Override
	public Object decode(byte[] frame) {
		return new String(frame, StandardCharsets.UTF_8);
	}
}

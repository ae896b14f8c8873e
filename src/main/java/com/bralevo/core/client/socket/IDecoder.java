/*
 * Step between framing and deserializing; StringDecoder, for one, turns a frame into UTF-8 text.
 */
package com.bralevo.core.client.socket;

/**
 * Turns the bytes of one frame into the form the deserializer reads.
 */
public interface IDecoder {

	Object decode(byte[] frame) throws Exception;
}

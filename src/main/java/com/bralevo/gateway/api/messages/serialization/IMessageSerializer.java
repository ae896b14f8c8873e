/*
 * Returns Object so a protocol can produce text or bytes.
 */
package com.bralevo.gateway.api.messages.serialization;

/**
 * Turns a message into its wire form.
 */
public interface IMessageSerializer {

	Object serialize(Object message) throws Exception;
}

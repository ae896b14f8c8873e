/*
 * Object in and out, so each protocol picks its own forms.
 */
package com.bralevo.gateway.api.messages.serialization;

/**
 * Turns the wire form of a message back into the message object.
 */
public interface IMessageDeserializer {

	Object deserialize(Object data) throws Exception;
}

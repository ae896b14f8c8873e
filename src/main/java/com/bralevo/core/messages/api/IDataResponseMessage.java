/*
 * T is the payload type that getData returns and setData takes.
 */
package com.bralevo.core.messages.api;

/**
 * Response whose payload travels under "data".
 */
public interface IDataResponseMessage<T> extends IMessage {

	T getData();

	void setData(T data);
}

/*
 * getID is the key ITypeResolver maps to a class; getUmid may be null.
 */
package com.bralevo.core.messages.api;

import java.io.Serializable;

/**
 * A message on the wire: its numeric ID names its type, umid is optional.
 */
public interface IMessage extends Serializable {

	Integer getID();

	Integer getUmid();
}

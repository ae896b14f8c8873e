/*
 * Base message holding a numeric type ID fixed at construction and an optional umid that can be
 * set afterwards.
 */
package com.bralevo.core.messages.api;

public class Message implements IMessage {
	
	private static final long serialVersionUID = -4145363512746090727L;
	
	/**
	 * Stays null until setUmid is called.
	 */
	private Integer umid = null;
	public final Integer ID;
	
	/**
	 * Not meant to be invoked directly.
	 */
	@Deprecated
	public Message() {
		// Gives ID 0 when no ID is supplied.
		this.ID = 0;
	}
	
	public Message(Integer id) {
		this.ID = id;
	}
	
	@Override
	public Integer getID() {
		return ID;
	}
	
	@Override
	public Integer getUmid() {
		return this.umid;
	}
	
	public void setUmid(Integer umid) {
		this.umid = umid;
	}
	
	@Override
	public String toString() {
		return "Message [ID=" + ID + ", umid=" + umid + "]";
	}
	
}

/*
 * Event that wraps a single ResponseMessage to be placed on a message queue.
 */
package com.bralevo.core.messages.api;

public class PutToMessageQueueEvent {
	
	private static final long serialVersionUID = 9027707091257545866L;
	
	private ResponseMessage data;
	
	/**
	 * No-argument form leaves the response null, and no setter exists to fill it later.
	 */
	public PutToMessageQueueEvent(){
		
	}
	
	public PutToMessageQueueEvent(ResponseMessage data) {
		this.data = data;
	}
	
	public ResponseMessage getResponseMessage() {
		return data;
	}
	
	@Override
	public String toString() {
		return "MessageReceivedInfo [data=" + data + "]";
	}	
}

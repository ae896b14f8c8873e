/*
 * Record of one outstanding request kept for latency measurement: when it was sent, its message ID
 * and the client it came from.
 */
package com.bralevo.core.messages.api;

public class LatencyItem {
	
	/**
	 * Holds milliseconds from System.currentTimeMillis; LatencyUtils subtracts it from the time a
	 * matching response arrives.
	 */
	private Long startTimestamp;
	private Integer requestId;
	private Long clientId;
	
	public Long getClientId() {
		return clientId;
	}
	public Integer getRequestId() {
		return requestId;
	}
	public Long getStartTimestamp() {
		return startTimestamp;
	}
	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}
	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}
	public void setStartTimestamp(Long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}
	@Override
	public String toString() {
		return "LatencyItem [startTimestamp=" + startTimestamp
				+ ", requestId=" + requestId + ", clientId=" + clientId + "]";
	}
	
}

/*
 * Carries the outcome of a health check as a nullable Integer status plus a String body, created
 * empty and filled by setters or filled at once through the two-argument constructor.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.leaderboards.services.AbstractCorrelationIdInfo;

public class LeaderboardHealthCheckInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	
	private Integer status;
	private String body;
	
	/**
	 * Leaves status and body null until the setters run, so readers must allow for null in both.
	 */
	public LeaderboardHealthCheckInfo() {
		
	}
	
	public String getBody() {
		return body;
	}
	public Integer getStatus() {
		return status;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}

	public LeaderboardHealthCheckInfo(Integer status, String body) {
		this.status = status;
		this.body = body;
	}
}

/*
 * Server time in three forms: a preformatted string, an offset in seconds and a numeric timestamp.
 * Nothing here derives one value from another, so the three agree only if whoever fills the object
 * sets them consistently.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Helper class for displaying current server time
 */
public class ConvertedServerTimeInfo implements IInfo {
	private String formattedString;
	/**
	 * Counted in whole seconds, so an offset of two hours is 7200.
	 */
	private Integer offsetInSeconds;
	private Long timestamp;

	public String getFormattedString() {
		return formattedString;
	}

	public Integer getOffsetInSeconds() {
		return offsetInSeconds;
	}
	
	public Long getTimestamp() {
		return timestamp;
	}
	public void setFormattedString(String formattedString) {
		this.formattedString = formattedString;
	}

	public void setOffsetInSeconds(Integer offsetInSeconds) {
		this.offsetInSeconds = offsetInSeconds;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "ConvertedServerTimeInfo [formattedString=" + formattedString + ", offsetInSeconds=" + offsetInSeconds
				+ ", timestamp=" + timestamp + "]";
	}
}

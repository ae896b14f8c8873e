package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.system.common.types.api.game.AbstractGameInfo;

/**
 * The Class ServerTimeInfo.
 */
public class ServerTimeInfo extends AbstractGameInfo {
	
	/** The serial version UID. */
	private static final long serialVersionUID = -7092105589715838359L;
	
	/** The time. */
	private String time;
	
	/** The time zone. */
	private int timeZone;
	
	/**
	 * Instantiates a new server time info.
	 */
	public ServerTimeInfo() {}
	
	/**
	 * Gets the time.
	 * 
	 * @return the time
	 */
	public String getTime() {
		// Kept as a string, so nothing here parses or checks its format.
		return time;
	}

	/**
	 * Gets the time zone.
	 * 
	 * @return the time zone
	 */
	public int getTimeZone() {
		// Primitive int, so 0 is returned both when set to 0 and when never set.
		return timeZone;
	}

	/**
	 * Sets the time.
	 * 
	 * @param time the new time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Sets the time zone.
	 * 
	 * @param timeZone the new time zone
	 */
	public void setTimeZone(int timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * Prints only the time fields, not any state from AbstractGameInfo.
	 */
	public String toString() {
		return "ServerTimeInfo [time=" + time + ", timeZone=" + timeZone + "]";
	}

}

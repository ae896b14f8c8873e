package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * The fields are public as well as having accessors, so they can be changed directly without going
 * through the setters.
 */
public class SetPlayerSessionTimerInfo implements IInfo {

	/**
	 * The period values and timezone are free strings; nothing here checks their format or that
	 * they agree with one another.
	 */
	public String  sessionactivationperiod;
	public Integer sessionduration;
	/**
	 * An Integer, whereas sessiontimeraction is a String; both are nullable and are never checked
	 * against each other.
	 */
	public Integer sessiondurationaction;
	public String  sessiontimeraction;
	public String  sessiontimeractivationperiodend;
	public String  timezone;

	public String getSessionactivationperiod() {
		return this.sessionactivationperiod;
	}

	public Integer getSessionduration() {
		return this.sessionduration;
	}

	public Integer getSessiondurationaction() {
		return this.sessiondurationaction;
	}

	public String getSessiontimeraction() {
		return this.sessiontimeraction;
	}

	public String getSessiontimeractivationperiodend() {
		return this.sessiontimeractivationperiodend;
	}

	public String getTimezone() {
		return this.timezone;
	}

	public void setSessionactivationperiod(final String sessionactivationperiod) {
		this.sessionactivationperiod = sessionactivationperiod;
	}

	public void setSessionduration(final Integer sessionduration) {
		this.sessionduration = sessionduration;
	}

	public void setSessiondurationaction(final Integer sessiondurationaction) {
		this.sessiondurationaction = sessiondurationaction;
	}

	public void setSessiontimeraction(final String sessiontimeraction) {
		this.sessiontimeraction = sessiontimeraction;
	}

	public void setSessiontimeractivationperiodend(final String sessiontimeractivationperiodend) {
		this.sessiontimeractivationperiodend = sessiontimeractivationperiodend;
	}

	public void setTimezone(final String timezone) {
		this.timezone = timezone;
	}
	
    @Override
    @GwtIncompatible
    public String toString() {
        // The fields are printed in a different order from their declarations; anything that reads
        // these logs sees this order.
        final StringBuilder sb = new StringBuilder();
        sb.append("SetPlayerSessionTimerInfo").append(" [");
        sb.append("sessionduration=").append(sessionduration);
        sb.append(", ");
        sb.append("sessiondurationaction=").append(sessiondurationaction);
        sb.append(", ");
        sb.append("sessiontimeractivationperiodend=").append(sessiontimeractivationperiodend);
        sb.append(", ");
        sb.append("sessionactivationperiod=").append(sessionactivationperiod);
        sb.append(", ");
        sb.append("sessiontimeraction=").append(sessiontimeraction);
        sb.append(", ");
        sb.append("timezone=").append(timezone);
        sb.append("]");
        return sb.toString();
    }

}

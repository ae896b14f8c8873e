/*
 * Carries a player's login limits, all as boxed Long values: daily, weekly and monthly login
 * times, a monthly login count, and a time-out period after logout. The only constructor passes
 * the enum-derived ID to the superclass. Setters fill each field, and the interface getters return
 * them unchanged. toString lists the five values in period order, then the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerLoginLimitsRequest;

public class UMSGW_SetPlayerLoginLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerLoginLimitsRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerLoginLimitsRequest.getId();

	/**
	 * Boxed, so any limit left unset reads as null, which is distinct from an explicit 0; nothing
	 * here fixes the unit.
	 */
	private Long dailyLoginTime;
	private Long weeklyLoginTime;
	private Long monthlyLoginTime;
	/**
	 * A count rather than a duration, unlike the three time fields beside it.
	 */
	private Long monthlyLoginCount;
	/**
	 * Follows the same boxed-null rule as the other limits; it is the only field here tied to
	 * logout rather than to a calendar period.
	 */
	private Long timeOutPeriodAfterLogout;

	public UMSGW_SetPlayerLoginLimitsRequest() {
		super(ID);
	}

	@Override
	public Long getDailyLoginTime() {
		return dailyLoginTime;
	}

	@Override
	public Long getMonthlyLoginCount() {
		return monthlyLoginCount;
	}

	@Override
	public Long getMonthlyLoginTime() {
		return monthlyLoginTime;
	}

	@Override
	public Long getTimeOutPeriodAfterLogout() {
		return timeOutPeriodAfterLogout;
	}

	@Override
	public Long getWeeklyLoginTime() {
		return weeklyLoginTime;
	}

	public void setDailyLoginTime(Long dailyLoginTime) {
		this.dailyLoginTime = dailyLoginTime;
	}

	public void setMonthlyLoginCount(Long monthlyLoginCount) {
		this.monthlyLoginCount = monthlyLoginCount;
	}

	public void setMonthlyLoginTime(Long monthlyLoginTime) {
		this.monthlyLoginTime = monthlyLoginTime;
	}

	public void setTimeOutPeriodAfterLogout(Long timeOutPeriodAfterLogout) {
		this.timeOutPeriodAfterLogout = timeOutPeriodAfterLogout;
	}

	public void setWeeklyLoginTime(Long weeklyLoginTime) {
		this.weeklyLoginTime = weeklyLoginTime;
	}

	@Override
	public String toString() {
		// With only dailyLoginTime set to 60, this yields "UMSGW_SetPlayerLoginLimitsRequest
		// [dailyLoginTime=60, weeklyLoginTime=null, monthlyLoginTime=null, monthlyLoginCount=null,
		// timeOutPeriodAfterLogout=null, [" plus the superclass text and "]]".
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_SetPlayerLoginLimitsRequest [dailyLoginTime=").append(dailyLoginTime)
				.append(", weeklyLoginTime=").append(weeklyLoginTime).append(", monthlyLoginTime=")
				.append(monthlyLoginTime).append(", monthlyLoginCount=").append(monthlyLoginCount)
				.append(", timeOutPeriodAfterLogout=").append(timeOutPeriodAfterLogout).append(", [")
				.append(super.toString()).append("]").append("]");
		return builder.toString();
	}

}

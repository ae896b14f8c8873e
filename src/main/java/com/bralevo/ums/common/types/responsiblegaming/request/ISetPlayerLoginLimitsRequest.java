/*
 * Adds daily, weekly and monthly login time, a monthly login count and a timeout after logout, all
 * boxed Longs that may be null.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the set player login limits request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerLoginLimitsRequest extends IGalaxyRequest {

    Long getDailyLoginTime();

    Long getMonthlyLoginCount();

    Long getMonthlyLoginTime();

    Long getTimeOutPeriodAfterLogout();

    Long getWeeklyLoginTime();
}

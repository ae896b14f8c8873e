/*
 * Not an IGalaxyRequest; the amount is a boxed Double while day, week, month, time period and type
 * stay strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the set player deposit limit request.
 */
public interface ISetPlayerDepositLimitRequest {

    Double getDepositLimitAmount();

    String getDepositLimitDay();

    String getDepositLimitMonth();

    String getDepositLimitTimePeriod();

    String getDepositLimitWeek();

    String getType();
}

/*
 * Not an IGalaxyRequest; carries a bet limit action, day, week, month and session limits, and a
 * type, all strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the set player bet limit request.
 */
public interface ISetPlayerBetLimitRequest {

    String getBetLimitAction();

    String getBetLimitDay();

    String getBetLimitMonth();

    String getBetLimitSession();

    String getBetLimitWeek();

    String getType();
}

/*
 * Not an IGalaxyRequest; amount, period and type all arrive as strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the set player single bet limit request.
 */
public interface ISetPlayerSingleBetLimitRequest {

    String getSingleBetAmount();

    String getSingleBetPeriod();

    String getType();
}

/*
 * Mirrors ISetPlayerBetLimitRequest for losses: action, day, week, month, session and type
 * strings, without IGalaxyRequest.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the set player loss limit request.
 */
public interface ISetPlayerLossLimitRequest {

    String getLossLimitAction();

    String getLossLimitDay();

    String getLossLimitMonth();

    String getLossLimitSession();

    String getLossLimitWeek();

    String getType();
}

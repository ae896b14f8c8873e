/*
 * Not an IGalaxyRequest; the session duration is an Integer, while activation period, action and
 * type are strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the set player session timer request.
 */
public interface ISetPlayerSessionTimerRequest {

    String getSessionActivationPeriod();

    Integer getSessionDuration();

    String getSessionDurationAction();

    String getType();
}

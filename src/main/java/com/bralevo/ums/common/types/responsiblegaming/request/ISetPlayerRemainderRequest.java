/*
 * Not an IGalaxyRequest; its three remind flags are primitive booleans, so they are never null,
 * plus a type string.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the set player remainder request.
 */
public interface ISetPlayerRemainderRequest {

    boolean getRemindGameLimitsDuringSession();

    boolean getRemindGameLimitsDuringSessionRecur();

    boolean getRemindGameLimitsOnLogin();

    String getType();
}

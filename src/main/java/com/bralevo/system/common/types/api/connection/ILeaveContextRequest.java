package com.bralevo.system.common.types.api.connection;

/**
 * Asks the gateway to leave the current connection context.
 */
public interface ILeaveContextRequest {
}

package com.bralevo.system.common.types.api.connection;

/**
 * Asks for the id of the last message the gateway knows for the context.
 */
public interface IGetLastKnownMessageIdRequest {
}

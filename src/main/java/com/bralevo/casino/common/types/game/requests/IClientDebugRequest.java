/*
 * Exposes a list of debug message strings; no setter is declared.
 */
package com.bralevo.casino.common.types.game.requests;

import java.util.List;

/**
 * Accessors of the ClientDebugRequest message.
 */
public interface IClientDebugRequest {

	List<String> getClientDebugMessages();
}

/*
 * Read-only view: a boxed Long command id and a list of string params.
 */
package com.bralevo.casino.common.types.game.requests;

import java.util.List;

/**
 * Accessors of the CommonRequest message.
 */
public interface ICommonRequest {

	Long getCommandId();

	List<String> getParams();
}

/*
 * Single accessor returning the popup parameters as a list of strings.
 */
package com.bralevo.casino.common.types.game.requests.slotgames;

import java.util.List;

/**
 * Accessors of the PopupRequest message.
 */
public interface IPopupRequest {

	List<String> getParams();
}

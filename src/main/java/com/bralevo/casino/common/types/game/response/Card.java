/*
 * Serializable IData value for one card; it declares no fields beyond its version id.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.core.common.types.api.IData;

/**
 * One playing card of a card game state.
 */
public class Card implements IData {
	private static final long serialVersionUID = 1L;
}

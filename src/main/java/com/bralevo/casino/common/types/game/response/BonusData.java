/*
 * Abstract serializable root that each concrete kind of bonus data extends, sharing the IData
 * contract.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.core.common.types.api.IData;

/**
 * Base of the bonus-specific parts of BonusDetailsInfo.
 */
public abstract class BonusData implements IData {
	private static final long serialVersionUID = 1L;
}

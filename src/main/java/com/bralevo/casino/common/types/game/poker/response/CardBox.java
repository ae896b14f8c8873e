/*
 * IData holder with an explicit serialVersionUID of 1L and no fields declared.
 */
package com.bralevo.casino.common.types.game.poker.response;

import com.bralevo.core.common.types.api.IData;

/**
 * One card place of the poker finish state.
 */
public class CardBox implements IData {
    private static final long serialVersionUID = 1L;
}

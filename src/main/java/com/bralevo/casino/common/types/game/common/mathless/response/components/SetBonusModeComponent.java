package com.bralevo.casino.common.types.game.common.mathless.response.components;

import com.bralevo.core.common.types.api.IData;

/**
 * Component of a mathless response that switches the game into bonus mode.
 */
public class SetBonusModeComponent implements IData {
}

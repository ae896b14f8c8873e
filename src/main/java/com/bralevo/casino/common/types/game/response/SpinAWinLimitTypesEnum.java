package com.bralevo.casino.common.types.game.response;

/**
 * Limit type keying the Spin a Win limits of GameLimitsInfo.
 */
public enum SpinAWinLimitTypesEnum {
}

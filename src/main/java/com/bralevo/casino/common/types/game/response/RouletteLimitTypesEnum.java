package com.bralevo.casino.common.types.game.response;

/**
 * Limit type keying the limits of RouletteLimits.
 */
public enum RouletteLimitTypesEnum {
}

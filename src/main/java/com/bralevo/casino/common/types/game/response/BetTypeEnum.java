package com.bralevo.casino.common.types.game.response;

/**
 * Bet type keying the limits of BaccaratGameLoginInfo.
 */
public enum BetTypeEnum {
}

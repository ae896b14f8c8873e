package com.bralevo.casino.common.types.game.common.mathless;

/**
 * Action of a pick prompt; a request sends the constant's name in lower case.
 */
public enum PickAction {
}

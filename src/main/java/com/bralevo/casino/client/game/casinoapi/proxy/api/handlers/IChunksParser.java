/*
 * Contract whose only member returns the integer id of an implementation.
 */
package com.bralevo.casino.client.game.casinoapi.proxy.api.handlers;

/**
 * Parser for one GS constant; ParserResolver keys it by getId().
 */
public interface IChunksParser {

    int getId();
}

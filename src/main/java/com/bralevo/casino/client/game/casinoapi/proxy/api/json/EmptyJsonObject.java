package com.bralevo.casino.client.game.casinoapi.proxy.api.json;

/**
 * A value that serializes to an empty JSON object, {}.
 */
public class EmptyJsonObject {
}

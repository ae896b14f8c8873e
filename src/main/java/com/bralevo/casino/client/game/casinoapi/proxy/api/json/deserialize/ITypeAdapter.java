/*
 * Generic adapter contract whose only member reports the Class it handles, typed T.
 */
package com.bralevo.casino.client.game.casinoapi.proxy.api.json.deserialize;

/**
 * Adapter for one type; TypeAdapterFactory keys it by that type.
 */
public interface ITypeAdapter<T> {

    Class<T> getAdaptedType();
}

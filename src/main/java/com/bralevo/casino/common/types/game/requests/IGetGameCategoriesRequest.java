/*
 * Single accessor returning the template type as a String.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the GetGameCategoriesRequest message.
 */
public interface IGetGameCategoriesRequest {

	String getTemplateType();
}

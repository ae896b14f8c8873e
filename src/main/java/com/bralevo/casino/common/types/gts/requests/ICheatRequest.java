/*
 * Accessor contract for a cheat request naming the cheated user, the items, a password and the
 * super user.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CheatRequest message.
 */
public interface ICheatRequest {

	String getCheatedUser();

	String getFoItems();

	String getPassword();

	String getSuperUser();
}

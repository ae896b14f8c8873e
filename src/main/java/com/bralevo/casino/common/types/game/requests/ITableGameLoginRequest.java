/*
 * Table login details: extra decimals, face, group, coin size and version. Only multiUser is a
 * primitive int.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the TableGameLoginRequest message.
 */
public interface ITableGameLoginRequest {

	Integer getExtraDecimals();

	String getFace();

	String getGroupName();

	int getMultiUser();

	Long getProgressiveCoinSize();

	String getVersion();
}

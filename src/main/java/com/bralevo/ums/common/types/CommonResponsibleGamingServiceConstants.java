/*
 * Holds shared string keys for responsible-gaming service options.
 */
package com.bralevo.ums.common.types;

public class CommonResponsibleGamingServiceConstants {

	public static final String IS_GET_PLAYER_DEPOSIT_LIMIT_GALAXY_NEW = "isGetPlayerDepositLimitGalaxyNew";
	public static final String SUBMIT_DIALOG_TYPE = "submitDialogType";
}

/*
 * Field-less ActionDataInfo subclass, so a receiver can tell it apart from other actions only by
 * its class.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

/**
 * Action payload; only its type tells the receiver what action is meant.
 */
public class ActionDisableGamingInfo extends ActionDataInfo {

	private static final long serialVersionUID = 1L;
}

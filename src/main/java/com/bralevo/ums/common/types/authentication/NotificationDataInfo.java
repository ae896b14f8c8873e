/*
 * Field-less abstract base for notification payloads; it is Serializable and IInfo, so subclasses
 * can be passed as serialized info.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IInfo;

import java.io.Serializable;

/**
 * Common parent of the notification payloads a NotificationDataWrapper holds.
 */
public abstract class NotificationDataInfo implements IInfo, Serializable {

	private static final long serialVersionUID = 1L;
}

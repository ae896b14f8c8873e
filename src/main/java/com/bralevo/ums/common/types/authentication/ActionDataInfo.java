/*
 * Field-less abstract base for action payloads; it is Serializable and IInfo, so each subclass
 * travels as serialized info.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IInfo;

import java.io.Serializable;

/**
 * Common parent of the action payloads an ActionDataWrapper holds, one subclass per action type.
 */
public abstract class ActionDataInfo implements IInfo, Serializable {

	private static final long serialVersionUID = 1L;
}

/*
 * Field-less IData class that the login session validation request returns as its two-factor part.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;

/**
 * Two-factor token part of a login session validation request.
 */
public class SessionValidationBy2faToken implements IData {

	private static final long serialVersionUID = 1L;
}

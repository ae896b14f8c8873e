/*
 * Field-less IData class that the login session validation request returns as its birthdate part.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;

/**
 * Birthdate part of a login session validation request.
 */
public class SessionValidationByBirthdate implements IData {

	private static final long serialVersionUID = 1L;
}

package com.bralevo.system.common.types.api.security.authentication;

import java.io.Serializable;

/**
 * Marks the token that proves a casino login.
 */
public interface IAuthenticationToken extends Serializable {
}

package com.bralevo.system.common.types.api.security.authentication;

/**
 * Marks the data of a session validation step the server asks the user to pass.
 */
public interface ISessionValidationDataInfo {
}

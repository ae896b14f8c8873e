package com.bralevo.system.common.types.galaxy;

/**
 * Marks a UMS login request.
 */
public interface IUmsLoginRequest {
}

package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get balance request.
 *
 * @see IGalaxyRequest
 */
public interface IGetBalance extends IGalaxyRequest {
}

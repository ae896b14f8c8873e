package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get kycid verification services request.
 *
 * @see IGalaxyRequest
 */
public interface IGetKYCIdVerificationServicesRequest extends IGalaxyRequest {
}

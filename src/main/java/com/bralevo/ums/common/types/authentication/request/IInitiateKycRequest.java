/*
 * KYC initiation request with a provider id and the success and error URLs as plain strings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the initiate kyc request.
 *
 * @see IGalaxyRequest
 */
public interface IInitiateKycRequest extends IGalaxyRequest {

    String getProviderId();

    String getSuccessUrl();

    String getErrorUrl();
}

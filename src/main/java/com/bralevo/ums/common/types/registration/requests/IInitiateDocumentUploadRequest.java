/*
 * Carries the document type, service, remote payment account id and the success and error URLs,
 * all as plain strings, over IGalaxyRequest.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the initiate document upload request.
 *
 * @see IGalaxyRequest
 */
public interface IInitiateDocumentUploadRequest extends IGalaxyRequest {

    String getDocumentType();

    String getErrorUrl();

    String getRemotePaymentAccountId();

    String getService();

    String getSuccessUrl();
}

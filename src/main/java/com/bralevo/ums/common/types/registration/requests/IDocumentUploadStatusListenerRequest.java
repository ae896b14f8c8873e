/*
 * Exposes the request's GET and POST parameters as key-value lists, plus a verification provider
 * string, on top of the common IGalaxyRequest contract.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.KeyValue;
import java.util.List;

/**
 * Fields of the document upload status listener request.
 *
 * @see IGalaxyRequest
 */
public interface IDocumentUploadStatusListenerRequest extends IGalaxyRequest {

    List<KeyValue> getRequestGetParams();

    List<KeyValue> getRequestPostParams();

    String getVerificationProvider();
}

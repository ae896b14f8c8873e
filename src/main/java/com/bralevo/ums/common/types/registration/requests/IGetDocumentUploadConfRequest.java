package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get document upload conf request.
 *
 * @see IGalaxyRequest
 */
public interface IGetDocumentUploadConfRequest extends IGalaxyRequest {
}

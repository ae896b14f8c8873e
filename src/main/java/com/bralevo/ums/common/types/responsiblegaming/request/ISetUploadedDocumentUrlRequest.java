/*
 * Request contract that pairs a document id with two URL strings, getURL and getURL2.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface ISetUploadedDocumentUrlRequest extends IGalaxyRequest {


    public String getDocumentId();

    public String getURL();

    public String getURL2();
}

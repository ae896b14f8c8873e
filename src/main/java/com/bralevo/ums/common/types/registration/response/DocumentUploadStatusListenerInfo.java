/*
 * Response payload for a document upload status listener that adds no fields; its toString wraps
 * only the parent's text inside this class name.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Info for the document upload status listener.
 */
public class DocumentUploadStatusListenerInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "DocumentUploadStatusListenerInfo [" + ", [" + super.toString() + "]]";
    }
}

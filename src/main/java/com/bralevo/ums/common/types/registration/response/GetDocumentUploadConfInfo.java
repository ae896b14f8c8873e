/*
 * Configuration for document uploads: a service name, whether a document type is optional, and
 * which document types are supported, layered over AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Document upload configuration returned for the get document upload conf request.
 */
public class GetDocumentUploadConfInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;
    private String            service;
    /**
     * A Boolean wrapper that is null until set. Because the accessors are named
     * getIsDocumentTypeOptional and setIsDocumentTypeOptional, JavaBeans introspection sees a
     * property called isDocumentTypeOptional, so renaming the accessors changes that property
     * name.
     */
    private Boolean           isDocumentTypeOptional;
    /**
     * Null until set; the list is stored and returned by reference.
     */
    private List<String>      supportedDocumentTypes;

    public Boolean getIsDocumentTypeOptional() {
        return isDocumentTypeOptional;
    }

    public String getService() {
        return service;
    }

    public List<String> getSupportedDocumentTypes() {
        return supportedDocumentTypes;
    }

    public void setIsDocumentTypeOptional(Boolean isDocumentTypeOptional) {
        this.isDocumentTypeOptional = isDocumentTypeOptional;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSupportedDocumentTypes(List<String> supportedDocumentTypes) {
        this.supportedDocumentTypes = supportedDocumentTypes;
    }

    @Override
    public String toString() {
        return "GetDocumentUploadConfInfo [service=" + service + ", isDocumentTypeOptional=" + isDocumentTypeOptional + ", supportedDocumentTypes=" + supportedDocumentTypes + ", [" + super.toString() + "]]";
    }
}

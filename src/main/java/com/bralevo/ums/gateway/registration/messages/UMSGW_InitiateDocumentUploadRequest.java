/*
 * Request message that starts a document upload, carrying the service, document type, remote
 * payment account id and two URLs, one for success and one for error. The id comes from a
 * MessagesEnum entry and goes to the base request in the no-arg constructor. Fields are filled by
 * setters and read back through the overridden interface getters. toString prints each field in
 * declaration order, then the base request's text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IInitiateDocumentUploadRequest;

public class UMSGW_InitiateDocumentUploadRequest extends AbstractCorrelationIdGalaxyRequest implements
        IInitiateDocumentUploadRequest
{

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_InitiateDocumentUploadRequest.getId();

    /**
     * All five fields are plain Strings stored without any check, so empty, null or malformed
     * values, the URLs included, pass through as given.
     */
    private String service;
    private String documentType;
    private String remotePaymentAccountId;
    private String successUrl;
    private String errorUrl;

    public UMSGW_InitiateDocumentUploadRequest()
    {
        super(ID);
    }

    @Override
    public String getDocumentType()
    {
        return documentType;
    }

    @Override
    public String getErrorUrl()
    {
        return errorUrl;
    }

    @Override
    public String getRemotePaymentAccountId()
    {
        return remotePaymentAccountId;
    }

    @Override
    public String getService()
    {
        return service;
    }

    @Override
    public String getSuccessUrl()
    {
        return successUrl;
    }

    public void setDocumentType(String documentType)
    {
        this.documentType = documentType;
    }

    public void setErrorUrl(String errorUrl)
    {
        this.errorUrl = errorUrl;
    }

    public void setRemotePaymentAccountId(String remotePaymentAccountId)
    {
        this.remotePaymentAccountId = remotePaymentAccountId;
    }

    public void setService(String service)
    {
        this.service = service;
    }

    public void setSuccessUrl(String successUrl)
    {
        this.successUrl = successUrl;
    }

    @Override
    public String toString()
    {
        // With service "X" and the other fields unset, the output starts
        // "UMSGW_InitiateDocumentUploadRequest [service=X, documentType=null" and ends with the
        // base text and "]]".
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_InitiateDocumentUploadRequest [service=");
        builder.append(service);
        builder.append(", documentType=");
        builder.append(documentType);
        builder.append(", remotePaymentAccountId=");
        builder.append(remotePaymentAccountId);
        builder.append(", successUrl=");
        builder.append(successUrl);
        builder.append(", errorUrl=");
        builder.append(errorUrl);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}

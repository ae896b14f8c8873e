/*
 * Carries a request that attaches up to two URLs to a document identified by documentId, under a
 * message id taken from MessagesEnum. The no-argument constructor tags the message, callers then
 * fill the three fields through setters, and toString reports those fields.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetUploadedDocumentUrlRequest;

public class UMSGW_SetUploadedDocumentUrlRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISetUploadedDocumentUrlRequest {

    /**
     * Resolved once at class load from MessagesEnum and handed to the parent constructor, so every
     * instance carries the same message id.
     */
    public static final Integer ID = MessagesEnum.UMSGW_SetUploadedDocumentUrlRequest.getId();

    private static final long serialVersionUID = 1L;
    private String documentId;
    private String URL;
    private String URL2;

    public UMSGW_SetUploadedDocumentUrlRequest() {
        super(ID);
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getURL() {
        return URL;
    }

    public String getURL2() {
        return URL2;
    }

    public void setDocumentId(String email) {
        this.documentId = email;
    }

    public void setURL(String firstName) {
        this.URL = firstName;
    }

    public void setURL2(String lastName) {
        this.URL2 = lastName;
    }

    /**
     * Prints URL, then URL2, then documentId. Unlike the sibling requests it does not append the
     * parent's toString(), so inherited state is absent from this output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_SetUploadedDocumentUrlRequest [URL=");
        builder.append(URL);
        builder.append(", ");

        builder.append("URL2=");
        builder.append(URL2);
        builder.append(", ");
        builder.append("documentId=");
        builder.append(documentId);
        builder.append("]");
        return builder.toString();
    }

}

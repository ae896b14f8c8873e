/*
 * Carries the answer to a challenge: a response token, the operation it applies to and the
 * client's IP address. The no-argument constructor hands the fixed validate-challenge-answer
 * message id to the correlation-id base class, and the setters fill the three fields afterwards.
 * The getters return the stored values unchanged; a field is transformed only in the toString
 * text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IValidateChallengeAnswerRequest;

public class UMSGW_ValidateChallengeAnswerRequest extends AbstractCorrelationIdGalaxyRequest implements
        IValidateChallengeAnswerRequest {
    /** The serialVersionUID */
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_ValidateChallengeAnswerRequest.getId();
    
    
    
    /**
     * All three start null, and nothing in this class checks that they are set or well formed.
     */
    private String responseToken;
    private String operation;
    private String ipAddress;

    /** Constructor */
    public UMSGW_ValidateChallengeAnswerRequest() {
        super(ID);
    }

    /**
     * Get ipAddress
     * 
     * @return ipAddress
     */
    @Override
    public java.lang.String getIpAddress() {
        return this.ipAddress;
    }

    /**
     * Get operation
     * 
     * @return operation
     */
    @Override
    public java.lang.String getOperation() {
        return this.operation;
    }

    /**
     * Get responseToken
     * 
     * @return responseToken
     */
    @Override
    public java.lang.String getResponseToken() {
        return this.responseToken;
    }

    /**
     * Set ipAddress
     * 
     * @param ipAddress
     */
    public void setIpAddress(final java.lang.String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Set operation
     * 
     * @param operation
     */
    public void setOperation(final java.lang.String operation) {
        this.operation = operation;
    }

    /**
     * Set responseToken
     * 
     * @param responseToken
     */
    public void setResponseToken(final java.lang.String responseToken) {
        this.responseToken = responseToken;
    }

    /**
     * Return the String object representing this UMS request object, with the response token partially masked.
     * 
     * @return The string representation of this message object.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_ValidateChallengeAnswerRequest [responseToken=");
        builder.append(SecurityUtils.getMaskedPartiallyValue(responseToken));
        // The operation and ipAddress values are printed as stored, without any masking.
        builder.append(", operation=");
        builder.append(operation);
        builder.append(", ipAddress=");
        builder.append(ipAddress);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}

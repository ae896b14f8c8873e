/*
 * Carries an activation code for session validation, set either through the one-argument
 * constructor or the setter, and tagged with its message id through the superclass. toString
 * passes the code through SecurityUtils.getMaskedValue instead of appending it directly, while the
 * getter returns the stored value unchanged.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ISessionValidationByActivationCodeRequest;

public class UMSGW_SessionValidationByActivationCodeRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISessionValidationByActivationCodeRequest {

    private static final long serialVersionUID = 1L;

    public UMSGW_SessionValidationByActivationCodeRequest() {
        super(ID);
    }

    /**
     * Chains to the no-arg constructor first, so the message id reaches the superclass before the
     * code is stored.
     */
    public UMSGW_SessionValidationByActivationCodeRequest(String activationCode) {
        this();
        this.activationCode = activationCode;
    }

    public static final Integer ID = MessagesEnum.UMSGW_UMSSessionValidationByActivationCodeRequest.getId();

    private String activationCode;

    @Override
    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_SessionValidationByActivationCodeRequest [activationCode=");
        // Only the value returned by getMaskedValue goes into the string; the field itself keeps
        // the code exactly as given.
        builder.append(SecurityUtils.getMaskedValue(activationCode));
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}

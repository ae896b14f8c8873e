/*
 * Carries a single PIN for session validation, set through the setter after the no-arg constructor
 * has passed the message id to the superclass. toString prints the PIN only through
 * SecurityUtils.getMaskedValue.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ISessionValidationByPinTokenRequest;

public class UMSGW_SessionValidationByPinTokenRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISessionValidationByPinTokenRequest {

    private static final long serialVersionUID = 1L;

    public UMSGW_SessionValidationByPinTokenRequest() {
        super(ID);
    }

    public static final Integer ID = MessagesEnum.UMSGW_SessionValidationByPinTokenRequest.getId();

    /**
     * Null until setPin is called; the getter returns the stored value unchanged.
     */
    private String pin;

    @Override
    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_SessionValidationByPinTokenRequest [pin=");
        // The masked form goes into the output; the superclass text follows inside its own
        // brackets.
        builder.append(SecurityUtils.getMaskedValue(pin));
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}

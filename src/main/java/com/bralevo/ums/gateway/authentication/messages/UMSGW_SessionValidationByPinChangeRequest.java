/*
 * Carries the old and new PIN for a session validation that changes the PIN, and tags the request
 * with its message id through the superclass constructor. Both values start null and are set only
 * through the setters. toString runs each PIN through SecurityUtils.getMaskedValue before
 * appending it and then nests the superclass's text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ISessionValidationByPinChangeRequest;

public class UMSGW_SessionValidationByPinChangeRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISessionValidationByPinChangeRequest {

    private static final long serialVersionUID = 1L;

    public UMSGW_SessionValidationByPinChangeRequest() {
        super(ID);
    }

    public static final Integer ID = MessagesEnum.UMSGW_SessionValidationByPinChangeRequest.getId();

    /**
     * Stored as a String, not a number, so any leading zeros in the PIN are kept.
     */
    private String newPin;

    private String oldPin;

    @Override
    public String getNewPin() {
        return newPin;
    }

    @Override
    public String getOldPin() {
        return oldPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_SessionValidationByPinChangeRequest [newPin=");
        // Both PINs are masked independently, newPin first and then oldPin, matching the order of
        // the label text.
        builder.append(SecurityUtils.getMaskedValue(newPin));
        builder.append(", oldPin=");
        builder.append(SecurityUtils.getMaskedValue(oldPin));
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}

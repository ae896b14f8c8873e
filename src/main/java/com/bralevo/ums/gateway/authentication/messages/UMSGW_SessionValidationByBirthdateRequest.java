/*
 * Carries a birthdate string for session validation, supplied through the one-argument constructor
 * or the setter, with the message id handed to the superclass on construction. The value is kept
 * as a plain String with no parsing or format check, and toString prints it only through
 * SecurityUtils.getMaskedValue.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ISessionValidationByBirthdateRequest;

public class UMSGW_SessionValidationByBirthdateRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISessionValidationByBirthdateRequest {

    private static final long serialVersionUID = 1L;

    public UMSGW_SessionValidationByBirthdateRequest() {
        super(ID);
    }

    /**
     * Calls this() first so the superclass receives the message id before the birthdate is stored.
     */
    public UMSGW_SessionValidationByBirthdateRequest(String birthdate) {
        this();
        this.birthdate = birthdate;
    }

    public static final Integer ID = MessagesEnum.UMSGW_UMSSessionValidationByBirthdateRequest.getId();

    private String birthdate;

    @Override
    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_SessionValidationByBirthdateRequest [birthdate=");
        // The string shows the getMaskedValue result rather than the raw field; getBirthdate still
        // returns the stored text.
        builder.append(SecurityUtils.getMaskedValue(birthdate));
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}

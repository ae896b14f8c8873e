/*
 * Request that completes the forgot-email flow by carrying a casino name, a username, a pin and a
 * token, on top of the correlation data from AbstractCorrelationIdGalaxyRequest. The values are
 * set through the setters after default construction and read through ICompleteForgotEmailRequest.
 * toString masks the pin and the token with two different SecurityUtils helpers.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ICompleteForgotEmailRequest;

/**
 * Request to complete forgot email flow
 */
public class UMSGW_CompleteForgotEmailRequest extends AbstractCorrelationIdGalaxyRequest implements ICompleteForgotEmailRequest {

    private static final long serialVersionUID = 1L;

    public final static Integer ID = MessagesEnum.UMSGW_UMSCompleteForgotEmailRequest.getId();

    private String casinoName;
    /**
     * Held as a String, so any leading zeros in the pin are preserved exactly as the caller
     * supplied them.
     */
    private String pin;
    private String token;
    private String userName;

    /**
     * Default constructor
     */
    public UMSGW_CompleteForgotEmailRequest() {
        super(ID);
    }

    @Override
    public String getCasinoName() {
        return casinoName;
    }

    @Override
    public String getPin() {
        return pin;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CompleteForgotEmailRequest [casinoName=").append(casinoName);
        builder.append(", userName=").append(userName);
        builder.append(", pin=");
        // The pin shows only its length, while the token on the next line is partially masked.
        builder.append(SecurityUtils.getMaskedValue(pin));
        // Uses getMaskedPartiallyValue, the same helper the other token-bearing requests in this
        // package use for their token.
        builder.append(", token=").append(SecurityUtils.getMaskedPartiallyValue(token));
        // The superclass text closes the output, nested in its own brackets.
        builder.append(", [").append(super.toString()).append("]").append("]");
        return builder.toString();
    }

}

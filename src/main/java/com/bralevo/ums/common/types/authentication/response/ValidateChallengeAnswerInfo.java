/*
 * Result of validating a challenge answer: a token and its expiration time, both plain strings
 * with setters that do no checking, on top of the correlation data from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Information about response for challenge answer
 * 
 */
public class ValidateChallengeAnswerInfo extends AbstractCorrelationIdInfo implements IInfo {

    private String expirationTime;

    private String token;

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getToken() {
        return token;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ValidateChallengeAnswerInfo [token=");
        // The token goes through SecurityUtils.getMaskedPartiallyValue instead of being appended
        // directly, while the expiration time is appended as stored, or as "null" when unset.
        builder.append(SecurityUtils.getMaskedPartiallyValue(token));
        builder.append(", expirationTime=").append(expirationTime).append(", [");
        builder.append(super.toString()).append("]");
        builder.append("]");
        return builder.toString();
    }
}

/*
 * Carries the result of starting an online forgot-password session: a session token with its
 * expiration time and maximum idle period, a verification question and a list of user errors. Each
 * field has a plain getter and setter that do no checking, so any field may be null until it is
 * set. The correlation data comes from the AbstractCorrelationIdInfo parent, and toString builds a
 * one-line description that nests the parent's own toString output.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.UserErrorData;

import java.util.List;

/**
 * Information about started online forgot password session
 */
public class StartOnlineForgotPasswordSessionInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * Fixed id keeps serialized instances compatible as long as the fields stay compatible; change
     * it if they are altered incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private String sessionToken;
    private String sessionTokenExpirationTime;
    private Integer sessionTokenMaxIdlePeriod;
    private List<UserErrorData> userErrors;
    private String verificationQuestion;

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionTokenExpirationTime() {
        return sessionTokenExpirationTime;
    }

    public Integer getSessionTokenMaxIdlePeriod() {
        return sessionTokenMaxIdlePeriod;
    }

    public List<UserErrorData> getUserErrors() {
        return userErrors;
    }

    public String getVerificationQuestion() {
        return verificationQuestion;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSessionTokenExpirationTime(String sessionTokenExpirationTime) {
        this.sessionTokenExpirationTime = sessionTokenExpirationTime;
    }

    public void setSessionTokenMaxIdlePeriod(Integer sessionTokenMaxIdlePeriod) {
        this.sessionTokenMaxIdlePeriod = sessionTokenMaxIdlePeriod;
    }

    public void setUserErrors(List<UserErrorData> userErrors) {
        this.userErrors = userErrors;
    }

    public void setVerificationQuestion(String verificationQuestion) {
        this.verificationQuestion = verificationQuestion;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StartOnlineForgotPasswordSessionInfo [sessionToken=");
        // The token goes through SecurityUtils.getMaskedPartiallyValue and the verification
        // question through SecurityUtils.getMaskedValue instead of being appended directly, so
        // their text here is whatever those helpers return. The expiration time and idle period
        // are appended as stored, and a null shows as "null".
        builder.append(SecurityUtils.getMaskedPartiallyValue(sessionToken)).append(", sessionTokenExpirationTime=");
        builder.append(sessionTokenExpirationTime).append(", sessionTokenMaxIdlePeriod=");
        builder.append(sessionTokenMaxIdlePeriod).append(", verificationQuestion=");
        builder.append(SecurityUtils.getMaskedValue(verificationQuestion)).append(", userErrors=");
        // The error list prints through List.toString, or as "null" when no list was set.
        builder.append(userErrors).append(", [");
        builder.append(super.toString()).append("]");
        builder.append("]");
        return builder.toString();
    }
}

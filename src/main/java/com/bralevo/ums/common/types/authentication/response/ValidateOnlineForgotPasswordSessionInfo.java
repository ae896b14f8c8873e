/*
 * Result of validating an online forgot-password session, carrying a single password policy value
 * on top of the correlation data from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Information about validated online forgot password session
 * 
 */
public class ValidateOnlineForgotPasswordSessionInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it stays null until set, and toString then prints "null".
     */
    private Long passwordPolicy;

    public Long getPasswordPolicy() {
        return passwordPolicy;
    }

    public void setPasswordPolicy(Long passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ValidateOnlineForgotPasswordSessionInfo [passwordPolicy=");
        builder.append(passwordPolicy).append(", [");
        builder.append(super.toString()).append("]");
        builder.append("]");
        return builder.toString();
    }
}

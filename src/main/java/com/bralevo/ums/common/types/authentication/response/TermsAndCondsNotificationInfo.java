/*
 * Holds terms-and-conditions details used in session validation: a URL and a version reference,
 * both plain strings set through the two-argument constructor or the setters. It extends
 * ValidationDataInfo and implements ISessionValidationDataInfo, so it can be passed wherever that
 * validation data type is expected.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

public class TermsAndCondsNotificationInfo extends ValidationDataInfo implements ISessionValidationDataInfo {
    private String tcVersionUrl;
    private String termVersionReference;

    public TermsAndCondsNotificationInfo(String tcVersionUrl, String termVersionReference) {
        this.tcVersionUrl = tcVersionUrl;
        this.termVersionReference = termVersionReference;
    }

    public String getTcVersionUrl() {
        return tcVersionUrl;
    }

    public String getTermVersionReference() {
        return termVersionReference;
    }

    public void setTcVersionUrl(String tcVersionUrl) {
        this.tcVersionUrl = tcVersionUrl;
    }

    public void setTermVersionReference(String termVersionReference) {
        this.termVersionReference = termVersionReference;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The parent's toString output is nested inside ", [ ... ]" after both fields, and a null
        // field prints as "null".
        builder.append("TermsAndCondsNotificationInfo [tcVersionUrl=")
                .append(tcVersionUrl).append(", termVersionReference=").append(termVersionReference)
                .append(", [")
                .append(super.toString())
                .append("]")
                .append("]");
        return builder.toString();
    }

    /**
     * The no-argument form leaves both fields null, for callers that fill them through the
     * setters.
     */
    public TermsAndCondsNotificationInfo() {}
}

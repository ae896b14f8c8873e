/*
 * Carries Italian regulator session details for a request as a RegulatorData: a request id plus
 * the aamsSessionCode, the participation code and the participation start date. It declares no
 * constructor, so Java supplies a public no-argument one that leaves every field null until its
 * setter runs.
 */
package com.bralevo.ums.common.types.wallet.pojo;

public class RegulatorItalianTransactionData implements RegulatorData {

    /**
     * Identifies the request. This type has no transaction code or amount, so a caller that needs
     * those must use RegulatorItalianData.
     */
    private String requestId;
    private String aamsSessionCode;
    private String participationCode;
    private String participationStartDate;

    public String getAamsSessionCode() {
        return this.aamsSessionCode;
    }

    public String getParticipationCode() {
        return this.participationCode;
    }

    public String getParticipationStartDate() {
        return this.participationStartDate;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setAamsSessionCode(final String aamsSessionCode) {
        this.aamsSessionCode = aamsSessionCode;
    }

    public void setParticipationCode(final String participationCode) {
        this.participationCode = participationCode;
    }

    public void setParticipationStartDate(final String participationStartDate) {
        this.participationStartDate = participationStartDate;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // Like RegulatorItalianData.toString, it reads values through the getters, so a subclass
        // that overrides a getter also changes the printed value. Null values print as null.
        final StringBuilder builder = new StringBuilder();
        builder.append("RegulatorItalianTransactionData [");
        builder.append("requestId=");
        builder.append(getRequestId());
        builder.append(", ");
        builder.append("aamsSessionCode=");
        builder.append(getAamsSessionCode());
        builder.append(", ");
        builder.append("participationCode=");
        builder.append(getParticipationCode());
        builder.append(", ");
        builder.append("participationStartDate=");
        builder.append(getParticipationStartDate());
        builder.append("]");
        return builder.toString();
    }
}

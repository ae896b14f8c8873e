/*
 * Holds Italian regulator data as a RegulatorData: an aamsSessionCode, a participation code with
 * its start date, and a transaction code with an OGPMoneyInfo amount. It is a mutable bean filled
 * through setters after the no-argument constructor. Values are stored as given with no format
 * checks, and the start date stays a string.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class RegulatorItalianData implements RegulatorData {

    /**
     * The session and participation fields repeat those of RegulatorItalianTransactionData. This
     * class adds the transaction code and amount in place of a request id.
     */
    private String aamsSessionCode;

    private String participationCode;

    private String participationStartDate;

    private String transactionCode;

    private OGPMoneyInfo transactionAmount;

    public RegulatorItalianData( ) {
    }

    public String getAamsSessionCode() {
        return this.aamsSessionCode;
    }
    public String getParticipationCode() {
        return this.participationCode;
    }
    public String getParticipationStartDate() {
        return this.participationStartDate;
    }
    public OGPMoneyInfo getTransactionAmount() {
        return this.transactionAmount;
    }
    public String getTransactionCode() {
        return this.transactionCode;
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
    public void setTransactionAmount(final OGPMoneyInfo transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
    public void setTransactionCode(final String transactionCode) {
        this.transactionCode = transactionCode;
    }

    @Override
    public String toString() {
        // Reads each value through its getter rather than the field, so a subclass that overrides
        // a getter also changes this output. The result looks like RegulatorItalianData
        // [aamsSessionCode=..., participationCode=..., participationStartDate=...,
        // transactionCode=..., transactionAmount=...], with null values printed as null.
        final StringBuilder builder = new StringBuilder();
        builder.append("RegulatorItalianData [");
        builder.append("aamsSessionCode=");
        builder.append(getAamsSessionCode());
        builder.append(", ");
        builder.append("participationCode=");
        builder.append(getParticipationCode());
        builder.append(", ");
        builder.append("participationStartDate=");
        builder.append(getParticipationStartDate());
        builder.append(", ");
        builder.append("transactionCode=");
        builder.append(getTransactionCode());
        builder.append(", ");
        builder.append("transactionAmount=");
        builder.append(getTransactionAmount());
        builder.append("]");
        return builder.toString();
    }
}

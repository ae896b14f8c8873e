/*
 * Carries one self exclusion record for a regulated game type: three dates and an admin value as
 * plain strings, plus a nested RegulatedGameTypeData object. Callers fill it through the setters
 * and read it back through the getters. Nothing links or checks the fields against each other, so
 * an end date earlier than the start date is stored unchanged.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 *
 * <pre>
 * Contains information on player self exclusion for a regulated game type.
 * </pre>
 */
public class PlayerGameTypeExclusionData {

    /**
     * Start, end and create dates are strings with no parsing here, so their format is whatever
     * the producer supplied.
     */
    private String startDate;
    private String endDate;
    private String createDate;
    private String admin;
    private RegulatedGameTypeData regulatedGameType;

    public String getAdmin() {
        return admin;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * @return regulatedGameType - the regulated game type to self exclude
     */
    public RegulatedGameTypeData getRegulatedGameType() {
        return regulatedGameType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAdmin(final String admin) {
        this.admin = admin;
    }

    public void setCreateDate(final String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param regulatedGameType - the regulated game type to self exclude
     */
    public void setRegulatedGameType(final RegulatedGameTypeData regulatedGameType) {
        this.regulatedGameType = regulatedGameType;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Appends the nested regulatedGameType through its own toString, or the text null when it
        // is unset, so the output is only as detailed as that class makes it.
        final StringBuilder builder = new StringBuilder();
        builder.append("PlayerGameTypeExclusionData [startDate=");
        builder.append(startDate);
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(", createDate=");
        builder.append(createDate);
        builder.append(", admin=");
        builder.append(admin);
        builder.append(", regulatedGameType=");
        builder.append(regulatedGameType);
        builder.append("]");
        return builder.toString();
    }

}

/*
 * A plain holder for one regulation status record: eleven fields, each with a getter and a setter,
 * and a toString that prints them all. It has no superclass and no validation, so every field
 * starts as null and keeps whatever a caller last set. GetCasinoRegulationStatusesInfo carries a
 * list of these records.
 */
package com.bralevo.ums.common.types.registration.response;

public class CasinoRegulationStatusData {
    /**
     * Every flag in this class is a Boolean wrapper rather than a primitive, so each has three
     * states: true, false, or null when never set. Unboxing a null flag directly throws
     * NullPointerException.
     */
    private Boolean active;
    private String  code;
    private String  comment;
    /**
     * Kept as raw text; nothing here parses or checks its format, so whatever string is set comes
     * back unchanged.
     */
    private String  date;
    private Boolean finalStatus;
    private String  regulationStatusId;
    private String  regulationStatusName;
    private String  regulationStatusReason;
    private String  regulationStatusReasonId;
    private Boolean reportingEnabled;
    private Boolean signupStatus;

    public Boolean getActive() {
        return active;
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public Boolean getFinalStatus() {
        return finalStatus;
    }

    public String getRegulationStatusId() {
        return regulationStatusId;
    }

    public String getRegulationStatusName() {
        return regulationStatusName;
    }

    public String getRegulationStatusReason() {
        return regulationStatusReason;
    }

    public String getRegulationStatusReasonId() {
        return regulationStatusReasonId;
    }

    public Boolean getReportingEnabled() {
        return reportingEnabled;
    }

    public Boolean getSignupStatus() {
        return signupStatus;
    }

    /**
     * Each setter stores the given reference as is, with no null check or conversion.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinalStatus(Boolean finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setRegulationStatusId(String regulationStatusId) {
        this.regulationStatusId = regulationStatusId;
    }

    public void setRegulationStatusName(String regulationStatusName) {
        this.regulationStatusName = regulationStatusName;
    }

    public void setRegulationStatusReason(String regulationStatusReason) {
        this.regulationStatusReason = regulationStatusReason;
    }

    public void setRegulationStatusReasonId(String regulationStatusReasonId) {
        this.regulationStatusReasonId = regulationStatusReasonId;
    }

    public void setReportingEnabled(Boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }

    public void setSignupStatus(Boolean signupStatus) {
        this.signupStatus = signupStatus;
    }

    /**
     * Prints all eleven fields in an order that differs from their declaration, starting with code
     * and ending with finalStatus. Unset fields appear as the text null, for example code=null.
     */
    @Override
    public String toString() {
        return "CasinoRegulationStatusData [code=" +
                code +
                ", regulationStatusId=" +
                regulationStatusId +
                ", regulationStatusName=" +
                regulationStatusName +
                ", regulationStatusReasonId=" +
                regulationStatusReasonId +
                ", regulationStatusReason=" +
                regulationStatusReason +
                ", comment=" +
                comment +
                ", date=" +
                date +
                ", signupStatus=" +
                signupStatus +
                ", active=" +
                active +
                ", reportingEnabled=" +
                reportingEnabled +
                ", finalStatus=" +
                finalStatus +
                "]";
    }
}

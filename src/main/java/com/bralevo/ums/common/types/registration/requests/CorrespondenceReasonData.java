/*
 * Carries the reason for an action on a piece of correspondence: an action reason, an item code,
 * and the correspondence subject and type. Here the action reason is a String, whereas
 * BasicReasonData stores it as a Long.
 */
package com.bralevo.ums.common.types.registration.requests;

public class CorrespondenceReasonData {

    private String actionReason;
    /**
     * Integer, so a missing code stays null; unboxing it into an int throws NullPointerException.
     */
    private Integer correspondenceItemCode;
    private String correspondenceSubject;
    private String correspondenceType;

    public String getActionReason() {
        return actionReason;
    }

    public Integer getCorrespondenceItemCode() {
        return correspondenceItemCode;
    }

    public String getCorrespondenceSubject() {
        return correspondenceSubject;
    }

    public String getCorrespondenceType() {
        return correspondenceType;
    }

    public void setActionReason(String actionReason) {
        this.actionReason = actionReason;
    }

    public void setCorrespondenceItemCode(Integer correspondenceItemCode) {
        this.correspondenceItemCode = correspondenceItemCode;
    }

    public void setCorrespondenceSubject(String correspondenceSubject) {
        this.correspondenceSubject = correspondenceSubject;
    }

    public void setCorrespondenceType(String correspondenceType) {
        this.correspondenceType = correspondenceType;
    }

    @Override
    public String toString() {
        // The output starts with the item code rather than the first declared field. Nothing is
        // masked, so the subject appears in full wherever this string is printed.
        StringBuilder builder = new StringBuilder("CorrespondenceReasonData [correspondenceItemCode=");
        builder.append(correspondenceItemCode);
        builder.append(", actionReason=");
        builder.append(actionReason);
        builder.append(", correspondenceType=");
        builder.append(correspondenceType);
        builder.append(", correspondenceSubject=");
        builder.append(correspondenceSubject);
        builder.append("]");
        return builder.toString();
    }
}

/*
 * Pairs a numeric action reason code with an optional free-text reason. Both are set through plain
 * setters, and toString prints both unmasked.
 */
package com.bralevo.ums.common.types.registration.requests;

public class BasicReasonData {
    /**
     * A Long rather than long, so an unset reason stays null instead of 0. Unboxing a null value
     * into a long throws NullPointerException.
     */
    private Long actionReason;
    private String otherReason;

    public Long getActionReason() {
        return actionReason;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setActionReason(Long actionReason) {
        this.actionReason = actionReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BasicReasonData [actionReason=");
        builder.append(actionReason);
        builder.append(", otherReason=");
        builder.append(otherReason);
        builder.append("]");
        return builder.toString();
    }
}

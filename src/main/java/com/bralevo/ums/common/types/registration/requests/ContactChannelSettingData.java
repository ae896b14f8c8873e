/*
 * Describes one contact channel setting for a player: a channel and a type label, three Boolean
 * flags, and the last submission date kept as a string. It only holds values; no method checks
 * that the flags agree with each other, and toString prints every field in full.
 */
package com.bralevo.ums.common.types.registration.requests;

public class ContactChannelSettingData {

    private String channel;
    private String type;

    /**
     * Boolean wrappers give each flag a third state, where null means not supplied and differs
     * from false. Unboxing a null flag into boolean throws NullPointerException.
     */
    private Boolean preference;
    private Boolean isInvalid;
    /**
     * Kept as text; no parsing or date format is applied here, so whatever string is set comes
     * back unchanged.
     */
    private String lastSubmissionDate;
    private Boolean preferenceSubmitted;

    public String getChannel() {
        return channel;
    }

    /**
     * Named after the field, so JavaBeans introspection reads this getter as a property called
     * isInvalid, not invalid.
     */
    public Boolean getIsInvalid() {
        return isInvalid;
    }

    public String getLastSubmissionDate() {
        return lastSubmissionDate;
    }

    public Boolean getPreference() {
        return preference;
    }

    public Boolean getPreferenceSubmitted() {
        return preferenceSubmitted;
    }

    public String getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIsInvalid(Boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setLastSubmissionDate(String lastSubmissionDate) {
        this.lastSubmissionDate = lastSubmissionDate;
    }

    public void setPreference(Boolean preference) {
        this.preference = preference;
    }

    public void setPreferenceSubmitted(Boolean preferenceSubmitted) {
        this.preferenceSubmitted = preferenceSubmitted;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContactChannelSettingData [channel=");
        builder.append(channel);
        builder.append(", type=");
        builder.append(type);
        builder.append(", preference=");
        builder.append(preference);
        builder.append(", isInvalid=");
        builder.append(isInvalid);
        builder.append(", lastSubmissionDate=");
        builder.append(lastSubmissionDate);
        builder.append(", preferenceSubmitted=");
        builder.append(preferenceSubmitted);
        builder.append("]");
        return builder.toString();
    }
}

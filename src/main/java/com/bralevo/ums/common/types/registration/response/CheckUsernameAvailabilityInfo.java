/*
 * Answer to a username availability check that holds values for username, email and phone, plus a
 * list of suggested names, layered over AbstractCorrelationIdInfo. Values go in through plain
 * setters and are read back unchanged.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.ArrayList;
import java.util.List;

public class CheckUsernameAvailabilityInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long     serialVersionUID = 8489855221141466805L;
    /**
     * Typed as String while the phone and username values are Boolean, so callers must handle it
     * as text rather than unboxing it.
     */
    private String                emailAvailable;
    private Boolean               phoneAvailable;
    /**
     * Starts as an empty list, so a fresh instance returns an empty list here rather than null.
     * The getter hands out this same list, so adding to it changes this object, and setSuggestions
     * can still replace it with null.
     */
    private List<String>          suggestions      = new ArrayList<String>();
    private Boolean               usernameAvailable;

    public String getEmailAvailable() {
        return emailAvailable;
    }

    public Boolean getPhoneAvailable() {
        return phoneAvailable;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public Boolean getUsernameAvailable() {
        return usernameAvailable;
    }

    public void setEmailAvailable(String emailAvailable) {
        this.emailAvailable = emailAvailable;
    }

    public void setPhoneAvailable(Boolean phoneAvailable) {
        this.phoneAvailable = phoneAvailable;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }

    public void setUsernameAvailable(Boolean usernameAvailable) {
        this.usernameAvailable = usernameAvailable;
    }

    @Override
    public String toString() {
        return "CheckUsernameAvailabilityInfo [suggestions=" +
                suggestions +
                ", usernameAvailable=" +
                usernameAvailable +
                ", emailAvailable=" +
                emailAvailable +
                ", phoneAvailable=" +
                phoneAvailable +
                ", [" +
                super.toString() +
                "]]";
    }

}

/*
 * Holds one record of accepted terms and conditions as plain strings plus a list of KeyValue
 * entries. Each field is set and read on its own through its setter and getter. No field is
 * checked or defaulted, so any value that is never set stays null. toString joins all five fields
 * into one line and prints null for unset ones.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.system.common.types.galaxy.KeyValue;

import java.util.List;

/**
 * <pre>
 * Container for Accepted Terms and Conditions data: acceptDateTime, language, tcVersion, tcType
 * </pre>
 *
 */
public class PlayerAcceptedTermsData {

    /**
     * The date and time are kept as an unparsed string, so any format check or comparison is left
     * to the caller.
     */
    private String acceptDateTime;
    private String language;
    private String tcVersion;
    private String tcType;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * changes made through either reference show up in this object.
     */
    private List<KeyValue> clientTypePlatformCombos;

    public String getAcceptDateTime() {
        return acceptDateTime;
    }

    public void setAcceptDateTime(final String acceptDateTime) {
        this.acceptDateTime = acceptDateTime;
    }

    public List<KeyValue> getClientTypePlatformCombos() {
        return clientTypePlatformCombos;
    }

    public void setClientTypePlatformCombos(final List<KeyValue> clientTypePlatformCombos) {
        this.clientTypePlatformCombos = clientTypePlatformCombos;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public String getTcType() {
        return tcType;
    }

    public void setTcType(final String tcType) {
        this.tcType = tcType;
    }

    public String getTcVersion() {
        return tcVersion;
    }

    public void setTcVersion(final String tcVersion) {
        this.tcVersion = tcVersion;
    }

    @Override
    public String toString() {
        return "PlayerAcceptedTermsData "
                + "[acceptDateTime=" + acceptDateTime + ", "
                + "language=" + language
                + ", tcVersion=" + tcVersion
                + ", tcType=" + tcType
                + ", clientTypePlatformCombos=" + clientTypePlatformCombos
                + "]";
    }
}

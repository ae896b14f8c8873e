/*
 * Login result data: a session token with its expiration time and maximum idle period, the
 * previous login time, username, player code, currency code and a real-mode flag, in a class that
 * extends AbstractCorrelationIdInfo. The fields are declared after the methods at the end of the
 * class; every field is a reference type that starts null and is filled through its setter.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class LoginResponseInfo extends AbstractCorrelationIdInfo implements IData {
    public String getCurrencyCode() {
        return currencyCode;
    }

    public Long getPlayerCode() {
        return playerCode;
    }

    public String getPreviousLoginTime() {
        return previousLoginTime;
    }

    /**
     * Returns a boxed Boolean, so a caller that tests it directly in an if statement gets
     * NullPointerException when the flag was never set.
     */
    public Boolean getRealMode() {
        return realMode;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionTokenExpirationTime() {
        return sessionTokenExpirationTime;
    }

    /**
     * A boxed Integer, null until set, so unboxing it to int without a check can throw.
     */
    public Integer getSessionTokenMaxIdlePeriod() {
        return sessionTokenMaxIdlePeriod;
    }

    public String getUsername() {
        return username;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPlayerCode(Long playerCode) {
        this.playerCode = playerCode;
    }

    public void setPreviousLoginTime(String previousLoginTime) {
        this.previousLoginTime = previousLoginTime;
    }

    public void setRealMode(Boolean realMode) {
        this.realMode = realMode;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSessionTokenExpirationTime(String sessionTokenExpirationTime) {
        this.sessionTokenExpirationTime = sessionTokenExpirationTime;
    }

    public void setSessionTokenMaxIdlePeriod(Integer sessionTokenMaxIdlePeriod) {
        this.sessionTokenMaxIdlePeriod = sessionTokenMaxIdlePeriod;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The sessionToken= label still appears, followed directly by the comma of the next field, so
     * the field list stays complete while the value is withheld.
     */
    @Override
    public String toString() {
        // the session token value itself is left out
        return "LoginResponseInfo [sessionToken="
                + ", sessionTokenExpirationTime=" + sessionTokenExpirationTime
                + ", sessionTokenMaxIdlePeriod=" + sessionTokenMaxIdlePeriod
                + ", previousLoginTime=" + previousLoginTime
                + ", username=" + username
                + ", playerCode=" + playerCode
                + ", currencyCode=" + currencyCode
                + ", realMode=" + realMode
                + "]";
    }

    /**
     * Still readable in full through getSessionToken even though toString omits it.
     */
    private String sessionToken;
    private String sessionTokenExpirationTime;
    private Integer sessionTokenMaxIdlePeriod;
    private String previousLoginTime;
    private String username;
    private Long playerCode;
    private String currencyCode;
    private Boolean realMode;
}

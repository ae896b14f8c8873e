package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Class RespGamingLimitInfo reports about user limit set up events.
 */
public class RespGamingLimitInfo implements IInfo {

    /**
     * Zero is the default, so a freshly built instance reports no error until a caller sets a
     * code.
     */
    private int errorCode;
    private String errorText;
    /**
     * Boxed so that null can mean the amount was not set, distinct from a zero limit.
     */
    private Long limitAmount;
    private Long remainingAmount;
    /**
     * getLogout and isLogout both read this one field, so setting it once answers both accessors.
     */
    private boolean logout;

    /**
     * Error code constatnt.
     * <code>Integer</code> value of non zero means that error was occured.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The error text. It may, or may not be set if the error occurred.
     */
    public String getErrorText() {
        return errorText;
    }

    /**
     * Set limit amount in current currency's smallest units.
     */
    public Long getLimitAmount() {
        return limitAmount;
    }

    /**
     * The player has to be logged out if it is <code>true</code>.
     */
    public boolean getLogout() {
        return logout;
    }

    /**
     * Set remaining limit value in currency's smallest units.
     */
    public Long getRemainingAmount() {
        return remainingAmount;
    }

    /**
     * The player has to be logged out if it is <code>true</code>.
     */
    public boolean isLogout() {
        return logout;
    }

    /**
     * Error code of non zero value means that error was occured.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The error text. It also may be not being set if occured some error.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Set limit amount in current currency's smallest units.
     */
    public void setLimitAmount(Long limitAmount) {
        this.limitAmount = limitAmount;
    }

    /**
     * The player has to be logged out if it is <code>true</code>.
     */
    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    /**
     * Set remaing limit amount in current currency's smallest units.
     * Negative value is posible if for ascept of limit mesuring was select "Amount".
     */
    public void setRemainingAmount(Long remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    /**
     * Kept off the GWT client build by the annotation; errorText and the amounts print as "null"
     * when unset.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "RespGamingLimitInfo [errorCode=" + errorCode + ", errorText="
                + errorText + ", logout=" + logout + ", limitAmount="
                + limitAmount + ", remainingAmount=" + remainingAmount + "]";
    }

}

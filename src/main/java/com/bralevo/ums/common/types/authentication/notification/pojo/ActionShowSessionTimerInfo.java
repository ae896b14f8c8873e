/*
 * Holds three session timing figures for a session-timer display action, built on ActionDataInfo
 * and set either through the setters or through the three-argument constructor.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionShowSessionTimerInfo extends ActionDataInfo {

    /**
     * All three are boxed Long values, so each may be null when unset. The class does not relate
     * them to one another; for example, it never checks that the accumulated length stays within
     * the limit.
     */
    private Long sessionAccumulatedLength;
    private Long sessionLength;
    private Long sessionLimit;

    public ActionShowSessionTimerInfo() {
    }

    public Long getSessionAccumulatedLength() {
        return sessionAccumulatedLength;
    }

    public Long getSessionLength() {
        return sessionLength;
    }

    public Long getSessionLimit() {
        return sessionLimit;
    }

    public void setSessionAccumulatedLength(Long sessionAccumulatedLength) {
        this.sessionAccumulatedLength = sessionAccumulatedLength;
    }

    public void setSessionLength(Long sessionLength) {
        this.sessionLength = sessionLength;
    }

    public void setSessionLimit(Long sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    @Override
    public String toString() {
        return "ActionShowSessionTimerInfo [sessionAccumulatedLength=" + sessionAccumulatedLength + ", sessionLength=" + sessionLength + ", sessionLimit=" + sessionLimit
                + "]";
    }

    /**
     * Arguments go in the same order as the fields are declared.
     */
    public ActionShowSessionTimerInfo(Long sessionAccumulatedLength, Long sessionLength, Long sessionLimit) {
        this.sessionAccumulatedLength = sessionAccumulatedLength;
        this.sessionLength = sessionLength;
        this.sessionLimit = sessionLimit;
    }

}

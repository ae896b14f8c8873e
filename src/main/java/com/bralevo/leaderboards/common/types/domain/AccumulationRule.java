/*
 * Holds one accumulation rule as plain mutable data: a name, a numeric code, a status and a
 * trigger type as free strings, start and end times kept as unparsed strings, countdowns to start
 * and end in milliseconds, and a nested GameRoundRuleInfo. Nothing here computes or checks any
 * value, so each getter returns exactly what its setter last stored, or null if it was never set.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

public class AccumulationRule implements IInfo {
    private String endDateTime;
    private GameRoundRuleInfo gameRoundRuleInfo;
    /**
     * Boxed Long, so null means unset. The countdowns are stored apart from the date strings, and
     * nothing here keeps the two in step.
     */
    private Long millisecondsTillRuleEnd;
    private Long millisecondsTillRuleStart;
    private String name;
    private Integer ruleCode;
    private String startDateTime;
    private String status;
    private String triggerType;

    public String getEndDateTime() {
        return endDateTime;
    }

    public GameRoundRuleInfo getGameRoundRuleInfo() {
        return gameRoundRuleInfo;
    }

    public Long getMillisecondsTillRuleEnd() {
        return millisecondsTillRuleEnd;
    }

    public Long getMillisecondsTillRuleStart() {
        return millisecondsTillRuleStart;
    }

    public String getName() {
        return name;
    }

    public Integer getRuleCode() {
        return ruleCode;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTriggerType() {
        return triggerType;
    }

    /**
     * These setters return void, unlike the setters of CompetitorTableItem and similar types that
     * return this, so calls on this type cannot be chained.
     */
    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setGameRoundRuleInfo(GameRoundRuleInfo gameRoundRuleInfo) {
        this.gameRoundRuleInfo = gameRoundRuleInfo;
    }

    public void setMillisecondsTillRuleEnd(Long millisecondsTillRuleEnd) {
        this.millisecondsTillRuleEnd = millisecondsTillRuleEnd;
    }

    public void setMillisecondsTillRuleStart(Long millisecondsTillRuleStart) {
        this.millisecondsTillRuleStart = millisecondsTillRuleStart;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleCode(Integer ruleCode) {
        this.ruleCode = ruleCode;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }
}

/*
 * Describes a prize tied to points: short and long descriptions, an icon URL, an immediate-issue
 * flag, and a condition held as an operator string with a list of string operands. The condition
 * is only stored; nothing here parses or evaluates it. Setters return this for chaining.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class LeaderboardPointBasedPrizeSummary implements IInfo {
    private String description;
    private String iconUrl;
    /**
     * Boxed Boolean, so besides true and false it can be null when never set. Unboxing a null into
     * a boolean throws NullPointerException.
     */
    private Boolean immediateIssue;
    private String longDescription;
    private List<String> operands;
    private String operator;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Boolean getImmediateIssue() {
        return immediateIssue;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public List<String> getOperands() {
        return operands;
    }

    public String getOperator() {
        return operator;
    }

    public LeaderboardPointBasedPrizeSummary setDescription(String description) {
        this.description = description;
        return this;
    }

    public LeaderboardPointBasedPrizeSummary setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public LeaderboardPointBasedPrizeSummary setImmediateIssue(Boolean immediateIssue) {
        this.immediateIssue = immediateIssue;
        return this;
    }

    public LeaderboardPointBasedPrizeSummary setLongDescription(String longDescription) {
        this.longDescription = longDescription;
        return this;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public LeaderboardPointBasedPrizeSummary setOperands(List<String> operands) {
        this.operands = operands;
        return this;
    }

    public LeaderboardPointBasedPrizeSummary setOperator(String operator) {
        this.operator = operator;
        return this;
    }
}

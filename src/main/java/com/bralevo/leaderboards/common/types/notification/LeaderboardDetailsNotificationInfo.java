/*
 * Carries the details of one leaderboard for a notification payload: its display text, rules,
 * start and end times, countdowns, the participant's registration, rank and score, a competitors
 * table and event counters. Callers fill the object through setters that each return the same
 * instance, so it can be built in one chained expression, and read it back through matching
 * getters. No method checks, converts or derives any value; the object holds only what callers put
 * in.
 */
package com.bralevo.leaderboards.common.types.notification;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.leaderboards.common.types.domain.AccumulationRule;
import com.bralevo.leaderboards.common.types.domain.CompetitorTableItem;
import com.bralevo.leaderboards.common.types.domain.CustomAttribute;
import com.bralevo.leaderboards.common.types.response.ResponseErrorInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every instance field declared here starts as null and stays null until its setter runs, so a
 * reader must treat null as "not supplied"; the boxed Boolean, Long and Integer types allow that
 * state, where primitives would default to false or zero.
 */
public class LeaderboardDetailsNotificationInfo extends ResponseErrorInfo<LeaderboardDetailsNotificationInfo> implements IInfo {
    /**
     * When instances go through Java serialization, this fixed number keeps streams written before
     * a compatible field change readable; changing it makes those earlier streams fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String bannerUrl;
    private String displayName;
    private String description;

    // rule specific parameters
    private List<AccumulationRule> leaderboardRules;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when
     * membership was never set.
     */
    private Boolean joined;
    /**
     * Start and end times are kept as text exactly as given; this class neither parses them nor
     * checks their format or that start comes before end.
     */
    private String leaderboardStartTime;
    private String leaderboardEndTime;
    private List<CompetitorTableItem> competitorsTable;

    // a time remaining fields
    private Long millisecondsTillLeaderboardStart;
    /**
     * The countdowns are stored apart from the start and end strings and nothing here recomputes
     * them, so a caller that changes a time must also set the matching countdown or the two will
     * disagree.
     */
    private Long millisecondsTillLeaderboardEnd;

    // participant-specific parameters
    private String registrationStatus;
    private Integer rank;
    /**
     * BigDecimal keeps the score exact, so a value such as 10.05 is carried without binary
     * rounding.
     */
    private BigDecimal score;

    // top-level parameters
    private List<CustomAttribute> customAttributes;
    private Long leaderboardId;
    private String termsAndConditionsUrl;
    private String status;
    /**
     * Stored as given and never compared with the size of competitorsTable, so the two can differ.
     */
    private Integer participantsCount;



    private Integer eventCount;
    private Integer eventCountLimit;
    /**
     * The three counters are independent: setting eventCount to 3 and eventCountLimit to 10 leaves
     * remainingEventCount null, not 7, unless the caller sets it as well.
     */
    private Integer remainingEventCount;


    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * Returns the stored list reference itself, so edits a caller makes to the returned list also
     * change this object.
     */
    public List<CompetitorTableItem> getCompetitorsTable() {
        return competitorsTable;
    }

    public List<CustomAttribute> getCustomAttributes() {
        return customAttributes;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getEventCount() {
        return eventCount;
    }

    public Integer getEventCountLimit() {
        return eventCountLimit;
    }

    public Boolean getJoined() {
        return joined;
    }

    public String getLeaderboardEndTime() {
        return leaderboardEndTime;
    }

    public Long getLeaderboardId() {
        return leaderboardId;
    }

    public List<AccumulationRule> getLeaderboardRules() {
        return leaderboardRules;
    }

    public String getLeaderboardStartTime() {
        return leaderboardStartTime;
    }

    public Long getMillisecondsTillLeaderboardEnd() {
        return millisecondsTillLeaderboardEnd;
    }

    public Long getMillisecondsTillLeaderboardStart() {
        return millisecondsTillLeaderboardStart;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public Integer getRank() {
        return rank;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public Integer getRemainingEventCount() {
        return remainingEventCount;
    }

    public BigDecimal getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public LeaderboardDetailsNotificationInfo setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        return this;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show through
     * getCompetitorsTable.
     */
    public LeaderboardDetailsNotificationInfo setCompetitorsTable(List<CompetitorTableItem> competitorsTable) {
        this.competitorsTable = competitorsTable;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setCustomAttributes(List<CustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setEventCountLimit(Integer eventCountLimit) {
        this.eventCountLimit = eventCountLimit;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setJoined(Boolean joined) {
        this.joined = joined;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setLeaderboardEndTime(String leaderboardEndTime) {
        this.leaderboardEndTime = leaderboardEndTime;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setLeaderboardId(Long leaderboardId) {
        this.leaderboardId = leaderboardId;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setLeaderboardRules(List<AccumulationRule> leaderboardRules) {
        this.leaderboardRules = leaderboardRules;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setLeaderboardStartTime(String leaderboardStartTime) {
        this.leaderboardStartTime = leaderboardStartTime;
        return this;
    }

    /**
     * No range check is made, so a negative or null countdown is stored as given.
     */
    public LeaderboardDetailsNotificationInfo setMillisecondsTillLeaderboardEnd(Long millisecondsTillLeaderboardEnd) {
        this.millisecondsTillLeaderboardEnd = millisecondsTillLeaderboardEnd;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setMillisecondsTillLeaderboardStart(Long millisecondsTillLeaderboardStart) {
        this.millisecondsTillLeaderboardStart = millisecondsTillLeaderboardStart;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setRemainingEventCount(Integer remainingEventCount) {
        this.remainingEventCount = remainingEventCount;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setScore(BigDecimal score) {
        this.score = score;
        return this;
    }

    public LeaderboardDetailsNotificationInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Like every setter here, returns this same instance, so new
     * LeaderboardDetailsNotificationInfo().setLeaderboardId(5L).setStatus(s) yields one object
     * holding both values.
     */
    public LeaderboardDetailsNotificationInfo setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        return this;
    }
}

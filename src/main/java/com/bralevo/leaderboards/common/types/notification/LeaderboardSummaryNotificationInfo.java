/*
 * Carries a summary of one leaderboard for a notification payload: display text, two separate rule
 * lists, start and end times, countdowns, the participant's registration, rank and score, and
 * event counters, but no competitors table. Each setter stores its argument and returns the same
 * instance, so the object can be built by chaining and then read back through getters. No method
 * validates, converts or derives anything, so every value is exactly what a caller supplied.
 */
package com.bralevo.leaderboards.common.types.notification;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.leaderboards.common.types.domain.AccumulationRule;
import com.bralevo.leaderboards.common.types.domain.CustomAttribute;
import com.bralevo.leaderboards.common.types.response.ResponseErrorInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each instance field declared here stays null until set; the boxed types mean a missing value
 * reads as null rather than as a default false or zero.
 */
public class LeaderboardSummaryNotificationInfo extends ResponseErrorInfo<LeaderboardSummaryNotificationInfo> implements IInfo {
    /**
     * Under Java serialization this fixed number keeps streams from earlier compatible layouts of
     * the class readable; altering it breaks loading of those streams.
     */
    private static final long serialVersionUID = 1L;

    private String bannerUrl;
    private String displayName;
    private String description;

    // rule specific parameters
    private List<AccumulationRule> leaderboardRules;
    /**
     * A second list of the same AccumulationRule type, held apart from leaderboardRules; setting
     * one never touches the other.
     */
    private List<AccumulationRule> gamingContextRules;
    /**
     * Three-state flag: true, false, or null when it was never set.
     */
    private Boolean joined;
    private String leaderboardStartTime;
    /**
     * Both times stay plain text with no parsing, format check or ordering check between start and
     * end.
     */
    private String leaderboardEndTime;

    // a time remaining fields
    private Long millisecondsTillLeaderboardStart;
    /**
     * Nothing here derives these from the start and end strings, so updating a time without its
     * countdown leaves them inconsistent.
     */
    private Long millisecondsTillLeaderboardEnd;

    // participant-specific parameters
    private String registrationStatus;
    private Integer rank;
    /**
     * Held as BigDecimal so decimal scores such as 2.5 keep their exact digits.
     */
    private BigDecimal score;

    // top-level parameters
    private List<CustomAttribute> customAttributes;
    private Long leaderboardId;
    private String termsAndConditionsUrl;
    private String status;
    /**
     * A plain number as supplied; this summary holds no competitor list to check it against.
     */
    private Integer participantsCount;


    private Integer eventCount;
    private Integer eventCountLimit;
    /**
     * None of these is computed from the others: with eventCount 4 and eventCountLimit 5,
     * remainingEventCount is still null until a caller sets it to 1.
     */
    private Integer remainingEventCount;


    public String getBannerUrl() {
        return bannerUrl;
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

    /**
     * Hands back the stored list itself, not a copy, so changes to it alter this object's rules.
     */
    public List<AccumulationRule> getGamingContextRules() {
        return gamingContextRules;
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

    public LeaderboardSummaryNotificationInfo setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setCustomAttributes(List<CustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setEventCountLimit(Integer eventCountLimit) {
        this.eventCountLimit = eventCountLimit;
        return this;
    }

    /**
     * Stores the reference it is given, so the caller and this object share the same list
     * afterwards.
     */
    public LeaderboardSummaryNotificationInfo setGamingContextRules(List<AccumulationRule> gamingContextRules) {
        this.gamingContextRules = gamingContextRules;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setJoined(Boolean joined) {
        this.joined = joined;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setLeaderboardEndTime(String leaderboardEndTime) {
        this.leaderboardEndTime = leaderboardEndTime;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setLeaderboardId(Long leaderboardId) {
        this.leaderboardId = leaderboardId;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setLeaderboardRules(List<AccumulationRule> leaderboardRules) {
        this.leaderboardRules = leaderboardRules;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setLeaderboardStartTime(String leaderboardStartTime) {
        this.leaderboardStartTime = leaderboardStartTime;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setMillisecondsTillLeaderboardEnd(Long millisecondsTillLeaderboardEnd) {
        this.millisecondsTillLeaderboardEnd = millisecondsTillLeaderboardEnd;
        return this;
    }

    /**
     * Accepts any Long, including null or a negative count, without checking.
     */
    public LeaderboardSummaryNotificationInfo setMillisecondsTillLeaderboardStart(Long millisecondsTillLeaderboardStart) {
        this.millisecondsTillLeaderboardStart = millisecondsTillLeaderboardStart;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
        return this;
    }

    /**
     * No bound is enforced, so a rank of 0 or below is stored unchanged.
     */
    public LeaderboardSummaryNotificationInfo setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setRemainingEventCount(Integer remainingEventCount) {
        this.remainingEventCount = remainingEventCount;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setScore(BigDecimal score) {
        this.score = score;
        return this;
    }

    public LeaderboardSummaryNotificationInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Returns this instance like every other setter, letting a chain such as
     * setLeaderboardId(7L).setTermsAndConditionsUrl(u) fill one object.
     */
    public LeaderboardSummaryNotificationInfo setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        return this;
    }
}

/*
 * Holds one player's view of a leaderboard as plain mutable state: identity and text, schedule,
 * registration and participation counts, the player's standing, prize lists and widget links. Each
 * field is written only through its setter, which returns the same instance so calls can be
 * chained, and read back unchanged through its getter. No method validates, converts or
 * cross-checks values, so nothing keeps the countdown numbers in line with the time strings, or
 * the counts in line with each other. Equality is not overridden, so two summaries holding
 * identical values compare equal only when they are the same object.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * This class represent summary of player leaderboard.
 */

public class PlayerLeaderboardSummary implements IInfo {
    /**
     * Every field uses a reference type, including the counts, flags and amounts, so each starts
     * as null and stays null until its setter is called; null is the only marker for an absent
     * value.
     */
    private String bannerUrl;
    private List<CustomAttribute> customAttributes;
    private String description;
    private String displayName;
    private List<String> eligibleGames;
    /**
     * eventCount, eventCountLimit and remainingEventCount are stored separately;
     * remainingEventCount is not computed from the other two, so a caller that wants them
     * consistent must set all three.
     */
    private Integer eventCount;
    private Integer eventCountLimit;
    private GamingContextInfo gamingContextInfo;
    private List<AccumulationRule> gamingContextRules;
    private String howToEarnPoints;
    /**
     * joined is a Boolean, not a boolean; unboxing it while it is still null, as in if
     * (summary.getJoined()), throws a NullPointerException.
     */
    private Boolean joined;
    /**
     * Start and end times are kept as text with no parsing, so whatever format the caller supplies
     * is stored as given.
     */
    private String leaderboardEndTime;
    private Long leaderboardId;
    private List<AccumulationRule> leaderboardRules;
    private String leaderboardStartTime;
    private String longPrizeDescription;
    private Integer maxParticipantsCount;
    /**
     * The four countdown values are independent of the time strings above; setting
     * leaderboardEndTime leaves millisecondsTillLeaderboardEnd unchanged, and neither is
     * recalculated as time passes, so each describes the moment it was set.
     */
    private Long millisecondsTillLeaderboardEnd;
    private Long millisecondsTillLeaderboardStart;
    private Long millisecondsTillRegistrationEnd;
    private Long millisecondsTillRegistrationStart;
    private Integer minParticipantsCount;
    /**
     * Points are BigDecimal; compare them with compareTo rather than equals, because equals also
     * compares scale, so new BigDecimal("10") and new BigDecimal("10.0") are not equal while
     * compareTo returns 0.
     */
    private BigDecimal minPointsForPrizeIssue;
    private String name;
    private Integer participantsCount;
    private String pointBasedLongPrizeDescription;
    private String pointBasedPrizeDescription;
    private String pointBasedPrizeIconUrl;
    /**
     * prizes and pointBasedPrizes are separate lists with different element types, each paired
     * with its own description, long description and icon fields.
     */
    private List<LeaderboardPointBasedPrizeSummary> pointBasedPrizes;
    private String prizeDescription;
    private String prizeIconUrl;
    private List<LeaderboardPrizeSummary> prizes;
    /**
     * rank and score are stored without checks; nothing here requires rank to be positive or no
     * larger than participantsCount.
     */
    private Integer rank;
    private String registrationEndTime;
    private String registrationStartTime;
    private String registrationStatus;
    private Integer remainingEventCount;
    private BigDecimal score;
    private String status;
    private String termsAndConditionsUrl;
    private Boolean useCasinoDefaultURL;
    private String widgetExternalPageUrl;
    private String widgetIconUrl;

    /**
     * Getters come here
     */

    public String getBannerUrl() {
        // Getters return the stored reference itself; for the list fields a caller receives the
        // same List object the setter was given, so changes made through either reference show up
        // in both.
        return bannerUrl;
    }

    public List<CustomAttribute> getCustomAttributes() {
        // The list may be null as well as empty; a caller iterating over it must handle both.
        return customAttributes;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getEligibleGames() {
        return eligibleGames;
    }

    public Integer getEventCount() {
        return eventCount;
    }

    public Integer getEventCountLimit() {
        return eventCountLimit;
    }

    public GamingContextInfo getGamingContextInfo() {
        return gamingContextInfo;
    }

    public List<AccumulationRule> getGamingContextRules() {
        return gamingContextRules;
    }

    public String getHowToEarnPoints() {
        return howToEarnPoints;
    }

    public Boolean getJoined() {
        // Returns null, not false, when joined was never set.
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

    public String getLongPrizeDescription() {
        return longPrizeDescription;
    }

    public Integer getMaxParticipantsCount() {
        return maxParticipantsCount;
    }

    public Long getMillisecondsTillLeaderboardEnd() {
        // Returns the value as it was set, not a fresh countdown from the current time.
        return millisecondsTillLeaderboardEnd;
    }

    public Long getMillisecondsTillLeaderboardStart() {
        return millisecondsTillLeaderboardStart;
    }

    public Long getMillisecondsTillRegistrationEnd() {
        return millisecondsTillRegistrationEnd;
    }

    public Long getMillisecondsTillRegistrationStart() {
        return millisecondsTillRegistrationStart;
    }

    public Integer getMinParticipantsCount() {
        return minParticipantsCount;
    }

    public BigDecimal getMinPointsForPrizeIssue() {
        return minPointsForPrizeIssue;
    }

    public String getName() {
        return name;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public String getPointBasedLongPrizeDescription() {
        return pointBasedLongPrizeDescription;
    }

    public String getPointBasedPrizeDescription() {
        return pointBasedPrizeDescription;
    }

    public String getPointBasedPrizeIconUrl() {
        return pointBasedPrizeIconUrl;
    }

    public List<LeaderboardPointBasedPrizeSummary> getPointBasedPrizes() {
        return pointBasedPrizes;
    }

    public String getPrizeDescription() {
        return prizeDescription;
    }

    public String getPrizeIconUrl() {
        return prizeIconUrl;
    }

    public List<LeaderboardPrizeSummary> getPrizes() {
        return prizes;
    }

    public Integer getRank() {
        return rank;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public String getRegistrationStartTime() {
        return registrationStartTime;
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

    public Boolean getUseCasinoDefaultURL() {
        return useCasinoDefaultURL;
    }

    public String getWidgetExternalPageUrl() {
        return widgetExternalPageUrl;
    }

    public String getWidgetIconUrl() {
        return widgetIconUrl;
    }

    /**
     * Setters come here
     */

    public PlayerLeaderboardSummary setBannerUrl(String bannerUrl) {
        // Each setter assigns the argument without checking it and returns this, so a summary can
        // be built in one expression: new
        // PlayerLeaderboardSummary().setLeaderboardId(7L).setRank(3).setScore(new
        // BigDecimal("12.5")) yields one instance with those three fields set and every other
        // field null.
        this.bannerUrl = bannerUrl;
        return this;
    }

    public PlayerLeaderboardSummary setCustomAttributes(List<CustomAttribute> customAttributes) {
        // The list is stored as passed, not copied, so later additions to the caller's list appear
        // in this summary too.
        this.customAttributes = customAttributes;
        return this;
    }

    public PlayerLeaderboardSummary setDescription(String description) {
        this.description = description;
        return this;
    }

    public PlayerLeaderboardSummary setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public PlayerLeaderboardSummary setEligibleGames(List<String> eligibleGames) {
        this.eligibleGames = eligibleGames;
        return this;
    }

    public PlayerLeaderboardSummary setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public PlayerLeaderboardSummary setEventCountLimit(Integer eventCountLimit) {
        this.eventCountLimit = eventCountLimit;
        return this;
    }

    public PlayerLeaderboardSummary setGamingContextInfo(GamingContextInfo gamingContextInfo) {
        this.gamingContextInfo = gamingContextInfo;
        return this;
    }

    public PlayerLeaderboardSummary setGamingContextRules(List<AccumulationRule> gamingContextRules) {
        this.gamingContextRules = gamingContextRules;
        return this;
    }

    public PlayerLeaderboardSummary setHowToEarnPoints(String howToEarnPoints) {
        this.howToEarnPoints = howToEarnPoints;
        return this;
    }

    public PlayerLeaderboardSummary setJoined(Boolean joined) {
        // Passing null returns the flag to unset; it does not mean false.
        this.joined = joined;
        return this;
    }

    public PlayerLeaderboardSummary setLeaderboardEndTime(String leaderboardEndTime) {
        this.leaderboardEndTime = leaderboardEndTime;
        return this;
    }

    public PlayerLeaderboardSummary setLeaderboardId(Long leaderboardId) {
        this.leaderboardId = leaderboardId;
        return this;
    }

    public PlayerLeaderboardSummary setLeaderboardRules(List<AccumulationRule> leaderboardRules) {
        this.leaderboardRules = leaderboardRules;
        return this;
    }

    public PlayerLeaderboardSummary setLeaderboardStartTime(String leaderboardStartTime) {
        this.leaderboardStartTime = leaderboardStartTime;
        return this;
    }

    public PlayerLeaderboardSummary setLongPrizeDescription(String longPrizeDescription) {
        this.longPrizeDescription = longPrizeDescription;
        return this;
    }

    public PlayerLeaderboardSummary setMaxParticipantsCount(Integer maxParticipantsCount) {
        this.maxParticipantsCount = maxParticipantsCount;
        return this;
    }

    public PlayerLeaderboardSummary setMillisecondsTillLeaderboardEnd(Long millisecondsTillLeaderboardEnd) {
        // Stores the countdown as given; a negative value, or one that disagrees with
        // leaderboardEndTime, is accepted.
        this.millisecondsTillLeaderboardEnd = millisecondsTillLeaderboardEnd;
        return this;
    }

    public PlayerLeaderboardSummary setMillisecondsTillLeaderboardStart(Long millisecondsTillLeaderboardStart) {
        this.millisecondsTillLeaderboardStart = millisecondsTillLeaderboardStart;
        return this;
    }

    public PlayerLeaderboardSummary setMillisecondsTillRegistrationEnd(Long millisecondsTillRegistrationEnd) {
        this.millisecondsTillRegistrationEnd = millisecondsTillRegistrationEnd;
        return this;
    }

    public PlayerLeaderboardSummary setMillisecondsTillRegistrationStart(Long millisecondsTillRegistrationStart) {
        this.millisecondsTillRegistrationStart = millisecondsTillRegistrationStart;
        return this;
    }

    public PlayerLeaderboardSummary setMinParticipantsCount(Integer minParticipantsCount) {
        this.minParticipantsCount = minParticipantsCount;
        return this;
    }

    public PlayerLeaderboardSummary setMinPointsForPrizeIssue(BigDecimal minPointsForPrizeIssue) {
        // Scale is kept as passed, so 100 and 100.00 stay distinct values here even though
        // compareTo treats them as equal.
        this.minPointsForPrizeIssue = minPointsForPrizeIssue;
        return this;
    }

    public PlayerLeaderboardSummary setName(String name) {
        this.name = name;
        return this;
    }

    public PlayerLeaderboardSummary setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
        return this;
    }

    public PlayerLeaderboardSummary setPointBasedLongPrizeDescription(String pointBasedLongPrizeDescription) {
        this.pointBasedLongPrizeDescription = pointBasedLongPrizeDescription;
        return this;
    }

    public PlayerLeaderboardSummary setPointBasedPrizeDescription(String pointBasedPrizeDescription) {
        this.pointBasedPrizeDescription = pointBasedPrizeDescription;
        return this;
    }

    public PlayerLeaderboardSummary setPointBasedPrizeIconUrl(String pointBasedPrizeIconUrl) {
        this.pointBasedPrizeIconUrl = pointBasedPrizeIconUrl;
        return this;
    }

    public PlayerLeaderboardSummary setPointBasedPrizes(List<LeaderboardPointBasedPrizeSummary> pointBasedPrizes) {
        this.pointBasedPrizes = pointBasedPrizes;
        return this;
    }

    public PlayerLeaderboardSummary setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
        return this;
    }

    public PlayerLeaderboardSummary setPrizeIconUrl(String prizeIconUrl) {
        this.prizeIconUrl = prizeIconUrl;
        return this;
    }

    public PlayerLeaderboardSummary setPrizes(List<LeaderboardPrizeSummary> prizes) {
        // Like the other list setters, this keeps the caller's list object, so the summary and the
        // caller share it.
        this.prizes = prizes;
        return this;
    }

    public PlayerLeaderboardSummary setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public PlayerLeaderboardSummary setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
        return this;
    }

    public PlayerLeaderboardSummary setRegistrationStartTime(String registrationStartTime) {
        this.registrationStartTime = registrationStartTime;
        return this;
    }

    public PlayerLeaderboardSummary setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
        return this;
    }

    public PlayerLeaderboardSummary setRemainingEventCount(Integer remainingEventCount) {
        this.remainingEventCount = remainingEventCount;
        return this;
    }

    public PlayerLeaderboardSummary setScore(BigDecimal score) {
        // Score is stored as passed; nothing compares it with minPointsForPrizeIssue or updates
        // rank when it changes.
        this.score = score;
        return this;
    }

    public PlayerLeaderboardSummary setStatus(String status) {
        this.status = status;
        return this;
    }

    public PlayerLeaderboardSummary setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        return this;
    }

    public PlayerLeaderboardSummary setUseCasinoDefaultURL(Boolean useCasinoDefaultURL) {
        this.useCasinoDefaultURL = useCasinoDefaultURL;
        return this;
    }

    public PlayerLeaderboardSummary setWidgetExternalPageUrl(String widgetExternalPageUrl) {
        this.widgetExternalPageUrl = widgetExternalPageUrl;
        return this;
    }

    public PlayerLeaderboardSummary setWidgetIconUrl(String widgetIconUrl) {
        // Calling a setter twice keeps only the last value, and the returned reference is the same
        // object each time.
        this.widgetIconUrl = widgetIconUrl;
        return this;
    }

}

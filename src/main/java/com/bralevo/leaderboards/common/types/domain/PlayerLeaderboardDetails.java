/*
 * Holds one player's view of a single leaderboard as a mutable value object: identity and text,
 * schedule, participation counters, the player's rank and score, prize lists and display URLs.
 * Each field is set through a fluent setter that stores the argument as given and returns this
 * same instance, and read back unchanged through its getter. No field is validated, converted or
 * derived from another, so any consistency between related fields is up to whoever fills the
 * object. Every field is a reference type and starts as null, so null is how a value that was
 * never set shows up.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements IInfo and adds no equals, hashCode or toString of its own, so two instances holding
 * identical values compare as different objects.
 */
public class PlayerLeaderboardDetails implements IInfo {
    private String bannerUrl;
    /**
     * The list reference is kept exactly as passed in, so later changes the caller makes to that
     * list are seen through this object, and changes made through the getter reach the caller's
     * list.
     */
    private List<CompetitorTableItem> competitorsTable;
    private List<CustomAttribute> customAttributes;
    private String description;
    private String displayName;
    /**
     * Held by reference like the other lists; a null list and an empty list remain distinct states
     * here.
     */
    private List<String> eligibleGames;
    /**
     * eventCount, eventCountLimit and remainingEventCount are stored separately; nothing here
     * computes the remaining count as limit minus count, so for limit 10 and count 3 the remaining
     * value is whatever was set, not 7 by derivation.
     */
    private Integer eventCount;
    private Integer eventCountLimit;
    private GamingContextInfo gamingContextInfo;
    /**
     * A Boolean rather than a boolean, so three states are possible: true, false and null for
     * unknown.
     */
    private Boolean joined;
    /**
     * Start and end times are kept as raw strings with no parsing or format check, so comparing or
     * ordering them needs parsing by the caller.
     */
    private String leaderboardEndTime;
    private Long leaderboardId;
    private List<AccumulationRule> leaderboardRules;
    private String leaderboardStartTime;
    private String longPrizeDescription;
    /**
     * The minimum and maximum participant counts are not checked against each other or against
     * participantsCount.
     */
    private Integer maxParticipantsCount;
    /**
     * The four millisecond countdowns are stored values, not computed from the time strings, so
     * they describe the moment they were set and grow stale as time passes.
     */
    private Long millisecondsTillLeaderboardEnd;
    private Long millisecondsTillLeaderboardStart;
    private Long millisecondsTillRegistrationEnd;
    private Long millisecondsTillRegistrationStart;
    private Integer minParticipantsCount;
    /**
     * Kept as BigDecimal; comparing it with score should use compareTo, because BigDecimal equals
     * also compares scale, so 10.0 and 10 are not equal under equals but compareTo returns 0.
     */
    private BigDecimal minPointsForPrizeIssue;
    private String name;
    private Integer participantsCount;
    private String pointBasedLongPrizeDescription;
    private String pointBasedPrizeDescription;
    private String pointBasedPrizeIconUrl;
    private List<LeaderboardPointBasedPrizeSummary> pointBasedPrizes;
    private String prizeDescription;
    private String prizeIconUrl;
    private List<LeaderboardPrizeSummary> prizes;
    /**
     * Null when no rank has been set; no range such as starting at 1 is enforced.
     */
    private Integer rank;
    private String registrationEndTime;
    private String registrationStartTime;
    /**
     * registrationStatus and status are free-form strings with no fixed set of values checked
     * here.
     */
    private String registrationStatus;
    private Integer remainingEventCount;
    private BigDecimal score;
    private String status;
    private String termsAndConditionsUrl;
    private Boolean useCasinoDefaultURL;
    private String widgetExternalPageUrl;
    private String widgetIconUrl;


    public String getBannerUrl() {
        return this.bannerUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object's state.
     */
    public List<CompetitorTableItem> getCompetitorsTable() {
        return this.competitorsTable;
    }

    public List<CustomAttribute> getCustomAttributes() {
        return this.customAttributes;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public List<String> getEligibleGames() {
        return this.eligibleGames;
    }

    public Integer getEventCount() {
        return this.eventCount;
    }

    public Integer getEventCountLimit() {
        return this.eventCountLimit;
    }

    public GamingContextInfo getGamingContextInfo() {
        return this.gamingContextInfo;
    }

    /**
     * Returns the boxed value; assigning a null result straight to a boolean throws
     * NullPointerException on unboxing.
     */
    public Boolean getJoined() {
        return this.joined;
    }

    public String getLeaderboardEndTime() {
        return this.leaderboardEndTime;
    }

    public Long getLeaderboardId() {
        return this.leaderboardId;
    }

    public List<AccumulationRule> getLeaderboardRules() {
        return this.leaderboardRules;
    }

    public String getLeaderboardStartTime() {
        return this.leaderboardStartTime;
    }

    public String getLongPrizeDescription() {
        return this.longPrizeDescription;
    }

    public Integer getMaxParticipantsCount() {
        return this.maxParticipantsCount;
    }

    /**
     * Returns the value as last set, with no adjustment for the time passed since then.
     */
    public Long getMillisecondsTillLeaderboardEnd() {
        return this.millisecondsTillLeaderboardEnd;
    }

    public Long getMillisecondsTillLeaderboardStart() {
        return this.millisecondsTillLeaderboardStart;
    }

    public Long getMillisecondsTillRegistrationEnd() {
        return this.millisecondsTillRegistrationEnd;
    }

    public Long getMillisecondsTillRegistrationStart() {
        return this.millisecondsTillRegistrationStart;
    }

    public Integer getMinParticipantsCount() {
        return this.minParticipantsCount;
    }

    public BigDecimal getMinPointsForPrizeIssue() {
        return this.minPointsForPrizeIssue;
    }

    public String getName() {
        return this.name;
    }

    public Integer getParticipantsCount() {
        return this.participantsCount;
    }

    public String getPointBasedLongPrizeDescription() {
        return this.pointBasedLongPrizeDescription;
    }

    public String getPointBasedPrizeDescription() {
        return this.pointBasedPrizeDescription;
    }

    public String getPointBasedPrizeIconUrl() {
        return this.pointBasedPrizeIconUrl;
    }

    public List<LeaderboardPointBasedPrizeSummary> getPointBasedPrizes() {
        return this.pointBasedPrizes;
    }

    public String getPrizeDescription() {
        return this.prizeDescription;
    }

    public String getPrizeIconUrl() {
        return this.prizeIconUrl;
    }

    public List<LeaderboardPrizeSummary> getPrizes() {
        return this.prizes;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getRegistrationEndTime() {
        return this.registrationEndTime;
    }

    public String getRegistrationStartTime() {
        return this.registrationStartTime;
    }

    public String getRegistrationStatus() {
        return this.registrationStatus;
    }

    public Integer getRemainingEventCount() {
        return this.remainingEventCount;
    }

    /**
     * May be null; the same compareTo rule applies when comparing it with minPointsForPrizeIssue.
     */
    public BigDecimal getScore() {
        return this.score;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTermsAndConditionsUrl() {
        return this.termsAndConditionsUrl;
    }

    public Boolean getUseCasinoDefaultURL() {
        return this.useCasinoDefaultURL;
    }

    public String getWidgetExternalPageUrl() {
        return this.widgetExternalPageUrl;
    }

    public String getWidgetIconUrl() {
        return this.widgetIconUrl;
    }

    /**
     * Each setter returns this, so calls chain on one instance: new
     * PlayerLeaderboardDetails().setLeaderboardId(42L).setRank(3) gives a single object with both
     * fields set.
     */
    public PlayerLeaderboardDetails setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        return this;
    }

    /**
     * Stores the caller's list reference; a null argument clears the field instead of being
     * rejected.
     */
    public PlayerLeaderboardDetails setCompetitorsTable(List<CompetitorTableItem> competitorsTable) {
        this.competitorsTable = competitorsTable;
        return this;
    }

    public PlayerLeaderboardDetails setCustomAttributes(List<CustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    public PlayerLeaderboardDetails setDescription(String description) {
        this.description = description;
        return this;
    }

    public PlayerLeaderboardDetails setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public PlayerLeaderboardDetails setEligibleGames(List<String> eligibleGames) {
        this.eligibleGames = eligibleGames;
        return this;
    }

    public PlayerLeaderboardDetails setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    /**
     * No check against eventCount or remainingEventCount; a limit below the current count is
     * accepted.
     */
    public PlayerLeaderboardDetails setEventCountLimit(Integer eventCountLimit) {
        this.eventCountLimit = eventCountLimit;
        return this;
    }

    public PlayerLeaderboardDetails setGamingContextInfo(GamingContextInfo gamingContextInfo) {
        this.gamingContextInfo = gamingContextInfo;
        return this;
    }

    public PlayerLeaderboardDetails setJoined(Boolean joined) {
        this.joined = joined;
        return this;
    }

    public PlayerLeaderboardDetails setLeaderboardEndTime(String leaderboardEndTime) {
        this.leaderboardEndTime = leaderboardEndTime;
        return this;
    }

    public PlayerLeaderboardDetails setLeaderboardId(Long leaderboardId) {
        this.leaderboardId = leaderboardId;
        return this;
    }

    public PlayerLeaderboardDetails setLeaderboardRules(List<AccumulationRule> leaderboardRules) {
        this.leaderboardRules = leaderboardRules;
        return this;
    }

    public PlayerLeaderboardDetails setLeaderboardStartTime(String leaderboardStartTime) {
        this.leaderboardStartTime = leaderboardStartTime;
        return this;
    }

    public PlayerLeaderboardDetails setLongPrizeDescription(String longPrizeDescription) {
        this.longPrizeDescription = longPrizeDescription;
        return this;
    }

    public PlayerLeaderboardDetails setMaxParticipantsCount(Integer maxParticipantsCount) {
        this.maxParticipantsCount = maxParticipantsCount;
        return this;
    }

    /**
     * A negative or zero value is stored as given; no sign or range check is made.
     */
    public PlayerLeaderboardDetails setMillisecondsTillLeaderboardEnd(Long millisecondsTillLeaderboardEnd) {
        this.millisecondsTillLeaderboardEnd = millisecondsTillLeaderboardEnd;
        return this;
    }

    public PlayerLeaderboardDetails setMillisecondsTillLeaderboardStart(Long millisecondsTillLeaderboardStart) {
        this.millisecondsTillLeaderboardStart = millisecondsTillLeaderboardStart;
        return this;
    }

    public PlayerLeaderboardDetails setMillisecondsTillRegistrationEnd(Long millisecondsTillRegistrationEnd) {
        this.millisecondsTillRegistrationEnd = millisecondsTillRegistrationEnd;
        return this;
    }

    public PlayerLeaderboardDetails setMillisecondsTillRegistrationStart(Long millisecondsTillRegistrationStart) {
        this.millisecondsTillRegistrationStart = millisecondsTillRegistrationStart;
        return this;
    }

    /**
     * Accepted even when larger than maxParticipantsCount, since neither setter compares the two.
     */
    public PlayerLeaderboardDetails setMinParticipantsCount(Integer minParticipantsCount) {
        this.minParticipantsCount = minParticipantsCount;
        return this;
    }

    /**
     * The BigDecimal is stored with whatever scale it has, which matters for later equals
     * comparisons.
     */
    public PlayerLeaderboardDetails setMinPointsForPrizeIssue(BigDecimal minPointsForPrizeIssue) {
        this.minPointsForPrizeIssue = minPointsForPrizeIssue;
        return this;
    }

    public PlayerLeaderboardDetails setName(String name) {
        this.name = name;
        return this;
    }

    public PlayerLeaderboardDetails setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
        return this;
    }

    public PlayerLeaderboardDetails setPointBasedLongPrizeDescription(String pointBasedLongPrizeDescription) {
        this.pointBasedLongPrizeDescription = pointBasedLongPrizeDescription;
        return this;
    }

    public PlayerLeaderboardDetails setPointBasedPrizeDescription(String pointBasedPrizeDescription) {
        this.pointBasedPrizeDescription = pointBasedPrizeDescription;
        return this;
    }

    public PlayerLeaderboardDetails setPointBasedPrizeIconUrl(String pointBasedPrizeIconUrl) {
        this.pointBasedPrizeIconUrl = pointBasedPrizeIconUrl;
        return this;
    }

    public PlayerLeaderboardDetails setPointBasedPrizes(List<LeaderboardPointBasedPrizeSummary> pointBasedPrizes) {
        this.pointBasedPrizes = pointBasedPrizes;
        return this;
    }

    public PlayerLeaderboardDetails setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
        return this;
    }

    public PlayerLeaderboardDetails setPrizeIconUrl(String prizeIconUrl) {
        this.prizeIconUrl = prizeIconUrl;
        return this;
    }

    public PlayerLeaderboardDetails setPrizes(List<LeaderboardPrizeSummary> prizes) {
        this.prizes = prizes;
        return this;
    }

    /**
     * Overwrites any earlier rank; null is accepted.
     */
    public PlayerLeaderboardDetails setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public PlayerLeaderboardDetails setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
        return this;
    }

    public PlayerLeaderboardDetails setRegistrationStartTime(String registrationStartTime) {
        this.registrationStartTime = registrationStartTime;
        return this;
    }

    public PlayerLeaderboardDetails setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
        return this;
    }

    public PlayerLeaderboardDetails setRemainingEventCount(Integer remainingEventCount) {
        this.remainingEventCount = remainingEventCount;
        return this;
    }

    /**
     * Overwrites the score and returns this so chaining continues.
     */
    public PlayerLeaderboardDetails setScore(BigDecimal score) {
        this.score = score;
        return this;
    }

    public PlayerLeaderboardDetails setStatus(String status) {
        this.status = status;
        return this;
    }

    public PlayerLeaderboardDetails setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        return this;
    }

    /**
     * Boxed like joined, so null is allowed alongside true and false.
     */
    public PlayerLeaderboardDetails setUseCasinoDefaultURL(Boolean useCasinoDefaultURL) {
        this.useCasinoDefaultURL = useCasinoDefaultURL;
        return this;
    }

    public PlayerLeaderboardDetails setWidgetExternalPageUrl(String widgetExternalPageUrl) {
        this.widgetExternalPageUrl = widgetExternalPageUrl;
        return this;
    }

    /**
     * Like every setter here, assigns the field and returns this.
     */
    public PlayerLeaderboardDetails setWidgetIconUrl(String widgetIconUrl) {
        this.widgetIconUrl = widgetIconUrl;
        return this;
    }
}

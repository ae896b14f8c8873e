/*
 * Wraps a player's leaderboard details, exposing their fields and deriving the rules, comparison
 * times and progress used for display and ordering. Derived values are computed only at
 * construction and in fill, so changing serverTimeOffset alone does not update them. compareTo
 * orders boards by status ordinal, limit state, joined flag and then the derived start or end
 * time. copy makes an independent instance by round-tripping the details through Gson.
 */
package com.bralevo.middle.leaderboard

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.leaderboards.common.types.domain.GamingContextType
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardDetails
import com.bralevo.leaderboards.common.types.notification.LeaderboardSummaryNotificationInfo
import com.google.gson.Gson
import java.text.SimpleDateFormat

open class LeaderboardInfo (private val details: PlayerLeaderboardDetails) : Comparable<LeaderboardInfo> {

    /**
     * Holds only rules whose trigger type is GAME_ROUND; null when the details carry no rules.
     */
    var leaderboardRules: List<AccumulationRule>? = null
        private set
    /**
     * Epoch milliseconds of the end, used by compareTo to order active boards.
     */
    var endTimeForCompare: Long = 0
        private set
    var startTimeForCompare: Long = 0
        private set

    /**
     * Added to a parsed server time when the details carry no countdown.
     */
    var serverTimeOffset: Long = 0

    /**
     * Marks the entry shown in the primary leaderboard widget.
     */
    var primaryFlag: Boolean = false

    /**
     * The pattern has no zone, so SimpleDateFormat parses in the device's default time zone.
     */
    private val serverTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Runs after the field initializers above, so serverTimeOffset is 0 and serverTimeFormat is
     * set when the derived values are first computed.
     */
    init {
        updateDerivedValues()
    }

    private fun updateDerivedValues() {
        leaderboardRules = details.leaderboardRules?.filter {
            (it.triggerType == "GAME_ROUND")
        }

        // Uses the absolute start time when present, otherwise the server's countdown added to the
        // current time, so two boards are compared on the same scale.
        startTimeForCompare = if (leaderboardStartTime != null) {
            // Parses the absolute time without applying serverTimeOffset.
            leaderboardStartTime.toMillis()
        }
        else System.currentTimeMillis() + millisecondsTillLeaderboardStart

        // Example: with no end time and a server countdown of 60000, the end becomes the current
        // time plus one minute.
        endTimeForCompare = if (leaderboardEndTime != null) {
            leaderboardEndTime.toMillis()
        }
        else System.currentTimeMillis() + millisecondsTillLeaderboardEnd
    }

    // A missing server time counts as 0
    private fun String?.toMillis(): Long {
        if (this == null) return 0L
        // Text not matching the pattern makes parse throw ParseException.
        return SimpleDateFormat(serverTimeFormat).parse(this).time
    }

    /**
     * These getters read the details on each call, so values changed by fill show up at once.
     */
    val bannerUrl get() = details.bannerUrl

    val competitorsTable get() = details.competitorsTable

    val customAttributes get() = details.customAttributes

    val description get() = details.description

    val displayName get() = details.displayName

    val eligibleGames get() = details.eligibleGames

    val eventCount get() = details.eventCount

    val eventCountLimit get() = details.eventCountLimit

    val gamingContextInfo get() = details.gamingContextInfo

    val joined get() = details.joined

    val leaderboardEndTime get() = details.leaderboardEndTime

    val leaderboardId get() = details.leaderboardId

    val leaderboardStartTime get() = details.leaderboardStartTime

    val longPrizeDescription get() = details.longPrizeDescription

    val maxParticipantsCount get() = details.maxParticipantsCount

    /**
     * Uses the server countdown when present; otherwise the parsed end plus serverTimeOffset minus
     * now, e.g. an end 10000 ms away with an offset of 2000 gives 12000.
     */
    val millisecondsTillLeaderboardEnd: Long get() {
        return details.millisecondsTillLeaderboardEnd ?: (leaderboardEndTime.toMillis() +
            serverTimeOffset - System.currentTimeMillis())
    }


    /**
     * Same rule as the end countdown, applied to the start.
     */
    val millisecondsTillLeaderboardStart: Long get() {
        return details.millisecondsTillLeaderboardStart ?: (leaderboardStartTime.toMillis() +
            serverTimeOffset - System.currentTimeMillis())
    }

    val millisecondsTillRegistrationEnd get() = details.millisecondsTillRegistrationEnd

    val millisecondsTillRegistrationStart get() = details.millisecondsTillRegistrationStart

    val minParticipantsCount get() = details.minParticipantsCount

    val minPointsForPrizeIssue get() = details.minPointsForPrizeIssue

    val name get() = details.name

    val participantsCount get() = details.participantsCount

    val pointBasedLongPrizeDescription get() = details.pointBasedLongPrizeDescription

    val pointBasedPrizeDescription get() = details.pointBasedPrizeDescription

    val pointBasedPrizeIconUrl get() = details.pointBasedPrizeIconUrl

    val pointBasedPrizes get() = details.pointBasedPrizes

    val prizeDescription get() = details.prizeDescription

    val prizeIconUrl get() = details.prizeIconUrl

    val prizes get() = details.prizes

    /**
     * Integer division truncates: 3 of 8 events gives 37; a limit of 0 throws ArithmeticException.
     */
    val progress: Int get() = eventCount * 100 / eventCountLimit

    val rank get() = details.rank

    val registrationEndTime get() = details.registrationEndTime

    val registrationStartTime get() = details.registrationStartTime

    /**
     * valueOf throws IllegalArgumentException when the server string matches no constant.
     */
    val registrationStatus get() = RegistrationStatus.valueOf(details.registrationStatus)

    val remainingEventCount get() = details.remainingEventCount

    val score get() = details.score

    /**
     * valueOf throws IllegalArgumentException when the server string matches no constant.
     */
    val status get() = Status.valueOf(details.status)

    // Returns the selected games and whether all games are eligible
    val suitableGames: Pair<List<String>, Boolean> get() {
        val resultList = mutableListOf<String>()
        var isAllSelected = false
        // ALL_GAMING_CONTEXT returns an empty list with the flag set; selected contexts add all
        // their games, and any context with allGamesSelected sets the flag; other types return an
        // empty list and false.
        when (gamingContextInfo.gamingContextType) {
            GamingContextType.ALL_GAMING_CONTEXT ->
                isAllSelected = true

            GamingContextType.SELECTED_GAMING_CONTEXT ->
            {
                gamingContextInfo.gamingContexts.forEach {
                    if (it.allGamesSelected) {
                        isAllSelected = true
                    }
                    it.selectedGames.forEach { game ->
                        resultList.add(game)
                    }
                }
            }
            else -> Unit
        }
        return Pair(resultList, isAllSelected)
    }

    val termsAndConditionsUrl get() = details.termsAndConditionsUrl

    val useCasinoDefaultURL get() = details.useCasinoDefaultURL

    val widgetExternalPageUrl get() = details.widgetExternalPageUrl

    val widgetIconUrl get() = details.widgetIconUrl

    /**
     * True only when the count equals the limit exactly.
     */
    fun isLimitReached() = eventCount == eventCountLimit

    /**
     * A copy over its own copy of the details, so filling one leaves the other as it was.
     */
    fun copy(): LeaderboardInfo {
        // serverTimeOffset is assigned after construction, so the copy's derived times were
        // computed with an offset of 0 and the current clock.
        val detailsCopy = Gson().fromJson(Gson().toJson(details), PlayerLeaderboardDetails::class.java)
        return LeaderboardInfo(detailsCopy).also {
            it.serverTimeOffset = serverTimeOffset
            it.primaryFlag = primaryFlag
        }
    }

    /**
     * Takes the values a summary notification carries for this leaderboard; values it leaves out
     * stay as they were.
     */
    fun fill(notification: LeaderboardSummaryNotificationInfo) {
        notification.bannerUrl?.let { details.bannerUrl = it }
        notification.displayName?.let { details.displayName = it }
        notification.description?.let { details.description = it }
        notification.leaderboardRules?.let { details.leaderboardRules = it }
        notification.joined?.let { details.joined = it }
        notification.leaderboardStartTime?.let { details.leaderboardStartTime = it }
        notification.leaderboardEndTime?.let { details.leaderboardEndTime = it }
        notification.millisecondsTillLeaderboardStart?.let { details.millisecondsTillLeaderboardStart = it }
        notification.millisecondsTillLeaderboardEnd?.let { details.millisecondsTillLeaderboardEnd = it }
        notification.registrationStatus?.let { details.registrationStatus = it }
        notification.rank?.let { details.rank = it }
        notification.score?.let { details.score = it }
        notification.customAttributes?.let { details.customAttributes = it }
        notification.termsAndConditionsUrl?.let { details.termsAndConditionsUrl = it }
        notification.status?.let { details.status = it }
        notification.participantsCount?.let { details.participantsCount = it }
        notification.eventCount?.let { details.eventCount = it }
        notification.eventCountLimit?.let { details.eventCountLimit = it }
        notification.remainingEventCount?.let { details.remainingEventCount = it }
        // Without this, compareTo would keep using times derived from the old details.
        updateDerivedValues()
    }

    /**
     * statusDiff is positive when this board's status ordinal is lower, e.g. ACTIVE against
     * COMPLETED gives 3 - 0 = 3, so in an ascending sort later statuses come first.
     */
    override fun compareTo(other: LeaderboardInfo): Int {
        val statusDiff = other.status.ordinal - this.status.ordinal
        // For equal status and limit state, unjoined boards come before joined ones; then ACTIVE
        // boards with later ends and NOT_STARTED boards with later starts come first, and other
        // statuses tie at 0.
        if (statusDiff == 0 && this.isLimitReached() == other.isLimitReached()) {
            return if (joined != other.joined) {
                // joined!! throws NullPointerException when this board's joined is null and the
                // other's is not.
                if (!joined!!) -1 else 1
            } else {
                when (this.status) {
                    Status.ACTIVE -> {
                        // Example: this board ends at 1000 and the other at 2000, so
                        // 2000.compareTo(1000) = 1 and this board sorts after the later-ending
                        // one.
                        other.endTimeForCompare.compareTo(this.endTimeForCompare)
                    }

                    Status.NOT_STARTED -> {
                        other.startTimeForCompare.compareTo(this.startTimeForCompare)
                    }

                    else -> {
                        statusDiff
                    }
                }
            }
        } else if (this.isLimitReached() != other.isLimitReached() && this.status.ordinal <= Status.NOT_STARTED.ordinal
            && other.status.ordinal <= Status.NOT_STARTED.ordinal)
            // Reached only when the limit states differ and both statuses are ACTIVE or
            // NOT_STARTED; the board at its limit returns -1 even if the statuses differ.
            return if (this.isLimitReached()) -1 else 1
        // For all other cases, a board that is ACTIVE or NOT_STARTED is ordered by joined when
        // that differs and by status otherwise; a board with a later status is ordered by status
        // alone.
        return if (this.status.ordinal <= Status.NOT_STARTED.ordinal) {
            if (this.joined != other.joined) if (!this.joined!!) -1 else 1 else statusDiff
        } else {
            statusDiff
        }
    }

    /**
     * compareTo depends on the declaration order: the joined and limit rules apply only to
     * ordinals 0 and 1.
     */
    enum class Status() {
        ACTIVE,
        NOT_STARTED,
        PENDING_REVIEW,
        COMPLETED,
        CANCELLED_BY_ADMIN,
        CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS
    }

    /**
     * registrationStatus builds this from the details' string, which must match a constant name
     * exactly.
     */
    enum class RegistrationStatus() {
        NOT_STARTED,
        IN_PROGRESS,
        FINISHED,
        INTERNAL
    }
}

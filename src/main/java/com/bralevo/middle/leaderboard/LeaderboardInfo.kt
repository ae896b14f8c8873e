package com.bralevo.middle.leaderboard

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.leaderboards.common.types.domain.GamingContextType
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardDetails
import java.text.SimpleDateFormat

/**
 * Ordering keeps ACTIVE first, sorting by enum ordinal in reverse of declaration.
 */
open class LeaderboardInfo (private val details: PlayerLeaderboardDetails) : Comparable<LeaderboardInfo> {

    private val leaderboardRules: List<AccumulationRule>?
    val endTimeForCompare: Long
    val startTimeForCompare: Long

    private var serverTimeOffset: Long = 0

    private val serverTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"

    init {
        // Only rules triggered by game rounds are kept; a null rule list stays null.
        leaderboardRules = details.leaderboardRules?.filter {
            (it.triggerType == "GAME_ROUND")
        }

        // Uses the absolute start time when present, otherwise the server's countdown, so two
        // boards can be compared on different scales.
        startTimeForCompare = if (getLeaderboardStartTime() != null) {
            getLeaderboardStartTime().toMillis()
        }
        else getMillisecondsTillLeaderboardStart()

        // Same fallback as the start time, applied to the end.
        endTimeForCompare = if (getLeaderboardEndTime() != null) {
            getLeaderboardEndTime().toMillis()
        }
        else getMillisecondsTillLeaderboardEnd()
    }

    // A missing server time counts as 0
    private fun String?.toMillis(): Long {
        if (this == null) return 0L
        // Parses with the default time zone and locale, and throws ParseException on a malformed
        // string.
        return SimpleDateFormat(serverTimeFormat).parse(this).time
    }

    fun getBannerUrl() = details.bannerUrl

    fun getCompetitorsTable() = details.competitorsTable

    fun getCustomAttributes() = details.customAttributes

    fun getDescription() = details.description

    fun getDisplayName() = details.displayName

    fun getEligibleGames() = details.eligibleGames

    fun getEventCount() = details.eventCount

    fun getEventCountLimit() = details.eventCountLimit

    fun getGamingContextInfo() = details.gamingContextInfo

    fun getJoined() = details.joined

    fun getLeaderboardEndTime() = details.leaderboardEndTime

    fun getLeaderboardId() = details.leaderboardId

    fun getLeaderboardRules() = leaderboardRules

    fun getLeaderboardStartTime() = details.leaderboardStartTime

    fun getLongPrizeDescription() = details.longPrizeDescription

    fun getMaxParticipantsCount() = details.maxParticipantsCount

    fun getMillisecondsTillLeaderboardEnd(): Long {
        // Without a server countdown, estimates it from the end time plus the offset; the offset
        // is still 0 here when called from init.
        return details.millisecondsTillLeaderboardEnd ?: (getLeaderboardEndTime().toMillis() +
            serverTimeOffset - System.currentTimeMillis())
    }


    fun getMillisecondsTillLeaderboardStart(): Long {
        return details.millisecondsTillLeaderboardStart ?: (getLeaderboardStartTime().toMillis() +
            serverTimeOffset - System.currentTimeMillis())
    }

    fun getMillisecondsTillRegistrationEnd() = details.millisecondsTillRegistrationEnd

    fun getMillisecondsTillRegistrationStart() = details.millisecondsTillRegistrationStart

    fun getMinParticipantsCount() = details.minParticipantsCount

    fun getMinPointsForPrizeIssue() = details.minPointsForPrizeIssue

    fun getName() = details.name

    fun getParticipantsCount() = details.participantsCount

    fun getPointBasedLongPrizeDescription() = details.pointBasedLongPrizeDescription

    fun getPointBasedPrizeDescription() = details.pointBasedPrizeDescription

    fun getPointBasedPrizeIconUrl() = details.pointBasedPrizeIconUrl

    fun getPointBasedPrizes() = details.pointBasedPrizes

    fun getPrizeDescription() = details.prizeDescription

    fun getPrizeIconUrl() = details.prizeIconUrl

    fun getPrizes() = details.prizes

    /**
     * Integer percent, e.g. 7 of 20 events gives 35; throws ArithmeticException when the limit is
     * 0.
     */
    val progress: Int get() = getEventCount() * 100 / getEventCountLimit()

    fun getRank() = details.rank

    fun getRegistrationEndTime() = details.registrationEndTime

    fun getRegistrationStartTime() = details.registrationStartTime

    /**
     * Throws IllegalArgumentException if the server sends an unknown status name.
     */
    fun getRegistrationStatus() = RegistrationStatus.valueOf(details.registrationStatus)

    fun getRemainingEventCount() = details.remainingEventCount

    fun getScore() = details.score

    fun getServerTimeOffset() = serverTimeOffset

    fun getStatus() = Status.valueOf(details.status)

    // Returns the selected games and whether all games are eligible
    fun getSuitableGames(): Pair<List<String>, Boolean> {
        val resultList = mutableListOf<String>()
        var isAllSelected = false
        // Other context types give an empty list and false.
        when (getGamingContextInfo().gamingContextType) {
            GamingContextType.ALL_GAMING_CONTEXT ->
                isAllSelected = true

            GamingContextType.SELECTED_GAMING_CONTEXT ->
            {
                getGamingContextInfo().gamingContexts.forEach {
                    // Any context with all games selected marks the whole result as all-games,
                    // while its explicit games are still collected.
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

    fun getTermsAndConditionsUrl() = details.termsAndConditionsUrl

    fun getUseCasinoDefaultURL() = details.useCasinoDefaultURL

    fun getWidgetExternalPageUrl() = details.widgetExternalPageUrl

    fun getWidgetIconUrl() = details.widgetIconUrl

    /**
     * True only on exact equality, so a count above the limit is not reported as reached.
     */
    fun isLimitReached() = getEventCount() == getEventCountLimit()

    fun setServerTimeOffset(serverTimeOffset: Long) {
        this.serverTimeOffset = serverTimeOffset
    }

    override fun compareTo(other: LeaderboardInfo): Int {
        // Positive when this status comes earlier, so earlier statuses sort later in ascending
        // order.
        val statusDiff = other.getStatus().ordinal - this.getStatus().ordinal
        if (statusDiff == 0 && this.isLimitReached() == other.isLimitReached()) {
            return if (getJoined() != other.getJoined()) {
                // Not joined sorts before joined; throws if joined is null here.
                if (!getJoined()!!) -1 else 1
            } else {
                when (this.getStatus()) {
                    Status.ACTIVE -> {
                        // Reversed, so the board with the larger end value comes first.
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
        } else if (this.isLimitReached() != other.isLimitReached() && this.getStatus().ordinal <= Status.NOT_STARTED.ordinal
            && other.getStatus().ordinal <= Status.NOT_STARTED.ordinal)
            // Applies only when both are ACTIVE or NOT_STARTED: a reached limit sorts first.
            return if (this.isLimitReached()) -1 else 1
        // For ACTIVE or NOT_STARTED boards with differing statuses, joined state is checked before
        // status.
        return if (this.getStatus().ordinal <= Status.NOT_STARTED.ordinal) {
            if (this.getJoined() != other.getJoined()) if (!this.getJoined()!!) -1 else 1 else statusDiff
        } else {
            statusDiff
        }
    }

    /**
     * Declaration order is used for sorting; reordering constants changes the sort.
     */
    enum class Status() {
        ACTIVE,
        NOT_STARTED,
        PENDING_REVIEW,
        COMPLETED,
        CANCELLED_BY_ADMIN,
        CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS
    }

    enum class RegistrationStatus() {
        NOT_STARTED,
        IN_PROGRESS,
        FINISHED,
        INTERNAL
    }
}

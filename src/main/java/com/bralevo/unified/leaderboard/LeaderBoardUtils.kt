/*
 * Decides whether a leaderboard may appear on the game scene or in a dialog, does its time
 * arithmetic, and binds leaderboard data and styles to the notification and widget views. The
 * eligibility checks compare a "STATUS|JOINED" key against fixed lists, then apply a start-time
 * window, URL requirements and the unjoinable rule. Start and end times are parsed from server
 * strings and shifted by a server offset before being compared with the device clock. Timed
 * accumulation rules for a game are filtered by gaming context and then merged where their time
 * ranges touch. The widget's fillOut cancels any previous countdown before it may start a new one,
 * so each rebind leaves at most one timer updating the text.
 */
package com.bralevo.unified.leaderboard

import android.os.CountDownTimer
import android.view.View
import java.text.SimpleDateFormat
import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.leaderboards.common.types.domain.GamingContextDetails
import com.bralevo.leaderboards.common.types.domain.GamingContextType
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.leaderboard.customview.LeaderBoardNotification
import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import com.bralevo.unified.utils.StyleHelper
import kotlinx.coroutines.flow.Flow

/**
 * Timestamp pattern with no zone part, so SimpleDateFormat reads these strings in the device's
 * default time zone.
 */
const val serverTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * Status/joined pairs that may be shown on the game scene; keys are built as "<status>|JOINED" or
 * "<status>|NOT_JOINED".
 */
@Suppress("SpellCheckingInspection")
val availableLeaderBoardsStatuses = listOf(
    "ACTIVE|JOINED",
    "ACTIVE|NOT_JOINED",
    "NOT_STARTED|JOINED",
    "NOT_STARTED|NOT_JOINED",
    "CANCELLED_BY_ADMIN|JOINED",
    "CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS|JOINED",
    "CANCELLED_BY_ADMIN|JOINED",
    "PENDING_REVIEW|JOINED",
    "COMPLETED|JOINED"
)

/**
 * Narrower set for the dialog, where only active or not-yet-started leaderboards qualify.
 */
@Suppress("SpellCheckingInspection")
val availableLeaderBoardsDialogStatuses = listOf(
    "ACTIVE|JOINED",
    "ACTIVE|NOT_JOINED",
    "NOT_STARTED|JOINED",
    "NOT_STARTED|NOT_JOINED"
)

/**
 * Checks if leaderboard is available for displaying on game scene
 */
fun LeaderboardInfo.isAllowedForGameScene(): Boolean {
    // Builds the key from the status's string form, e.g. an ACTIVE leaderboard that is not joined
    // gives "ACTIVE|NOT_JOINED".
    val key = "$status|${if (joined) "JOINED" else "NOT_JOINED"}"
    val statusAvailable = availableLeaderBoardsStatuses.contains(key)
    if (!statusAvailable) return false
    // Also passes once the start time is already past, because the remaining time is then
    // negative.
    if (!startsInLessThan30Min()) return false
    if (widgetIconUrl.isNullOrBlank()) return false
    // With useCasinoDefaultURL set, a missing external page URL is acceptable; otherwise it must
    // be non-blank.
    if (!useCasinoDefaultURL) {
        if (widgetExternalPageUrl.isNullOrBlank()) {
            return false
        }
    }
    // Unlike the dialog check, this also rejects a leaderboard whose event count has reached its
    // limit.
    return !unjoinable && !eventsCompleted()
}

/**
 * Same checks as isAllowedForGameScene, but uses the dialog status list and ignores completed
 * events.
 */
fun LeaderboardInfo.isAllowedForDialog(): Boolean {
    val key = "$status|${if (joined) "JOINED" else "NOT_JOINED"}"
    val statusAvailable = availableLeaderBoardsDialogStatuses.contains(key)
    if (!statusAvailable) return false
    if (!startsInLessThan30Min()) return false
    if (widgetIconUrl.isNullOrBlank()) return false
    if (!useCasinoDefaultURL) {
        if (widgetExternalPageUrl.isNullOrBlank()) {
            return false
        }
    }
    return !unjoinable
}

/**
 * 1_800_000 ms is 30 minutes; any negative value (already started) also satisfies it.
 */
fun LeaderboardInfo.startsInLessThan30Min() = calculateMillisTillStart() <= 1_800_000

/**
 * Parses the start string, moves it by serverTimeOffset, and subtracts the device time. For
 * example, start 1,000,000 ms, offset 5,000 and now 900,000 give 105,000 ms left.
 */
fun LeaderboardInfo.calculateMillisTillStart(): Long {

    val startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .parse(leaderboardStartTime).time

    return startTime + serverTimeOffset - System.currentTimeMillis() // returns timer start offset
}

/**
 * Exact equality, so a null limit never counts as completed, and a count past the limit does not
 * count either.
 */
fun LeaderboardInfo.eventsCompleted() = eventCount == eventCountLimit

/**
 * Remaining time until the rule's end, in the same offset-adjusted frame as the start
 * calculations; negative once the rule has ended.
 */
fun AccumulationRule.calculateMillisTillEnd(serverTimeOffset: Long): Long {

    val endTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .parse(endDateTime).time

    return endTime + serverTimeOffset - System.currentTimeMillis() // returns timer end offset
}

/**
 * Remaining time until the rule's start; negative once it has started.
 */
fun AccumulationRule.calculateMillisTillStart(serverTimeOffset: Long): Long {

    val startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .parse(startDateTime).time

    return startTime + serverTimeOffset - System.currentTimeMillis() // returns timer start offset
}

/**
 * Absolute time of the date rather than a remaining duration.
 */
fun convertDateToMillis(date: String, serverTimeOffset: Long) =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date).time + serverTimeOffset // returns date in millis shifted by server offset

/**
 * Formats time provided in milliseconds into string [min:sec]
 */
fun formatTime(milliSeconds: Long): String {
    // Minutes wrap at 60, so only spans under an hour read correctly; 125,000 ms gives "02:05".
    val minutes = milliSeconds / 60000 % 60
    val seconds = milliSeconds / 1000 % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Checks if leaderboard can't be joined, i.e. leaderboard is not active anymore or no more space to join
 */
val LeaderboardInfo.unjoinable: Boolean
    get() {
        // Any of these statuses means the leaderboard has ended or stopped.
        val completed =
            status == LeaderboardInfo.Status.PENDING_REVIEW ||
                    status == LeaderboardInfo.Status.COMPLETED ||
                    status == LeaderboardInfo.Status.CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS ||
                    status == LeaderboardInfo.Status.CANCELLED_BY_ADMIN
        // An ended leaderboard can only be unjoinable for users who have not joined.
        if (completed && !joined) {
            return true
        }
        val max = maxParticipantsCount
        val number = participantsCount
        // A full leaderboard blocks only non-members; if either count is null, this check is
        // skipped.
        if (!joined && max != null && number != null && max == number) {
            return true
        }
        // Registration being FINISHED or INTERNAL also blocks non-members; a joined user is never
        // unjoinable.
        return (registrationStatus == LeaderboardInfo.RegistrationStatus.FINISHED ||
                registrationStatus == LeaderboardInfo.RegistrationStatus.INTERNAL) &&
                !joined
    }

/**
 * Merges accumulation rules where one rule ends exactly when another one starts
 */
fun mergeAccumulationRules(sourceList: List<AccumulationRule>): List<AccumulationRule> {

    // Holds the merged ranges built so far; each incoming rule absorbs every entry it touches.
    val newList = mutableListOf<AccumulationRule>()

    // Copies only the four time fields into a fresh rule, so the merge never edits the input
    // rules.
    sourceList.forEach { rule ->
        val tempRule = AccumulationRule().also {
            it.startDateTime = rule.startDateTime
            it.endDateTime = rule.endDateTime
            it.millisecondsTillRuleStart = rule.millisecondsTillRuleStart
            it.millisecondsTillRuleEnd = rule.millisecondsTillRuleEnd
        }

        val iterator = newList.iterator()
        // Bounds change during the scan, so later entries are compared against the already
        // extended range.
        while (iterator.hasNext()) {
            val parsedRule = iterator.next()
            // Comparison is exact string equality, so the same instant written differently is not
            // merged. For example, 10:00-11:00 followed by 11:00-12:00 becomes one 10:00-12:00
            // rule.
            if (tempRule.endDateTime == parsedRule.startDateTime) {
                tempRule.endDateTime = parsedRule.endDateTime
                tempRule.millisecondsTillRuleEnd = parsedRule.millisecondsTillRuleEnd
                iterator.remove()
            } else if (parsedRule.endDateTime == tempRule.startDateTime) {
                tempRule.startDateTime = parsedRule.startDateTime
                tempRule.millisecondsTillRuleStart = parsedRule.millisecondsTillRuleStart
                iterator.remove()
            }
        }
        // The merged rule goes at the end, so the output order can differ from the input order.
        newList += tempRule
    }

    return newList
}

/**
 * All three dimensions must match; each one is satisfied either by its "all selected" flag or by
 * membership in its selected list. Type and platform default to "casino" and "mobile".
 */
fun GamingContextDetails.matches(
    clientType: String = "casino",
    clientPlatform: String = "mobile",
    gameCode: String
): Boolean =
    (allClientPlatformsSelected || selectedClientPlatforms.contains(clientPlatform)) &&
            (allClientTypesSelected || selectedClientTypes.contains(clientType)) &&
            (allGamesSelected || selectedGames.contains(gameCode))

/**
 * Returns rules timed only and timed for this particular game
 *
 * - [AccumulationRule] timed only have [GamingContextType.ALL_GAMING_CONTEXT]
 *
 * - [AccumulationRule] intended for particular game have [GamingContextType.SELECTED_GAMING_CONTEXT]
 *   and a gaming context matching the game
 */
fun LeaderboardInfo.timedRulesForGame(gameCode: String): List<AccumulationRule> {

    // Rules for all gaming contexts apply to every game and are kept without further checks.
    val allTimeConcurrentRules =
        leaderboardRules?.filter { it.gameRoundRuleInfo.gamingContextType == GamingContextType.ALL_GAMING_CONTEXT }
            ?: listOf()

    // Rules for selected gaming contexts are kept only if one of their context codes matches this
    // game; rules of any other context type are dropped.
    val nonTimedRules =
        leaderboardRules?.filter { it.gameRoundRuleInfo.gamingContextType == GamingContextType.SELECTED_GAMING_CONTEXT }
            ?: listOf()

    val filteredNonTimedConcurrent = mutableListOf<AccumulationRule>()

    var suitable = false

    // Codes are converted to Long to look up the leaderboard's gaming contexts; codes with no
    // matching context are skipped.
    nonTimedRules.forEach { rule ->
        rule.gameRoundRuleInfo.gamingContextCodes.forEach { code ->
            gamingContextInfo.gamingContexts.find { it.code == code.toLong() }
                ?.let { gamingContextDetails ->
                    if (gamingContextDetails.matches(gameCode = gameCode)) {
                        suitable = true
                        // Leaves only the lambda for the current code, but suitable stays true, so
                        // one matching code is enough to keep the rule.
                        return@forEach
                    }
                }
        }
        if (suitable) {
            // Reset before the next rule so that one match does not carry over.
            suitable = false
            filteredNonTimedConcurrent += rule
        }
    }

    val allRules = allTimeConcurrentRules.toMutableList()
    allRules.addAll(filteredNonTimedConcurrent)
    // Combined rules are merged so that adjacent time ranges appear as a single range.
    return mergeAccumulationRules(allRules)
}

fun LeaderBoardNotification.applyStyle(style: Style?) {
    // A null style leaves the view untouched.
    style ?: return
    StyleHelper.applyLabelStyle(notificationTitle, style.content.get("label:title"))
    StyleHelper.applyLabelStyle(notificationMessage, style.content.get("label:message"))
    StyleHelper.applyViewStyle(
        notificationContainer,
        style.content.get("view:background")
    )
}

/**
 * Sets the title and icon directly but returns the message flow, so the caller must collect it to
 * show the message.
 */
fun LeaderBoardNotification.fillOut(
    notificationStyle: Style?,
    data: NotificationData
): Flow<String> {
    notificationTitle.text = data.title
    notificationStyle?.let {
        // Made visible first so that a view reused after an Icon.NONE binding shows the icon
        // again; without a style, visibility is left as it was.
        notificationIcon.visibility = View.VISIBLE
        when (data.icon) {
            Icon.NONE -> notificationIcon.visibility = View.GONE
            Icon.FINISHED -> {
                it.content["imageview:lb_finished"]?.let { styleCfg ->
                    StyleHelper.applyImageStyle(notificationIcon, styleCfg)
                }
            }
            Icon.CANCELED -> {
                it.content["imageview:lb_canceled"]?.let { styleCfg ->
                    StyleHelper.applyImageStyle(notificationIcon, styleCfg)
                }
            }
            Icon.COMPLETED -> {
                it.content["imageview:lb_completed"]?.let { styleCfg ->
                    StyleHelper.applyImageStyle(notificationIcon, styleCfg)
                }
            }
        }
    }
    return data.message
}

fun LeaderBoardWidget.applyStyle(style: Style?) {
    // Nothing changes for a null style; a label section that is missing keeps its previous text
    // settings.
    style?.let {
        colorOuterCircle = StyleHelper.parseColor(it.progressOuterCircleColor)
        colorInnerCircle = StyleHelper.parseColor(it.progressInnerCircleColor)
        colorProgress = StyleHelper.parseColor(it.progressColor)
        colorCompleted = StyleHelper.parseColor(it.colorProgressCompleted)
        colorSelectedCircle = StyleHelper.parseColor(it.buttonSelectedColor)

        it.content["label:text"]?.let { styleTextPlace ->
            textSize =
                AndroidUtils.dpToPixels(context, styleTextPlace.textSize ?: 12).toFloat()
            colorTextBackground =
                StyleHelper.parseColor(styleTextPlace.textBackground)
            colorText = StyleHelper.parseColor(styleTextPlace.textColor)
        }

        it.content["label:text_prize"]?.let { styleTextPrize ->
            textSizePrize =
                AndroidUtils.dpToPixels(context, styleTextPrize.textSize ?: 12).toFloat()
            colorTextBackgroundPrize =
                StyleHelper.parseColor(styleTextPrize.textBackground)
            colorTextPrize = StyleHelper.parseColor(styleTextPrize.textColor)
        }
    }
}

/**
 * Fills out widget with leaderboard info, falling back to a default icon url when none is provided
 */
fun LeaderBoardWidget.fillOut(
    info: LeaderboardInfo?,
    widgetPosition: LeaderBoardViewModel.WidgetPosition = LeaderBoardViewModel.WidgetPosition.TOP_MOST
) {
    // A null info hides the widget and skips all binding below.
    visibility = if (info != null) View.VISIBLE else View.GONE
    isClickable = true

    if (info != null) {
        // Highlights the prize text only if the score reaches the prize threshold and some prize
        // band covers the rank. For example, rank 3 falls in the band 1-5.
        val prize =
            info.score != null && info.minPointsForPrizeIssue != null &&
                    info.score >= info.minPointsForPrizeIssue && info.prizes.filter { it.loRank <= info.rank.toInt() && it.hiRank >= info.rank.toInt() }
                .isNotEmpty()
        isPrizeTextBackground = prize

        // Falls back to a fixed icon when the leaderboard has no icon URL.
        val iconUrl = if (info.widgetIconUrl.isNullOrBlank())
            "http://cdn.example/unified/games/assets/ashhwt/icons/icons_no_game_names/ashhwt_icon_10x10.png"
        else info.widgetIconUrl
        StyleHelper.setBgImage(this, iconUrl)
        // Cleared first, so non-active or non-joined states show no rank.
        text = ""
        if (info.status == LeaderboardInfo.Status.ACTIVE) {
            if (info.joined) {
                text = "#${info.rank}"
            }
        }
        // Integer percentage, e.g. 7 events of 20 gives 35. The SECOND position or a missing or
        // zero limit shows 0.
        progress =
            if (widgetPosition != LeaderBoardViewModel.WidgetPosition.SECOND && info.eventCountLimit != null && info.eventCountLimit > 0)
                info.eventCount * 100 / info.eventCountLimit
            else 0

        // Stops the timer from an earlier binding so that it cannot overwrite the new text.
        countDownTimer?.cancel()
        when (info.status) {

            // For these statuses the rank and progress are recomputed with the same rules as
            // above; other statuses keep the values already set.
            LeaderboardInfo.Status.ACTIVE,
            LeaderboardInfo.Status.PENDING_REVIEW,
            LeaderboardInfo.Status.CANCELLED_BY_ADMIN,
            LeaderboardInfo.Status.CANCELLED_DUE_TO_NOT_ENOUGH_PARTICIPANTS -> {
                if (info.joined) {
                    text = "#${info.rank}"
                }
                progress =
                    if (
                        widgetPosition != LeaderBoardViewModel.WidgetPosition.SECOND
                        && info.eventCountLimit != null
                    ) {
                        if (info.eventCountLimit > 0) {
                            info.eventCount * 100 / info.eventCountLimit
                        } else {
                            0
                        }
                    } else {
                        0
                    }
            }

            LeaderboardInfo.Status.NOT_STARTED -> {
                // A countdown starts only inside the 30-minute window and only while time remains;
                // otherwise the text stays empty.
                if (info.startsInLessThan30Min()) {
                    info.calculateMillisTillStart().also {
                        if (it > 0) {
                            text = formatTime(it)
                            // Ticks every second with mm:ss and ends on "00:00"; the timer is kept
                            // in countDownTimer so that the next fillOut can cancel it.
                            countDownTimer = object : CountDownTimer(it, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    text = formatTime(millisUntilFinished)
                                }

                                override fun onFinish() {
                                    text = "00:00"
                                }
                            }
                            countDownTimer?.start()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}

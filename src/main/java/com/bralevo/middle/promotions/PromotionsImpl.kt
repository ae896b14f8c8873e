/*
 * Builds the banner and page promotion lists shown to the user from the promotions config, and
 * keeps them current as scheduled start and end times pass. Both public flows run the same
 * pipeline. They combine two update triggers with the content-filtered config list, drop
 * promotions for segments the user is not in, and drop any with an unusable action or outside
 * their date window. The remaining promotions are mapped to UI models. filterItem records future
 * start and end dates in the shared pendingDates set and starts a background thread that checks it
 * each minute; when a recorded date has passed, the thread bumps refreshTicks, which makes both
 * pipelines recompute. stopRefresher empties the set so the thread exits at its next check.
 */
package com.bralevo.middle.promotions

import android.content.Context
import android.text.TextUtils
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.lobby.model.promotions.BannerInfo
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.config.promotions.PromotionInfo
import com.bralevo.middle.model.config.promotions.PromotionType
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.UmsService
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

private const val TAG = "Promotions"

class PromotionsImpl(
        private val contentFilter: ContentFilter,
        private val repository: Repository,
        private val gamesRepository: GamesRepository,
        private val settings: Settings,
        private val getUrls: GetUrls,
        private val context: Context,
        private val umsService: UmsService
) : Promotions {

    companion object {

        /**
         * A promotion whose non-null action is not in this list fails canKeepItem and is hidden.
         */
        private val PROMOTION_SUPPORTED_ACTIONS: List<Action> = listOf(
                Action.OpenGameCategory,
                Action.OpenUrl, Action.OpenUrlInBrowser, Action.OpenExternalUrl,
                Action.LaunchGame,
                Action.OpenApp,
                Action.Login, Action.OpenLogin,
                Action.None,
                Action.OpenCashier
        )
    }

    override var promotionCash: DataContainer? = null

    /**
     * Checked, set and cleared only while the pendingDates lock is held, so the start check and
     * the thread's own reset cannot interleave.
     */
    private var refresherThread: Thread? = null

    private val bannerUpdates = MutableStateFlow(Unit)
    private val pagePromotionUpdates = MutableStateFlow(Unit)
    /**
     * Incremented by the refresher; because its value changes on each bump, every combine that
     * includes it re-emits and the list is filtered again against the current time.
     */
    private val refreshTicks = MutableStateFlow(0)
    /**
     * Holds future start dates and not-yet-reached end dates seen by filterItem; guarded by its
     * own monitor because the refresher thread reads it.
     */
    private val pendingDates = HashSet<Date>()

    // Promotions without a segmentation id are always kept; the rest only if the user belongs to that segment
    private suspend fun applySegmentation(promotions: List<PromotionInfo>): List<PromotionInfo> {
        // True when no promotion is segmented, and then the network lookup below is skipped.
        // Example: A has no id and B has id x; with the user's ids [x] both are kept, while a
        // logged-out user sees only A.
        val segmentationEnabled = promotions.all { it.segmentationId.isNullOrEmpty() }
        if (segmentationEnabled) {
            return promotions
        }
        val segmentationIds = getPromotionsSegmentationIds()
        return promotions.filter {
            it.segmentationId.isNullOrEmpty() || segmentationIds.contains(it.segmentationId)
        }
    }

    /**
     * A missing action is allowed. Category, game, URL and app actions also need their target
     * data, and category and game ids must resolve in gamesRepository.
     */
    private fun canKeepItem(it: PromotionInfo): Boolean {
        val action = it.action ?: return true
        val actionData = it.actionData
        if (!PROMOTION_SUPPORTED_ACTIONS.contains(action)) {
            return false
        }
        if (action == Action.OpenGameCategory) {
            // Category links also depend on the settings flag; an id that gamesRepository does not
            // know counts the same as no id.
            if (!settings.openCategoryFeatureSupported
                    || TextUtils.isEmpty(actionData?.categoryId)
                    || actionData?.categoryId?.let { gamesRepository.getCategory(it) } == null) {
                return false
            }
        }
        if (action == Action.LaunchGame) {
            if (TextUtils.isEmpty(actionData?.gameId)
                    || actionData?.gameId?.let { gamesRepository.getGame(it) } == null) {
                return false
            }
        }
        if ((action == Action.OpenUrlInBrowser || action == Action.OpenUrl || action == Action.OpenExternalUrl) && TextUtils.isEmpty(actionData?.url)) {
            return false
        }
        // Opening an app needs both a package name and a URL.
        if ((action == Action.OpenApp && (TextUtils.isEmpty(actionData?.appPackageName) || TextUtils.isEmpty(actionData?.url)))) {
            return false
        }
        return true
    }

    /**
     * The returns inside the let blocks leave filterItem itself. Example: a start an hour from now
     * is stored as pending and the item is hidden. Within about a minute after that time, the
     * refresher triggers this check again, the start leaves the set, the item shows, and its end
     * date becomes pending.
     */
    internal fun filterItem(promotion: PromotionInfo): Boolean {
        if (!canKeepItem(promotion)) {
            return false
        }
        val currentDate = Date()
        parseDateAndApplyOffset(promotion.startDate)?.let {
            if (it.after(currentDate)) {
                synchronized(pendingDates) {
                    pendingDates.add(it)
                    initRefresherIfNecessary()
                }
                return false
            }
            // Once the start has passed it no longer needs watching.
            synchronized(pendingDates) { pendingDates.remove(it) }
        }
        parseDateAndApplyOffset(promotion.endDate)?.let {
            if (it.before(currentDate)) {
                // An expired end is removed so the refresher has nothing left to wait for from
                // this promotion.
                synchronized(pendingDates) { pendingDates.remove(it) }
                return false
            }
            synchronized(pendingDates) {
                pendingDates.add(it)
                initRefresherIfNecessary()
            }
        }
        return true
    }

    private fun getFilteredPromotions(): Flow<List<PromotionInfo>> {
        // A config with no promotions list yields an empty list rather than failing.
        val promotions = repository.promotionsConfig.promotions ?: listOf()
        return contentFilter.filter(promotions)
    }

    /**
     * In landscape, banners prefer the landscape image and fall back to portrait. In portrait only
     * the portrait image is used, so a banner with just a landscape image gets null there and
     * getBannerPromotions skips it.
     */
    internal fun getImageUrl(promotionInfo: PromotionInfo, isForBanner: Boolean): String? {
        if (isForBanner) {
            return if (AndroidUtils.isLandscape(context))
                promotionInfo.imageBannerLandscape ?: promotionInfo.imageBannerPortrait
            else
                promotionInfo.imageBannerPortrait
        }
        return promotionInfo.imagePromotionPage
    }

    /**
     * A logged-out user and any error fetching the URLs both give an empty list, so segmented
     * promotions are hidden in either case; the url of each entry is used as a segment id.
     */
    private suspend fun getPromotionsSegmentationIds(): List<String?> {
        if (!repository.userInfo.isLoggedIn) {
            return emptyList()
        }
        return try {
            val urls = getUrls.getUrlsByType(UrlType.PROMOTION_SEGMENTATION_IDS.id())
            urls.map { it.url }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    // Polls once a minute and triggers a refresh when a pending start/end date has passed
    private fun initRefresherIfNecessary() {
        if (refresherThread != null) {
            return
        }
        refresherThread = Thread {
            while (true) {
                Thread.sleep(TimeUnit.MINUTES.toMillis(1))
                // The loop ends only when the set is empty, after stopRefresher or filterItem
                // removals. The field is reset so that the next pending date starts a new thread.
                if (synchronized(pendingDates) { pendingDates.isEmpty().also { if (it) refresherThread = null } }) {
                    Logger.d(TAG, "Refresher thread stopped")
                    break
                }
                val date = Date()
                Logger.d(TAG, "Refresher thread circle, time: $date")
                // Copies under the lock and searches outside it; one passed date is enough for a
                // single refresh per cycle. Passed dates leave the set only when filterItem runs
                // again, so each cycle refreshes until then.
                val passedDate = synchronized(pendingDates) { pendingDates.toList() }.find { date.after(it) }
                passedDate?.let {
                    Logger.d(TAG, "Refreshing promotions")
                    refreshTicks.value++
                    bannerUpdates.onNext(Unit)
                    pagePromotionUpdates.onNext(Unit)
                }
            }
        }
        refresherThread?.start()
        Logger.d(TAG, "Refresher thread started")
    }

    internal fun isBanner(promotion: PromotionInfo): Boolean {
        return promotion.type == PromotionType.BANNER_PAGE || promotion.type == PromotionType.BANNER
    }

    internal fun isPage(promotion: PromotionInfo): Boolean {
        return promotion.type == PromotionType.BANNER_PAGE || promotion.type == PromotionType.PAGE
    }

    /**
     * Parses with the pattern from the promotions config and the device locale. A null, unparsable
     * or failing input gives null, which filterItem treats as no limit on that side.
     */
    private fun parseDateAndApplyOffset(date: String?): Date? {
        if (date == null) {
            return null
        }
        val dateFormat = repository.promotionsConfig.dateFormat
        return try {
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
            val parsedDate = simpleDateFormat.parse(date) ?: return null
            Date(parsedDate.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    internal fun toPromotionItem(promotionInfo: PromotionInfo, imageUrl: String) = PromotionItem(
            promotionInfo.id,
            promotionInfo.name,
            promotionInfo.description,
            imageUrl,
            promotionInfo.action,
            promotionInfo.actionData,
            promotionInfo.actionButtonText,
            promotionInfo.moreInfoText
    )

    override fun getBannerPromotions(styleId: String): Flow<List<BannerInfo>> {
        // An unknown style id yields a single empty list instead of a flow that tracks updates.
        val style = repository.styles[styleId] ?: return flowJust(emptyList<BannerInfo>())
        // combine emits only after every source has emitted once, so nothing comes out until the
        // content filter delivers its first list; the trigger values are ignored and only force
        // recomputation.
        return combine(bannerUpdates, refreshTicks, getFilteredPromotions()) { _, _, promotions ->
            return@combine promotions
        }.map {
            applySegmentation(it)
        }.map {
            it.filter { filterItem(it) }
        }.map {
            val bannersInfo = mutableListOf<BannerInfo>()

            it.forEach { promotionInfo ->
                val imageUrl = getImageUrl(promotionInfo, true)
                // Only BANNER and BANNER_PAGE types with an image become banners, and they all
                // share the style looked up above.
                if (isBanner(promotionInfo) && imageUrl != null) {
                    bannersInfo += BannerInfo(
                            promotionItem = toPromotionItem(
                                    promotionInfo = promotionInfo,
                                    imageUrl = imageUrl
                            ),
                            style = style
                    )
                }
            }
            return@map bannersInfo
        }
    }

    /**
     * Looks up the cell style by promotion id inside the promotions screen config; any missing
     * level yields null.
     */
    fun getContentStyle(id: String): Style? = repository
            .commonStyles.getConfigStyle("screen_promotions:promotions")
            ?.getContentStyle("promotion_cell_styles:styles")?.getContentStyle(id)

    override fun getPagePromotionById(id: String): Flow<PagePromotionInfo> {
        // Because of filterNotNull, nothing is emitted while no page promotion has this id, and
        // the flow keeps waiting for later lists instead of ending.
        return getPagePromotions().map { promotions ->
            promotions.find { it.promotionItem.id == id }
        }.filterNotNull()

    }

    override fun getPagePromotions(): Flow<List<PagePromotionInfo>> =
            combine(pagePromotionUpdates, refreshTicks, getFilteredPromotions()) { _, _, promotions ->
                return@combine promotions
            }.map {
                applySegmentation(it)
            }.map {
                it.filter { filterItem(it) }
            }.map {
                val pagePromotions = mutableListOf<PagePromotionInfo>()

                it.forEach { promotionInfo ->
                    val contentStyle = getContentStyle(promotionInfo.id)
                    val imageUrl = getImageUrl(promotionInfo, false)

                    // A page promotion also needs its own cell style; without one it is left out
                    // even if its type and image fit.
                    if (isPage(promotionInfo) && contentStyle != null && imageUrl != null) {
                        pagePromotions += PagePromotionInfo(
                                promotionItem = toPromotionItem(
                                        promotionInfo = promotionInfo,
                                        imageUrl = imageUrl
                                ),
                                style = contentStyle
                        )
                    }
                }
                return@map pagePromotions
            }

    override fun stopRefresher() {
        // Clearing the dates lets the refresher thread exit at its next one-minute check rather
        // than immediately.
        synchronized(pendingDates) { pendingDates.clear() }
    }
}

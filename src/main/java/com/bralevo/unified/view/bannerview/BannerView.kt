/*
 * Shows promotion banners in a cycling pager that advances itself on a Handler timer, pauses while
 * the user touches it, and hides the whole view when there is nothing to show. Banner lists come
 * from a flow collected in uiScope; each list goes through update(), which builds the pager the
 * first time and rebuilds indicator and controls afterwards. Instances must come from newInstance,
 * which sets middleLayer, style and styleId before any method reads them. Autoplay state and the
 * visible page are saved to middleLayer.promotions.promotionCash and read back on the next update.
 * A logout since the last check cancels uiScope and drops that update.
 */
package com.bralevo.unified.view.bannerview

import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.lobby.model.promotions.BannerInfo
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.promotions.DataContainer
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.cycledviewpager.CycledViewPager
import com.bralevo.unified.view.cycledviewpager.CycledViewPagerAdapter
import com.bralevo.unified.view.cycledviewpager.CycledViewPagerFactory
import com.bralevo.unified.view.cycledviewpager.PageAdapter
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Also acts as the BannerViewListener handed to the banner adapter, forwarding clicks to the outer
 * listener.
 */
class BannerView : LinearLayout, BannerViewListener {

    /**
     * Both constructors need an AttributeSet, so the view is built by layout inflation, as
     * newInstance does.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigned only in newInstance; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var middleLayer: IMiddleLayer
    private var style: Style? = null
    private var analytics: Analytics? = null

    private var container: ViewGroup? = null
    private var title: TextView? = null
    private var moreButton: Button? = null
    private var titleBar: View? = null
    private var btStopScroll: ImageView? = null

    private var styleId: String? = null
    private var bannersIndicator: IndicatorView? = null
    private var nextImageView: ImageView? = null
    private var previousImageView: ImageView? = null

    /**
     * Saved state taken from promotionCash by onCustomRestoreInstanceState; cleared whenever the
     * login state changes.
     */
    private var restoreContainer: DataContainer? = null
    /**
     * Login state at the last check, compared in checkUserActionLogOut to detect login and logout.
     */
    private var isLoginBefore = false

    /**
     * Autoplay switch toggled by the pause button; when false the timer is not re-posted.
     */
    private var isRunning = true
    /**
     * Interval in milliseconds between automatic page turns; the default 6000 means one turn every
     * 6 seconds.
     */
    private var updateRate = DEFAULT_UPDATE_RATE

    /**
     * The no-argument Handler uses the Looper of the thread that created the view, so the runnable
     * and its page changes run on that thread.
     */
    private val updateHandler = Handler()
    /**
     * This same list instance is passed to the adapter in getAdapter; update() clears and refills
     * it in place.
     */
    private val banners = ArrayList<BannerInfo>()

    private lateinit var pager: CycledViewPager

    private var uiScope: CoroutineScope = newUiScope

    /**
     * Stops the timer while a gesture is in progress and restarts it afterwards.
     */
    private val onUserInteractionCallback =
        object : CycledViewPagerFactory.OnUserInteractionCallback {
            override fun onEndInteraction() {
                if (isRunning)
                    updateHandler.postDelayed(updateRunnable, updateRate.toLong())
                checkBtRun()
                // Lets the parent intercept touches again once the gesture ends.
                pager.parent.requestDisallowInterceptTouchEvent(false)
            }

            override fun onStartInteraction() {
                updateHandler.removeCallbacks(updateRunnable)
                checkBtRun()
                // Stops the parent from intercepting the gesture, so a swipe turns the page
                // instead of scrolling the parent.
                pager.parent.requestDisallowInterceptTouchEvent(true)
            }
        }

    private val onPageChangeListener = object : CycledViewPager.OnPageChangeListener {
        // Uses newPage as an index into banners and reports the shown banner; for game banners the
        // game id fills the {gameId} placeholder.
        override fun onPageChanged(newPage: Int) {
            val event = Events.just("promotion_banner_showed")
            val promotionItem = banners[newPage].promotionItem
            if (promotionItem.action == Action.LaunchGame) {
                // A LaunchGame item must carry actionData; if it is null this throws.
                val actionData = promotionItem.actionData!!
                event.withPlaceholder("{gameId}", actionData.gameId)
            }
            analytics?.sendEvent(event)

            // Expects the indicator to have been found in onFinishInflate.
            if (AndroidUtils.isVisible(bannersIndicator!!))
                bannersIndicator?.setSelected(newPage)
        }
    }

    var listener: BannerViewListener? = null

    /**
     * Self-scheduling tick: it turns one page only when more than one page exists, then re-posts
     * itself while isRunning is true.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (this@BannerView::pager.isInitialized && pager.adapter!!.count > 1) {
                // The pager is made untouchable before the automatic turn; startUpdate makes it
                // touchable again.
                pager.setUntouchable(true)
                pager.currentItem = pager.currentItem + 1
            }
            if (this@BannerView.isRunning)
                updateHandler.postDelayed(this, updateRate.toLong())

            checkBtRun()
        }
    }

    /**
     * Restarts the timer on each arrow tap, so the next automatic turn is a full interval after
     * the tap.
     */
    private val previousNextClickListener = View.OnClickListener { v ->
        updateHandler.removeCallbacks(updateRunnable)
        if (this@BannerView.isRunning)
            updateHandler.postDelayed(updateRunnable, updateRate.toLong())
        checkBtRun()
        when (v.id) {
            R.id.next_imageview -> pager.currentItem = pager.currentItem + 1
            R.id.previous_imageview -> pager.currentItem = pager.currentItem - 1
        }
    }

    fun startUpdate(updateRateInSeconds: Int) {
        // Converts seconds to milliseconds, e.g. 5 gives 5000.
        updateRate = updateRateInSeconds * 1000
        startUpdate()
    }

    /**
     * Restores the remembered page, makes the pager touchable and restarts the timer.
     */
    fun startUpdate() {
        if (lastSelected >= 0) {
            if (this@BannerView::pager.isInitialized) {
                // Going to lastSelected - 1 first means the final assignment changes the page
                // rather than repeating the current one.
                pager.currentItem = lastSelected - 1
                pager.currentItem = lastSelected
            }
        }
        if (this@BannerView::pager.isInitialized)
            pager.setUntouchable(false)

        // Removing any pending tick before posting keeps only one tick queued, so repeated calls
        // do not speed up rotation.
        updateHandler.removeCallbacks(updateRunnable)
        if (this@BannerView.isRunning)
            updateHandler.postDelayed(updateRunnable, updateRate.toLong())

        checkBtRun()
    }

    /**
     * Records the current page in lastSelected for startUpdate, then cancels the pending tick.
     */
    private fun stopUpdate() {
        if (this@BannerView::pager.isInitialized) {
            lastSelected = pager.currentItem
        }
        updateHandler.removeCallbacks(updateRunnable)
        checkBtRun()
    }

    /**
     * Order matters: the logout check runs first, then saved state is loaded, then the list is
     * swapped and the pager is built or refreshed.
     */
    fun update(promotions: List<BannerInfo>) {
        if(checkUserActionLogOut()) return

        onCustomRestoreInstanceState()
        // Kept in the companion object, so initViewPager reads the value from the most recent
        // update of any BannerView.
        hadPromotions = promotions.isNotEmpty()

        if (!hadPromotions)
            stopUpdate()

        banners.clear()

        if (promotions.isNotEmpty())
            banners.addAll(promotions)

        // An empty list gives the view zero height as well as GONE; layoutParams is null until the
        // view has a parent.
        layoutParams?.height = if (hadPromotions) ViewGroup.LayoutParams.WRAP_CONTENT else 0

        if (hadPromotions) {
            visibility = View.VISIBLE
            // The pager is built only for the first non-empty list; later lists reuse it.
            if (!this@BannerView::pager.isInitialized) {
                initBanner()
            } else {
                reinitBanner()
            }
            pager.visibility = View.VISIBLE
        } else {
            if (this@BannerView::pager.isInitialized) pager.visibility = View.GONE
            visibility = View.GONE
        }
    }

    /**
     * Returns true only for a change from logged in to logged out; that path also cancels uiScope,
     * which ends the collection feeding update(). A change to logged in only clears the saved
     * position and the cache, and the update continues.
     */
    private fun checkUserActionLogOut(): Boolean {
        var isLogOutDetected = false
        if (isLoginBefore != isLogin()) {
            if (isLoginBefore) {
                uiScope.cancel()
                isLogOutDetected = true
            }
            isLoginBefore = isLogin()
            restoreContainer = null
            middleLayer.promotions.promotionCash = null
        }
        return isLogOutDetected
    }

    /**
     * Brings the existing pager in line with the new list: timer stopped, indicator and pause
     * button refreshed, timer restarted, then the page chosen.
     */
    private fun reinitBanner() {
        stopUpdate()
        setDataToIndicator()
        initBtStopScroll(style?.getContentStyle("button:play_pause"))
        startUpdate()

        if (restoreContainer == null) {
            lastSelected = -1
            // With no saved state the remembered page is reset and the pager jumps to its first
            // page without animation.
            pager.setCurrentItem(CycledViewPagerAdapter.FIRST_PAGE_POSITION, false)
        } else {
            setDataFromRestore()
        }

        pager.adapter?.notifyDataSetChanged()
    }

    /**
     * initViewPager must run first because appendStyle and addTouchListener use pager.
     */
    private fun initBanner() {
        initViewPager()
        appendStyle()
        addTouchListener()
        restoreContainer?.let {
            setDataFromRestore()
        }
    }

    /**
     * The pager height is the configured aspect height when that is positive, otherwise a default
     * that depends on the banner type.
     */
    private fun initViewPager() {
        initIndicator()
        val aspectHeight = generateAspectHeight()
        val bannerViewType = BannerViewType.fromId(styleId!!)
        val defaultHeight = when (bannerViewType) {
            BannerViewType.Promotion1 -> context.resources.getDimensionPixelOffset(R.dimen.main_screen_promotions3_banner_height)
            BannerViewType.Promotion2 -> context.resources.getDimensionPixelOffset(R.dimen.main_screen_promotions_banner_section_height)
            // The screen width divided by the ratio from resources, e.g. 1080 / 2.0 gives 540.
            BannerViewType.Promotion3 -> (AndroidUtils.getScreenWidth() / AndroidUtils.getFloatResourceValue(
                resources,
                R.dimen.main_screen_promotions_banner_aspect_ratio
            )).roundToInt()
            else -> 0
        }

        pager = CycledViewPagerFactory().viewPager(
            context,
            getAdapter(bannerViewType),
            onUserInteractionCallback
        )
        pager.setOnPageChangeListener(onPageChangeListener)
        // Reads the companion flag set by update just before this call.
        pager.visibility = if (hadPromotions) View.VISIBLE else View.GONE
        val previousStyle = style!!.getContentStyle("button:previous")
        StyleHelper.applyButtonStyle(previousImageView, previousStyle)
        val nextStyle = style!!.getContentStyle("button:next")
        StyleHelper.applyButtonStyle(nextImageView, nextStyle)
        // Requires pager, which is assigned above.
        setDataToIndicator()

        val pagerHeight = if (aspectHeight > 0) aspectHeight else defaultHeight
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, pagerHeight)
        params.setMargins(0, resources.getDimensionPixelSize(R.dimen.banner_margin_top), 0, 0)
        container?.addView(pager, params)
    }

    /**
     * Loading runs upstream on Dispatchers.IO, while update() runs in uiScope; a null emission
     * becomes an empty list, which hides the view.
     */
    private fun loadBannerPromotions() {
        middleLayer.promotions.getBannerPromotions(styleId!!)
            .flowOn(Dispatchers.IO)
            .onEach {
                update(it.orEmpty())
            }
            .onCompletion {

            }
            .catch {
                // catch comes after onEach, so errors thrown by update() are logged too;
                // collection stops after the first error.
                Logger.e(it)
            }
            .launchIn(uiScope)
    }

    /**
     * With both arrows visible the arrows replace the dot indicator; otherwise the indicator gets
     * one dot per page. One page hides whichever control is shown.
     */
    private fun setDataToIndicator() {
        if (AndroidUtils.isVisible(previousImageView!!) && AndroidUtils.isVisible(nextImageView!!)) {
            bannersIndicator?.visibility = View.GONE
            previousImageView?.setOnClickListener(previousNextClickListener)
            nextImageView?.setOnClickListener(previousNextClickListener)
            if (pager.getPagesCount() == 1) {
                previousImageView?.visibility = View.GONE
                nextImageView?.visibility = View.GONE
            }
        } else {
            bannersIndicator?.setBannersCount(pager.getPagesCount())
            bannersIndicator?.setSelected(0)
            if (pager.getPagesCount() == 1)
                bannersIndicator?.visibility = View.GONE
        }

        // The dot is pager position minus one, so position 1 selects dot 0.
        bannersIndicator?.setSelected(pager.currentItem - 1)
    }

    /**
     * Sets indicator gravity from the banner type, then applies the page-control style and its
     * position.
     */
    private fun initIndicator() {
        val bannerViewType = BannerViewType.fromId(styleId!!)
        // The indicator must sit in a FrameLayout; other layout params make this cast throw.
        val params = bannersIndicator?.layoutParams as FrameLayout.LayoutParams
        val style = style!!.getContentStyle(PAGE_CONTROL_STYLE)
        when (bannerViewType) {
            BannerViewType.Promotion1 -> params.gravity = Gravity.BOTTOM + Gravity.END
            BannerViewType.Promotion2 -> params.gravity = Gravity.CENTER_VERTICAL + Gravity.END
            BannerViewType.Promotion3 -> params.gravity = Gravity.BOTTOM + Gravity.END
            else -> {
            }
        }
        bannersIndicator?.setStyle(style)
        applyGravity(params, style)
    }

    /**
     * Needs style set by newInstance; the title bar is hidden when neither the title nor the more
     * button has a style.
     */
    private fun appendStyle() {
        StyleHelper.applyViewMargins(this, style!!)
        title?.text = I18N.get("LOBBY_PROMOTION_SECTION_TITLE")
        moreButton?.text = I18N.get("LOBBY_CATEGORY_BUTTON_MORE")
        moreButton?.setOnClickListener { promotionsMoreButtonClicked() }

        val titleStyle = style!!.getContentStyle("label:title")
        val moreStyle = style!!.getContentStyle("button:more_info")
        initBtStopScroll(style?.getContentStyle(STYLE_PLAY_BUTTON))

        if (titleStyle == null && moreStyle == null) {
            titleBar?.visibility = View.GONE
        } else {
            StyleHelper.applyLabelStyle(title, titleStyle)
            StyleHelper.applyButtonStyle(moreButton, moreStyle)
        }
    }

    /**
     * The pause button shows only when it has a style, there is more than one page and the
     * licensee setting allows it.
     */
    private fun initBtStopScroll(style: Style?) {
        val isScrollEnable = middleLayer.repository.licenseeSettings.isShowPauseButton
        btStopScroll?.visibility = if (style != null && pager.getPagesCount() > 1 && isScrollEnable) View.VISIBLE else View.GONE
        StyleHelper.applyButtonStyle(btStopScroll, style)
        btStopScroll?.setOnClickListener {
            // Selected means autoplay is on, so a click stops the timer; otherwise it schedules a
            // fresh tick before isRunning is flipped.
            if (it.isSelected) {
                updateHandler.removeCallbacks(updateRunnable)
            } else {
                updateHandler.removeCallbacks(updateRunnable)
                updateHandler.postDelayed(updateRunnable, updateRate.toLong())
            }
            isRunning = !isRunning
            checkBtRun()
            talkBackSoundCurrent()
        }
    }

    /**
     * Moves accessibility focus to each pager view whose content description equals the current
     * banner's description, so a screen reader announces it.
     */
    private fun talkBackSoundCurrent() {
        val realCurrentItem = pager.getRealCurrentItem()
        if (realCurrentItem != null) {
            val currentItem: Int = realCurrentItem
            val adapter = pager.adapter
            if (adapter is CycledViewPagerAdapter) {
                for (view in adapter.items) {
                    if (view.contentDescription == banners[currentItem].promotionItem.description) {
                        view.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                    }
                }
            }
        }
    }

    /**
     * Keeps the button's selected state equal to isRunning and sets its spoken label to pause
     * while running and play while stopped.
     */
    private fun checkBtRun() {
        btStopScroll?.isSelected = isRunning
        if (btStopScroll?.isSelected == true) {
            btStopScroll?.let { StyleHelper.applyDescription(it, I18N.get("ACCESSIBILITY_PAUSE_CAROUSEL")) }
        } else {
            btStopScroll?.let { StyleHelper.applyDescription(it, I18N.get("ACCESSIBILITY_PLAY_CAROUSEL")) }
        }
    }

    /**
     * A touch down stops rotation and saves the page; touch up or cancel restores it and restarts
     * the timer.
     */
    private fun addTouchListener() {
        pager.setTouchListener(object : CycledViewPager.OnTouchListener {
            override fun onTouchDown() {
                stopUpdate()
            }

            override fun onTouchUp() {
                startUpdate()
            }

            override fun onTouchCancel() {
                startUpdate()
            }
        })
    }

    /**
     * Example: portrait 16:9 on a 1080-pixel screen gives ratio 1.777…, and 1080 / 1.777… = 607.5
     * rounds to 608. Returns 0 when the current orientation lacks positive values.
     */
    private fun generateAspectHeight(): Int {
        val promotionsContent = middleLayer.repository.promotionsConfig
        var wRatio = 0.0f
        if (AndroidUtils.isLandscape(context) && promotionsContent.aspectHeightLandscape > 0 && promotionsContent.aspectWidthLandscape > 0)
            wRatio =
                promotionsContent.aspectWidthLandscape.toFloat() / promotionsContent.aspectHeightLandscape
        else if (!AndroidUtils.isLandscape(context) && promotionsContent.aspectWidthPortrait > 0 && promotionsContent.aspectHeightPortrait > 0)
            wRatio =
                promotionsContent.aspectWidthPortrait.toFloat() / promotionsContent.aspectHeightPortrait
        return if (wRatio > 0) (AndroidUtils.getScreenWidth() / wRatio).roundToInt() else 0
    }

    private fun getAdapter(viewType: BannerViewType): PageAdapter {
        return BannersViewAdapter(banners, this, viewType, style, middleLayer)
    }

    /**
     * Reapplies the saved autoplay state; the saved page is used only if the login state matches
     * the one at save time.
     */
    private fun setDataFromRestore() {
        if (!isRunning) {
            updateHandler.removeCallbacks(updateRunnable)
        }
        checkBtRun()
        restoreContainer?.let { restore ->
            if (isLogin() == restore.isLogin) {
                pager.currentItem = restore.lastVisibleItem
            }
        }
    }

    /**
     * Unknown or missing position types fall back to bottom-end.
     */
    private fun applyGravity(params: FrameLayout.LayoutParams, style: Style?) {
        when (style?.pageControlPositionType) {
            "top_left" -> params.gravity = Gravity.TOP + Gravity.START
            "top_right" -> params.gravity = Gravity.TOP + Gravity.END
            "top_center" -> params.gravity = Gravity.TOP + Gravity.CENTER_HORIZONTAL
            "bottom_left" -> params.gravity = Gravity.BOTTOM + Gravity.START
            "bottom_right" -> params.gravity = Gravity.BOTTOM + Gravity.END
            "bottom_center" -> params.gravity = Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL
            else -> params.gravity = Gravity.BOTTOM + Gravity.END
        }
    }

    private fun isLogin(): Boolean {
        return middleLayer.userService.userState.isLoggedIn
    }

    override fun bannerSelected(promotionItem: PromotionItem) {
        fireBannerSelected(promotionItem)
    }

    private fun fireBannerSelected(promotionItem: PromotionItem) {
        listener?.bannerSelected(promotionItem)
    }

    /**
     * A cancelled scope cannot launch again, so a new one is created; banners are reloaded when
     * the scope had been cancelled or none are held.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val reload = !uiScope.isActive || banners.isEmpty()
        if(!uiScope.isActive)
            uiScope = newUiScope
        if (reload)
            loadBannerPromotions()
    }

    /**
     * Ends collection, stops the middle layer's refresher and stops the timer, remembering the
     * current page.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uiScope.cancel()
        middleLayer.promotions.stopRefresher()
        stopUpdate()
    }

    /**
     * State goes into the middle layer's promotionCash rather than a Parcelable, so this always
     * returns null.
     */
    fun onCustomSaveInstanceState(): Parcelable? {
        val lastVisibleItem = if(this::pager.isInitialized) pager.currentItem else 0
        middleLayer.promotions.promotionCash = DataContainer(isRunning, lastVisibleItem, isLogin())
        return null
    }

    /**
     * isScrollEnable holds the saved isRunning value.
     */
    fun onCustomRestoreInstanceState() {
            middleLayer.promotions.promotionCash?.let {
                isRunning = it.isScrollEnable
                restoreContainer = it
            }
    }

    override fun promotionsMoreButtonClicked() {
        listener?.promotionsMoreButtonClicked()
    }

    override fun onMoreInfoClicked(url: String) {
        listener?.onMoreInfoClicked(url)
    }

    /**
     * The non-null casts throw if the layout lacks any of these views.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        container = findViewById<View>(R.id.banner_container) as ViewGroup
        bannersIndicator = findViewById<View>(R.id.bannersIndicator) as IndicatorView
        previousImageView = findViewById<View>(R.id.previous_imageview) as ImageView
        nextImageView = findViewById<View>(R.id.next_imageview) as ImageView
        title = findViewById<View>(R.id.promotionTitle) as TextView
        moreButton = findViewById<View>(R.id.more) as Button
        titleBar = findViewById(R.id.titleBar)
        btStopScroll = findViewById(R.id.bt_stop_scroll)
    }

    /**
     * lastSelected and hadPromotions live in the companion, so every BannerView in the process
     * shares them.
     */
    companion object {
        private const val DEFAULT_UPDATE_RATE = 6000
        private const val PAGE_CONTROL_STYLE = "page_control:page_control_"
        private const val STYLE_PLAY_BUTTON = "button:play_pause"
        private var lastSelected = -1
        private var hadPromotions = false

        /**
         * Fields are set before isLogin and loadBannerPromotions because both read middleLayer.
         */
        fun newInstance(
            parent: ViewGroup,
            middleLayer: IMiddleLayer,
            style: Style,
            styleId: String,
            analytics: Analytics
        ): BannerView {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.banner, parent, false) as BannerView
            view.style = style
            view.styleId = styleId
            view.middleLayer = middleLayer
            view.analytics = analytics
            // Stays hidden until update() receives a non-empty list.
            view.visibility = View.GONE
            // Records the current login state so the first update does not count as a login
            // change.
            view.isLoginBefore = view.isLogin()
            view.loadBannerPromotions()
            return view
        }
    }
}

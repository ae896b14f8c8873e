/*
 * A vertical LinearLayout that builds four sub-header view holders up front, keyed by element id,
 * and shows only the ones the lobby section config names. applyConfig stores the sections and
 * attaches each matching holder's view in config order. setUserState later walks those stored
 * sections to show or hide each holder by its filter. initHeader pushes the current state and
 * starts two flow collections in uiScope that re-apply user state and balance visibility on every
 * emission; these are cancelled on detach. Most public setters pass the call on to every holder of
 * a given type.
 */
package com.bralevo.unified.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.Visibility as UserVisibility
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.header.subheader.ChatStateView
import com.bralevo.unified.header.subheader.HeaderViewHolder
import com.bralevo.unified.header.subheader.LoginHeaderViewHolder
import com.bralevo.unified.header.subheader.SearchHeaderViewHolder
import com.bralevo.unified.header.subheader.SearchUserHeaderViewHolder
import com.bralevo.unified.header.subheader.UserStateView
import com.bralevo.unified.main.OnSearchListener
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.SectionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SubHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Caches only a successful lookup, so a missing balance view is searched for again on each
     * access.
     */
    private var foundBalanceView: View? = null

    private var searchListener: OnSearchListener? = null

    /**
     * Stays empty until applyConfig runs, so an earlier setUserState changes nothing.
     */
    private var sections = listOf<Section>()
    /**
     * Keys are matched against a section's elementId in applyConfig and in
     * setUserState; a section whose id matches no key is skipped.
     */
    private val views = hashMapOf<String, HeaderViewHolder>()
    /**
     * Holds the collectors started by initHeader; its children are cancelled in
     * onDetachedFromWindow.
     */
    private val uiScope = newUiScope

    init {
        val inflater = LayoutInflater.from(context)
        orientation = VERTICAL

        inflater.inflate(R.layout.subheader_view_layout, this)

        // Each holder view is inflated with attachToRoot false, so none is on screen until
        // applyConfig adds it.
        views["login_header_view"] = inflateLayout1(inflater)
        views["search_header_view"] = inflateLayout6(inflater)
        views["login_header_view_type_2"] = inflateLoginLayoutType2(inflater)
        views["search_user_header_view"] = inflateSearchUserLayout(inflater)
    }

    private fun addHeaderView(headerView: View) {
        // addView throws if the child already has a parent, so the view is detached first. This
        // lets applyConfig run again and re-add a view at the end, in the new order.
        if (headerView.parent != null) {
            (headerView.parent as ViewGroup).removeView(headerView)
        }
        addView(headerView)
    }

    private fun inflateLayout1(inflater: LayoutInflater): HeaderViewHolder {
        val inflated = inflater.inflate(R.layout.sub_header_layout_1, this, false)
        return LoginHeaderViewHolder(inflated)
    }

    private fun inflateLayout6(inflater: LayoutInflater): HeaderViewHolder {
        val inflated = inflater.inflate(R.layout.sub_header_layot_6, this, false)
        // searchListener is read when a search happens, not here, so a listener set later still
        // receives queries. While it is null, queries are dropped.
        val listener = object : OnSearchListener {
            override fun onSearch(query: String?) {
                searchListener?.onSearch(query)
            }
        }
        return SearchHeaderViewHolder(inflated, listener)
    }

    private fun inflateLoginLayoutType2(inflater: LayoutInflater): HeaderViewHolder {
        val inflated = inflater.inflate(R.layout.sub_header_layout_login_2, this, false)
        return LoginHeaderViewHolder(inflated)
    }

    private fun inflateSearchUserLayout(inflater: LayoutInflater): HeaderViewHolder {
        val inflated = inflater.inflate(R.layout.sub_header_layout_search_user, this, false)
        // A click reports a search with a null query to the current listener.
        val listener = OnClickListener {
            searchListener?.onSearch(null)
        }
        return SearchUserHeaderViewHolder(inflated, listener)
    }

    /**
     * Never returns null: if no view with the balance id exists, it returns this whole sub-header
     * instead, and that result is not cached.
     */
    val balanceView: View?
        get() {
            if (foundBalanceView != null) {
                return foundBalanceView
            }
            foundBalanceView = findViewById(R.id.balance)
            return foundBalanceView ?: this
        }

    internal fun setShowBalance(showBalance: Boolean) {
        views.values.forEach {
            if (it is UserStateView) {
                it.setShowBalance(showBalance)
            }
        }
    }

    /**
     * Only sections with a filter change their holder's visibility; a section without one keeps
     * its current visibility. Every matched holder still gets setUserState with this view's
     * parent.
     */
    internal fun setUserState(middle: MiddleLayer) {
        val userState = middle.userService.userState
        sections.forEach { sec: Section ->
            val holder = views[sec.elementId] ?: return@forEach
            val filter: Filter? = sec.filter
            filter?.let {
                val allowed: UserVisibility? = filter.getAllowedUserState()
                holder.headerView.visibility =
                    if (isVisible(userState, allowed)) View.VISIBLE else View.GONE
            }
            holder.setUserState(parent)
        }
    }

    /**
     * A null or unmatched allowed state means visible. For example, with loggedInWithDeposit, a
     * logged-in user with no deposit gets false, and the header becomes GONE.
     */
    private fun isVisible(
        userState: UserState,
        allowedState: UserVisibility?,
    ): Boolean {
        allowedState?.let {
            when (it) {
                UserVisibility.loggedOut -> return !userState.isLoggedIn
                UserVisibility.loggedIn -> return userState.isLoggedIn
                UserVisibility.loggedInWithDeposit -> return userState.isLoggedIn && userState.withDeposit
                else -> {
                    //do nothing
                }
            }
        }
        return true
    }

    /**
     * Sections whose elementId matches no holder are still stored but not shown. A matched section
     * must have a sectionStyle, because it is asserted with !!.
     */
    fun applyConfig(content: List<Section>) {
        sections = content
        content.forEach { sec ->
            val headerViewHolder = views[sec.elementId] ?: return@forEach
            addHeaderView(headerViewHolder.headerView)
            headerViewHolder.applyStyle(parent, sec.sectionStyle!!)
            if (sec.isSticky) {
                SectionHelper.applyStickyBehaviour(this, sec)
            }
        }
    }

    /**
     * The listener must be non-null whenever any holder is a UserStateView, because it is asserted
     * with !!. The same holds for the join, chat and deposit setters below.
     */
    fun setLoginButtonListener(loginButtonListener: OnClickListener?) {
        views.values.forEach {
            if (it is UserStateView) {
                it.setLoginButtonListener(loginButtonListener!!)
            }
        }
    }

    fun setJoinNowButtonListener(joinNowButtonListener: OnClickListener?) {
        views.values.forEach {
            if (it is UserStateView) {
                it.setJoinNowButtonListener(joinNowButtonListener!!)
            }
        }
    }

    fun setChatButtonListener(chatButtonListener: OnClickListener?) {
        views.values.forEach {
            if (it is UserStateView) {
                it.setChatButtonListener(chatButtonListener!!)
            }
        }
    }

    fun setShowBalancePopupListener(showBalancePopupListener: OnClickListener) {
        views.values.forEach {
            if (it is UserStateView) {
                it.setShowBalancePopupListener(showBalancePopupListener)
            }
        }
    }

    fun setDepositButtonListener(depositButtonListener: OnClickListener?) {
        views.values.forEach {
            if (it is UserStateView) {
                it.setDepositButtonListener(depositButtonListener!!)
            }
        }
    }

    fun setSearchListener(searchListener: OnSearchListener?) {
        this.searchListener = searchListener
    }

    /**
     * setUserState runs once right away, so the header matches the current user before the flow's
     * first emission. flowOn moves only the upstream to IO, so onEach runs in uiScope.
     */
    fun initHeader(middle: MiddleLayer) {
        balanceView?.isEnabled = middle.repository.licenseeSettings.isExtendedBalanceEnabled

        setUserState(middle)
        middle.userService.userStateFlow
            .flowOn(Dispatchers.IO)
            .onEach { setUserState(middle) }
            .onCompletion {}
            .catch { error -> Logger.e(error) }
            .launchIn(uiScope)

        val settings = middle.settings
        // The first read uses the default false, while later reads inside onEach use the emitted
        // value as the key with the default true.
        setShowBalance(settings.getCustomBool("HideBalanceInLobby", false))
        settings.observeChanges("HideBalanceInLobby")
            .flowOn(Dispatchers.IO)
            .onEach { setShowBalance(settings.getCustomBool(it, true)) }
            .onCompletion {}
            .catch { error -> Logger.e(error) }
            .launchIn(uiScope)

        // Every holder is reset, including holders that applyConfig never attached.
        views.values.forEach {
            it.setInitialState()
        }
    }

    /**
     * Only ChatStateView holders receive the count; all other holders ignore it.
     */
    fun updateUnreadMessagesCount(unreadMessages: Int) {
        views.values.forEach {
            if (it is ChatStateView) {
                it.updateUnreadMessagesCount(unreadMessages)
            }
        }
    }

    fun showBalancePopupButtons() {
        views.values.forEach {
            if (it is UserStateView) {
                it.showBalancePopupButtons()
            }
        }
    }

    fun setSearchUserLoggedOutButtonsEnables(enables: Boolean) {
        views.values.forEach {
            if (it is SearchUserHeaderViewHolder) {
                it.setLoggedOutEnabled(enables)
            }
        }
    }

    /**
     * True only if the search-user header is attached, visible and showing its search icon. It
     * stays false before applyConfig adds that header.
     */
    val isSearchButtonShown: Boolean
        get() {
            var shown = false
            views.values.forEach {
                if (it is SearchUserHeaderViewHolder) {
                    shown = ViewCompat.isAttachedToWindow(it.headerView) &&
                            it.headerView.isVisible &&
                            it.searchImageView.isVisible
                }
            }
            return shown
        }

    /**
     * Only the icon is hidden; nothing in this class shows it again.
     */
    fun hideSearchButton() {
        views.values.forEach {
            if (it is SearchUserHeaderViewHolder) {
                it.searchImageView.isVisible = false
            }
        }
    }

    fun hideBalancePopupButtons() {
        views.values.forEach {
            if (it is UserStateView) {
                it.hideBalancePopupButtons()
            }
        }
    }

    fun hideDepositButton() {
        views.values.forEach {
            if (it is UserStateView) {
                it.hideDepositButton()
            }
        }
    }

    /**
     * Stops the collectors that initHeader started. Attaching again does not restart them; only
     * another initHeader call does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uiScope.cancelChildren()
    }
}

/*
 * Fragment showing the more-apps list under a header with a back button and no search.
 * onViewCreated builds a sectioned RecyclerView: first an apps section styled from this screen's
 * config, then a footer section, with a footer decoration tied to the app bar. Taps in the apps
 * section are forwarded to the presenter. The presenter is built with the fragment's
 * lifecycleScope and sends app lists back through showApps.
 */
package com.bralevo.unified.moreapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.recycler.SectionableRecyclerAdapter

class MoreAppsFragment : HeaderFragment<MoreAppsContract.Presenter, MoreAppsContract.Navigator>(), MoreAppsContract.View {
    class Builder : HeaderFragment.Builder<MoreAppsFragment>() {
        override fun createFragment(): MoreAppsFragment {
            return MoreAppsFragment()
        }
    }

    /**
     * Key for this screen's style in the common styles; requireConfigStyle in onViewCreated looks
     * it up.
     */
    override val configType = "screen_more:more"

    private var adapter: SectionableRecyclerAdapter? = null

    private lateinit var appsSection: MoreAppsSection

    private var appsListView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null

    companion object {
        fun newInstance() =
                Builder().withBack().noSearch().build()

        /**
         * Content-style key for the app tiles; if the screen style lacks it, onViewCreated throws
         * at appItemStyle!!.
         */
        private const val APP_ITEM_ID = "tile_more_from:more_from_tile"
    }

    override fun getScreenName(): String {
        return "home"
    }

    override fun getContext(): Context {
        return requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_more_apps, container, false)

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the adapter from the list. This assumes onViewCreated has run; otherwise
        // appsListView is null and this line throws.
        appsListView!!.adapter = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val style = middle.lobbyRepository.commonStyles.requireConfigStyle(configType)

        headerView.setTitleWithMode(I18N.get("LOBBY_MORE_APPS_SCREEN_TITLE"))

        appsListView = findViewById<RecyclerView>(R.id.settings_list)
        adapter = SectionableRecyclerAdapter(null)
        appsListView!!.adapter = adapter

        val appItemStyle = style.getContentStyle(APP_ITEM_ID)
        // The section starts empty, and showApps fills it later.
        appsSection = MoreAppsSection(context, mutableListOf(), object : MoreAppsSection.OnItemClickListener {
            override fun onItemClick(appModel: AppInfo, downloadItem: DownloadItem?) {
                presenter!!.onItemClick(appModel, downloadItem)
            }

            override fun onProgressClick(downloadItem: DownloadItem) {
                presenter!!.onProgressClick(downloadItem)
            }
        }, appItemStyle!!)
        adapter!!.addSection(appsSection)

        appsListView!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Added after the apps section, so the footer rows come after the app rows.
        adapter!!.addSection(FooterSection(context))

        appBarLayout = findViewById<AppBarLayout>(R.id.main_appbar)
        appsListView!!.addItemDecoration(FooterItemDecoration(appBarLayout!!))
    }

    override fun scrollContentUp() {
        // Expands the app bar as well as scrolling, so the header comes back into view together
        // with the first item.
        appBarLayout!!.setExpanded(true, true)
        appsListView!!.smoothScrollToPosition(0)
    }

    /**
     * Only valid after onViewCreated, because appsSection is lateinit and unassigned until then.
     */
    override fun showApps(appModels: List<AppInfo>) {
        appsSection.setData(appModels)
    }

    override fun createPresenter(savedInstanceState: Bundle?): MoreAppsContract.Presenter {
        // navigator must already be set here. lifecycleScope is cancelled when the fragment's
        // lifecycle is destroyed.
        return MoreAppsPresenter(this, navigator!!, middle, lifecycleScope)
    }
}

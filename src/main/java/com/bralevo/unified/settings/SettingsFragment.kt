/*
 * Hosts the settings screen as a header fragment with a recycler list holding a settings section
 * followed by a footer section. onViewCreated builds the adapter and both sections, and the
 * presenter later fills the settings section through showSettingItems. showSettingItems must not
 * run before onViewCreated, because settingsSection is lateinit and would throw if read unset. Row
 * clicks and switch changes from the section reach the presenter through an anonymous listener.
 */
package com.bralevo.unified.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.recycler.SectionableRecyclerAdapter

class SettingsFragment : HeaderFragment<SettingsContract.Presenter, SettingsContract.Navigator>(), SettingsContract.View {

    companion object {
        private const val SETTING_ITEM_ID = "setting_item"

        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_settings:settings"

        /**
         * Each chained setter is cast back to Builder before the next call.
         */
        fun newInstance(): SettingsFragment = ((Builder()
            .withBack() as Builder)
            .noSearch() as Builder)
            .build()
    }

    private lateinit var adapter: SectionableRecyclerAdapter
    private lateinit var settingsSection: SettingsSection

    override val configType: String
        get() = STYLE_CONFIG_TYPE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The style is fetched before list setup because the settings section is built with one of
        // its content styles.
        val style = middle.lobbyRepository.commonStyles.requireConfigStyle(STYLE_CONFIG_TYPE)
        headerView.setTitleWithMode(I18N.get("Settings"))
        val recyclerView = findViewById(R.id.settings_list) as RecyclerView?
        adapter = SectionableRecyclerAdapter(null)
        recyclerView!!.adapter = adapter
        // The section starts with an empty list and gets its rows from the presenter.
        // getContentStyle is force-unwrapped, so a missing "setting_item" style throws here.
        settingsSection = SettingsSection(context, ArrayList(), listener, style.getContentStyle(SETTING_ITEM_ID)!!)
        // The order of addSection calls sets the list order: settings rows first, footer last.
        adapter.addSection(settingsSection)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.addSection(FooterSection(context))
        val appBar = findViewById(R.id.main_appbar) as AppBarLayout?
        if (appBar != null) {
            // The footer decoration is added only when the layout contains the app bar.
            recyclerView.addItemDecoration(FooterItemDecoration(appBar))
        }
    }

    override fun showSettingItems(items: List<SettingItem>) {
        settingsSection.setData(items)
    }

    /**
     * Presenter coroutines run in lifecycleScope, so its flow collection is cancelled when the
     * fragment's lifecycle is destroyed.
     */
    override fun createPresenter(savedInstanceState: Bundle?) = SettingsPresenter(this, navigator, middle, lifecycleScope)

    override fun getScreenName() = "settings"

    /**
     * The property initializer runs when the fragment is constructed, so the listener already
     * exists when onViewCreated passes it to the section.
     */
    private val listener: SettingsSection.OnItemClickListener = object : SettingsSection.OnItemClickListener {
        override fun onSettingClick(item: SettingItem) {
            // presenter is force-unwrapped, so an event arriving before the presenter is created
            // would throw.
            presenter!!.onSettingItemClick(item)
        }

        override fun onSettingItemChanged(item: SettingItem, isChecked: Boolean) {
            presenter!!.onSettingItemChanged(item, isChecked)
        }
    }

    class Builder : HeaderFragment.Builder<SettingsFragment>() {
        override fun createFragment(): SettingsFragment = SettingsFragment()
    }
}

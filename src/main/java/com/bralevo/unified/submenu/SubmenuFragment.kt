/*
 * Shows a styled list screen under a header, building its arguments through Builder and reading
 * them back lazily. The style travels as JSON in the arguments and is parsed once into a cached
 * MenuStyle. That cached style is shared by the background, the list section and the presenter.
 * Clicks and toggles in the list go through listener to the presenter, which calls back showItems,
 * showTitle or updateItems to refresh the screen.
 */
package com.bralevo.unified.submenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.utils.StyleHelper

class SubmenuFragment : HeaderFragment<SubmenuContract.Presenter, SubmenuContract.Navigator>(), SubmenuContract.View {

    companion object {
        private const val ARGUMENT_TITLE_ID = "title_id"
        private const val ARGUMENT_STYLE = "style"
        private const val ARGUMENT_IS_CASHIER = "is_cashier"

        fun newInstance(
            titleId: String?,
            submenuStyle: Style,
            noDeposit: Boolean = true,
            isCashier: Boolean = false,
            withBackButton: Boolean = true
        ): SubmenuFragment =
            Builder(titleId, submenuStyle, isCashier)
                .apply {
                    noDepositButton(noDeposit)
                    // withBackButton picks the header's back control, and otherwise withMenu is
                    // used.
                    if (withBackButton) {
                        withBack()
                    } else {
                        withMenu()
                    }
                    noSearch()
                }
                .build()
    }

    private lateinit var adapter: SectionableRecyclerAdapter
    private lateinit var section: SubmenuSection
    override val configType: String = "shared:shared_"

    private var action: Action? = null

    /**
     * Forwards taps and toggles to the presenter; while presenter is null they are dropped.
     */
    private val listener = object : SubmenuSection.OnItemClickListener {
        override fun onItemClick(item: SubmenuItem) {
            presenter?.onItemClick(item)
        }

        override fun onItemChanged(item: SubmenuItem, isChecked: Boolean) {
            presenter?.onItemChanged(item, isChecked)
        }
    }

    // Parsed from the arguments on first access.
    private var submenuStyle: MenuStyle? = null
        get() {
            // The cache is filled only by a non-null parse, so a missing style argument is parsed
            // again on every access and stays null.
            if (field == null) {
                val gson = Gson()
                field = gson.fromJson(arguments?.getString(ARGUMENT_STYLE), MenuStyle::class.java)
            }
            return field
        }

    private val titleId: String?
        get() {
            return arguments?.getString(ARGUMENT_TITLE_ID)

        }

    /**
     * Reads false when there are no arguments.
     */
    private val isCashier: Boolean
        get() = arguments?.getBoolean(ARGUMENT_IS_CASHIER) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_submenu, container, false)

    override fun applyScreenBackground(rootView: View) {
        super.applyScreenBackground(rootView)
        // apply changes the cached MenuStyle itself, so its backgroundColor stays replaced by
        // backgroundColorSubmenu for every later reader of submenuStyle.
        StyleHelper.applyBackground(rootView.findViewById(R.id.screen_background), submenuStyle?.apply {
            backgroundColor = backgroundColorSubmenu
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView.apply {
            addMode(HeaderView.MODE_TITLE)
            // Falls back to the "Settings" key when titleId is null or empty.
            setTitleWithMode(I18N[if (titleId.isNullOrEmpty()) "Settings" else titleId])
        }

        adapter = SectionableRecyclerAdapter(savedInstanceState)
        // The style argument must be present, because a null parse throws here.
        section = SubmenuSection(context, submenuStyle!!, listener)
        adapter.addSection(section)

        val menuRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        menuRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@SubmenuFragment.context, LinearLayoutManager.VERTICAL, false)
            // Qualified because inside apply a bare adapter means the RecyclerView's own property.
            adapter = this@SubmenuFragment.adapter
        }
    }


    class Builder(private val titleId: String?, private val submenuStyle: Style, private val isCashier: Boolean) : HeaderFragment.Builder<SubmenuFragment>() {
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putString(ARGUMENT_TITLE_ID, titleId)
            // Stored as JSON so the style fits in the Bundle, and read back as MenuStyle by the
            // submenuStyle getter.
            args.putString(ARGUMENT_STYLE, Gson().toJson(submenuStyle))
            args.putBoolean(ARGUMENT_IS_CASHIER, isCashier)
        }

        override fun createFragment(): SubmenuFragment = SubmenuFragment()
    }

    override fun createPresenter(savedInstanceState: Bundle?): SubmenuContract.Presenter {
        // Cashier screens report Action.OpenCashier through getAction, and all others report
        // Action.None.
        setAction(if (isCashier) Action.OpenCashier else Action.None)
        // Both navigator and the parsed style must be non-null here, or this throws.
        return SubmenuPresenter(this, navigator!!, middle, submenuStyle!!, lifecycleScope)
    }

    override fun getAction(): Action? = action

    fun setAction(action: Action?) {
        this.action = action
    }


    override fun getScreenName(): String = "submenu"

    override fun showFingerprintEnabledDialog() {
        Alert.builder()
                .message(I18N["LOBBY_POPUP_FINGERPRINT_ID_ENABLED"])
                .positiveButton(I18N["LOBBY_POPUP_OK"])
                .show(childFragmentManager, "fingerprintEnabled")
    }

    override fun showItems(itemList: List<SubmenuItem>) {
        // An empty list sends the user to the main screen, yet the empty data is still handed to
        // the section below.
        if (itemList.isEmpty()) {
            navigator.goToMainScreen()
        }
        section.setData(itemList)
    }

    override fun showTitle(title: String?) {
        headerView.addMode(HeaderView.MODE_TITLE)
        headerView.setTitle(title)
    }

    override fun updateItems() {
        // Redraws every row, and no finer change notification is sent.
        adapter.notifyDataSetChanged()
    }

}

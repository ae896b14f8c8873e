/*
 * Shows the language selector: a header with a title, a list of languages backed by
 * LanguagesAdapter, and an OK button. The adapter is created in onCreate so that it exists before
 * the view and can take saved state. onViewCreated then attaches it to the RecyclerView, and the
 * presenter fills it through showLanguages. Picking a row retitles the header in that language. OK
 * applies the selection as the app locale on Android 13 and later, then passes it to the
 * presenter. The adapter's state travels in the fragment's saved-instance bundle.
 */
package com.bralevo.unified.language

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.language.Language
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.utils.StyleHelper

class LanguageSelectorFragment : HeaderFragment<LanguageSelectorContract.Presenter, LanguageSelectorContract.Navigator>(),
                                 LanguageSelectorContract.View,
                                 LanguagesAdapter.LanguageSelectedListener {

    private lateinit var languagesAdapter : LanguagesAdapter

    /**
     * Supplies the concrete fragment to the header builder; newInstance builds through it.
     */
    class Builder : HeaderFragment.Builder<LanguageSelectorFragment>() {
        override fun createFragment(): LanguageSelectorFragment {
            return LanguageSelectorFragment()
        }
    }

    companion object {
        fun newInstance() : LanguageSelectorFragment = Builder().build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The row style is taken from the common styles under this screen's configType. The
        // adapter receives this fragment as its selection listener.
        languagesAdapter = LanguagesAdapter(
                middle.repository.commonStyles.let {
                    it.requireConfigStyle(configType).getContentStyle("language_item_:language_item")
                },
                this
        )
        // On recreation the saved bundle is handed to the adapter before any view exists.
        savedInstanceState?.let {
            languagesAdapter.restoreState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_language_selector, container, false)
    }

    /**
     * The adapter reports the chosen ISO code, and the header title is fetched in that language,
     * so the prompt switches as rows are picked.
     */
    override fun onLanguageSelected(languageIso: String) {
        headerView.setTitle(I18N.get().getChooseLanguageTitle(languageIso))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter writes into the same bundle that onCreate later passes back to restoreState.
        languagesAdapter.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen style here comes from lobbyRepository, while the row style in onCreate comes
        // from repository.
        val style = middle.lobbyRepository.commonStyles.requireConfigStyle(configType)
        StyleHelper.applyViewStyle(view, style)

        // The mode value 1 is passed to the header as it stands. The header drops its user buttons (32): this screen,
        // shown before the lobby, serves no login or registration.
        headerView.addMode(HeaderView.MODE_TITLE)
        headerView.removeMode(HeaderView.MODE_USER_BUTTONS)

        (requireViewById(R.id.recyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = languagesAdapter
        }

        (requireViewById(R.id.ok_btn) as Button).apply {
            setOnClickListener {
                // LocaleManager exists only from API 33 (TIRAMISU); on older versions no app
                // locale is set here, and only the presenter is told.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The locale list is built from the selected ISO code; for example, "de" gives
                    // a list of one German locale.
                    val appLocale: LocaleList = LocaleList.forLanguageTags(languagesAdapter.getSelectedLanguage().isoCode)
                    (requireContext().getSystemService(Context.LOCALE_SERVICE) as LocaleManager).applicationLocales = appLocale
                }
                // Runs after the locale is applied; if the presenter is null, nothing more
                // happens.
                presenter?.selectLanguageClicked(languagesAdapter.getSelectedLanguage())
            }
            StyleHelper.applyButtonStyle(
                    this,
                    style.getContentStyle("button:ok_button"),
                    true
            )
        }
    }

    /**
     * This key selects both the screen style and the row style.
     */
    override val configType = "screen_language:language_selector"

    override fun showLanguages(languages: List<Language>) {
        languagesAdapter.setLanguages(languages)
    }

    /**
     * requireNotNull throws IllegalArgumentException if the navigator is not yet set when the
     * presenter is created.
     */
    override fun createPresenter(savedInstanceState: Bundle?) =
            LanguageSelectorPresenter(this, requireNotNull(navigator), middle)
}

/*
 * Serves the language selector. Each onResume pushes the supported languages to the view. A chosen
 * language is stored, the middle layer is invalidated, the splash screen is started and games from
 * previous builds are downloaded. Header callbacks are empty.
 */
package com.bralevo.unified.language

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.language.Language
import com.bralevo.unified.header.HeaderPresenter

class LanguageSelectorPresenter(
        view: LanguageSelectorContract.View,
        navigator: LanguageSelectorContract.Navigator,
        private val middleLayer: MiddleLayer
) : HeaderPresenter<LanguageSelectorContract.View, LanguageSelectorContract.Navigator>(view, navigator), LanguageSelectorContract.Presenter {

    override fun onResume() {
        super.onResume()

        view.showLanguages(middleLayer.languageManager.getSupportedLanguages())
    }

    /**
     * The steps run in this order: store the language, invalidate the middle layer, start the
     * splash screen (its activity finishes itself), then start the download of games from previous
     * builds.
     */
    override fun selectLanguageClicked(language: Language) {
        middleLayer.languageManager.selectLanguage(language)
        middleLayer.invalidate()
        navigator?.startSplashScreen()
        middleLayer.gameLayer.downloadGamesFromPreviousBuilds()
    }

    /**
     * This and the following header callbacks do nothing on this screen.
     */
    override fun backButtonClicked() {
    }

    override fun depositButtonClicked() {
    }

    override fun headerClicked() {
    }

    override fun joinNowButtonClicked() {
    }

    override fun loginButtonClicked() {
    }

    override fun onMenuButtonClicked() {
    }

    override fun onSearchQueryEntered(query: String?) {
    }
}

/*
 * Declares the MVP roles of the language selector. The navigator adds a splash-screen start to
 * header navigation, the view receives the language list, and the presenter handles the chosen
 * language alongside the header actions.
 */
package com.bralevo.unified.language

import com.bralevo.middle.language.Language
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

class LanguageSelectorContract {
    interface Navigator: HeaderContract.Navigator {
        fun startSplashScreen()
    }

    interface View: IView {
        fun showLanguages(languages: List<Language>)
    }

    interface Presenter: HeaderContract.Presenter {
        fun selectLanguageClicked(language: Language)
    }
}

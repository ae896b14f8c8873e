/*
 * On each resume, builds a map of per-technology game and GLU versions from the game-content
 * config and passes it to the view with the app's about info. Settings and technology settings are
 * read once, at construction.
 */
package com.bralevo.unified.about

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.GameTechnologySettings
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.header.HeaderPresenter

class AboutPresenter(
        view: AboutContract.View,
        navigator: AboutContract.Navigator,
        middleLayer: MiddleLayer
) : HeaderPresenter<AboutContract.View, AboutContract.Navigator>(view, navigator), AboutContract.Presenter {

    private val settings: Settings = middleLayer.settings
    private val gameTechnologySettings: GameTechnologySettings = middleLayer.repository.configs.gameContent.gameTechnologiesSettings

    override fun onResume() {
        // LinkedHashMap keeps insertion order, so the view lists the entries in the order the
        // technologies are iterated.
        val gameVersions = LinkedHashMap<String, String>()
        for(entry in gameTechnologySettings.entries) {
            // A null gamesVersion becomes "", which the view then omits. A non-null GLU list such
            // as ["1.0","2.0"] adds "<key> GLU version" = "1.0,2.0".
            gameVersions[entry.key + " games version"] = entry.value.setting.gamesVersion?:""
            entry.value.setting.gluVersion?.also { gluVersion ->
                gameVersions[entry.key + " GLU version"] = gluVersion.joinToString(",")
            }
        }
        // This throws if settings has no about info.
        view.showInfo(settings.aboutInfo!!, gameVersions)
    }
}

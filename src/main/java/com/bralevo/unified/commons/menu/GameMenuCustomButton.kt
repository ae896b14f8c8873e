/*
 * Builds one custom game-menu button from a JSON node. It reads localized captions, per-state
 * images with rewritten paths, and the modes the button is available in. The constructor parses
 * the node right away. The getters then resolve a caption by language, an image by state, and a
 * visibility from the modes.
 */
package com.bralevo.unified.commons.menu

import com.bralevo.unified.commons.model.filter.Visibility
import com.bralevo.unified.utils.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * A null language keeps the "en" default.
 */
class GameMenuCustomButton(language: String?, gameCode: String, pathToResources: String, model: JSONObject) {
    enum class ButtonState(val stateName: String) {
        ENABLED("enabled"),
        PRESSED("pressed"),
        DISABLED("disabled")
    }

    private var id: String? = null
    private val captions = HashMap<String, String>()
    private val images = HashMap<String, String>()
    private val modes = HashSet<String>()
    private var language = "en"

    init {
        if (language != null) {
            this.language = language
        }
        // A JSONException is only logged. Fields parsed before the failing key stay set, the rest
        // stay empty, and the object is still built.
        try {
            parseButton(gameCode, pathToResources, model)
        } catch (e: JSONException) {
            Logger.d(TAG, "Wrong JSON for custom game BUTTON")
            Logger.e(e)
        }
    }

    @Throws(JSONException::class)
    private fun parseButton(gameCode: String, pathToResources: String, model: JSONObject) {
        // Every key is optional; a missing one leaves its default (null id, empty map or set).
        if (model.has(ID)) {
            id = model.getString(ID)
        }
        if (model.has(CAPTIONS)) {
            val captionsNode = model.getJSONObject(CAPTIONS)
            val langCodes = captionsNode.keys()
            while (langCodes.hasNext()) {
                val langCode = langCodes.next()
                captions[langCode] = captionsNode.getString(langCode)
            }
        }
        if (model.has(IMAGES)) {
            val imagesNode = model.getJSONObject(IMAGES)
            val keysIter = imagesNode.keys()
            while (keysIter.hasNext()) {
                val key = keysIter.next()
                val value = imagesNode.getString(key)
                // Strips "../<gameCode>/resources" and prefixes the resource path. With gameCode
                // "g1", value "../g1/resources/img/b.png" and path "/res" the result is
                // "/res/img/b.png".
                val image = value.replace("../" + gameCode + "/resources", "")
                images[key] = pathToResources + image
            }
        }
        if (model.has(AVAILABLE_IN_MODE)) {
            val availableInMode = model.getJSONArray(AVAILABLE_IN_MODE)
            var i = 0
            val length = availableInMode.length()
            while (i < length) {
                // The set drops duplicate modes.
                modes.add(availableInMode.getString(i))
                i++
            }
        }
    }

    fun getCaption(): String? = getCaptionForLanguage(language)
    fun getCaptionForLanguage(languageCode: String?): String? {
        // Falls back to the "en" caption, then null. A null code goes straight to "en".
        return captions[languageCode] ?: captions["en"]
    }

    fun getDefaultImage(): String? = images[ButtonState.ENABLED.stateName]
    /**
     * A button with no id yields "user_button_null".
     */
    val idForMessengerAction: String
        get() = "user_button_$id"

    // Bare file name of the state image, without directory and extension
    fun getImageForState(state: ButtonState): String {
        // Throws if the state has no image. Tracing "/a/b/on.png": the last slash is at 4, the
        // name starts at 5, giving "on.png", then "on". Without a slash the whole path is used.
        // The replace calls remove ".png" or ".jpg" anywhere in the name, not only at the end.
        val imagePath = images[state.stateName]!!
        var imageName = imagePath
        var namePosition = imageName.lastIndexOf("/")
        if (namePosition < 0) {
            namePosition = 0
        } else {
            namePosition++
        }
        imageName = imageName.substring(namePosition, imageName.length)
        return imageName.replace(".png", "")
            .replace(".jpg", "")
    }

    val visibility: Visibility
        get() = if (modes.contains("REAL") && modes.contains("FUN")) {
            Visibility.all
        } else if (modes.contains("REAL")) {
            Visibility.loggedIn
        } else Visibility.loggedOut

    companion object {
        private const val TAG = "GameMenuCustomButton"
        private const val ID = "id"
        private const val CAPTIONS = "captions"
        private const val IMAGES = "images"
        private const val AVAILABLE_IN_MODE = "availableInMode"
    }
}

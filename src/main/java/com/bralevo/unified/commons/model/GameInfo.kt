/*
 * Describes one game as a Gson-mapped, Parcelable model holding its ids, engine type, integration
 * type, technology string, bet data and categories. The JSON keys come from the @SerializedName
 * annotations. The nested enums turn raw values into behaviour: IntegrationType carries
 * per-integration capability flags, and GameTechnology maps the stored technology string back to a
 * constant that has a messaging flag. create builds a minimal instance for callers that know only
 * an id and an engine type. Every property is an open var, so subclasses can override it.
 */
package com.bralevo.unified.commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem
import kotlinx.android.parcel.Parcelize

@Parcelize
open class GameInfo(
    @SerializedName(value = "game_id")
    open var id: String = "",

    @SerializedName(value = "engine_type")
    @GameEngine.Type
    open var engineType: Int = 0,

    @SerializedName(value = "integration_type")
    open var integrationType: IntegrationType? = null,

    @SerializedName(value = "game_type")
    open var gameType: String? = null,

    @SerializedName(value = "live_game_id")
    open var liveGameId: String? = null,

    @SerializedName(value = "table_id")
    open var tableId: String? = null,

    @SerializedName(value = "network_id")
    open var networkId: String? = null,

    @SerializedName(value = "physical_table_id")
    open var physicalTableId: String? = null,

    @SerializedName(value = "filter:filter_")
    override var filter: Filter? = null,

    @SerializedName("game_provider")
    open var gameProvider: GameProvider? = null,

    @SerializedName(value = "fun_mode_disabled")
    open var isFunModeDisabled: Boolean = false,

    @SerializedName(value = "game_url")
    open var gameURL: String? = null,

    @SerializedName(value = "jackpot_ids")
    open var jackpotIds: List<String>? = null,

    open var categories: MutableList<String>? = null,

    @SerializedName(value = "title")
    open var title: String = "",

    @SerializedName(value = "lines")
    open var lines: String = "",

    @SerializedName(value = "betPerLine")
    open var betPerLine: List<Long>? = null,

    @SerializedName(value = "formattedBetPerLine")
    open var formattedBetPerLine: String? = null,

    @SerializedName(value = "game_technology")
    open var gameTechnology: String = GameTechnology.NULL.value,

    @SerializedName(value = "external_game_id")
    open var externalGameId: String = ""

) : Parcelable, FilteredItem {
    // gameType is stored as a plain String, so these constants only supply the strings to compare
    // it with; the value is never converted to this enum.
    enum class GameType(val value: String) {
        SLOT("slot"),
        LIVE("live");
    }

    // The list is created on the first add, so a categories value left null (for example, absent
    // from the JSON) becomes a one-element list. Duplicate categories are kept.
    fun addCategory(category: String) {
        if (categories == null) {
            categories = ArrayList<String>()
        }
        categories?.add(category)
    }


    // value is the string form kept in gameTechnology. BINGO is the only constant whose
    // canShowNativeIMSMessages is false.
    enum class GameTechnology(val value: String, val canShowNativeIMSMessages: Boolean) {
        BINGO("bingo", false),
        BINGO_SLOTS("bingo_slots", true),
        NGM_HTML("ngm_html", true),
        NGM("ngm", true),
        GPAS("gpas", true),
        LIVE("live", true),
        QSP("qsp", true),
        AGS("ags", true),
        NULL("null", true);

        companion object {
            /**
             * Matching ignores case, and a null or unknown string falls back to NULL. For example,
             * "NGM_HTML" gives NGM_HTML, while "flash" gives NULL, which still allows native
             * messages.
             */
            fun fromString(string: String?): GameTechnology = values().firstOrNull { it.value.equals(string, true) } ?: NULL
        }
    }


    // Gson maps the JSON string "skywind" to SKYWIND. Gson's enum adapter reads any other string
    // as null.
    @Suppress("unused")
    enum class GameProvider {
        @SerializedName(value = "skywind")
        SKYWIND
    }

    // Each integration carries six flags that callers can read instead of switching on the
    // constant. The JSON name for each constant comes from its @SerializedName.
    enum class IntegrationType(val isWrapperAllowed: Boolean,
                               val isNativeLoadingScreenAllowed: Boolean,
                               val isHtcmdAllowed: Boolean,
                               val isSendStringCommands: Boolean,
                               val isRealityCheckAllowed: Boolean,
                               val isCloseRequestNeeded: Boolean) {

        @SerializedName(value = "redirect")
        REDIRECT(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = true,
            isHtcmdAllowed = true,
            isSendStringCommands = true,
            isRealityCheckAllowed = false,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "ucip")
        UCIP(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = true,
            isHtcmdAllowed = false,
            isSendStringCommands = true,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = true
        ),

        @SerializedName(value = "igt")
        IGT(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = false,
            isHtcmdAllowed = false,
            isSendStringCommands = true,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "sg")
        SG(
            isWrapperAllowed = false,
            isNativeLoadingScreenAllowed = true,
            isHtcmdAllowed = true,
            isSendStringCommands = true,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "netent")
        NET_ENT(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = false,
            isHtcmdAllowed = true,
            isSendStringCommands = false,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "evolution")
        EVOLUTION(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = false,
            isHtcmdAllowed = true,
            isSendStringCommands = false,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "protocol")
        PROTOCOL(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = true,
            isHtcmdAllowed = false,
            isSendStringCommands = true,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "bingo")
        BINGO(
            isWrapperAllowed = false,
            isNativeLoadingScreenAllowed = false,
            isHtcmdAllowed = true,
            isSendStringCommands = true,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        ),

        @SerializedName(value = "socket")
        SOCKET(
            isWrapperAllowed = true,
            isNativeLoadingScreenAllowed = true,
            isHtcmdAllowed = false,
            isSendStringCommands = true,
            isRealityCheckAllowed = true,
            isCloseRequestNeeded = false
        );
    }

    companion object {
        /**
         * Only the id, the engine type and SOCKET are set, and every other property keeps its
         * default. For example, title is "" and gameTechnology is the string "null".
         */
        fun create(gameId: String, @GameEngine.Type engineType: Int): GameInfo =
            GameInfo(id = gameId, engineType = engineType, integrationType = IntegrationType.SOCKET)
    }
}

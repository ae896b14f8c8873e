/*
 * Holds lobby style keys as compile-time constants; each value has the form kind:name, where kind
 * is panel_segment, imageview or label.
 */
package com.bralevo.middle.model.config.lobby.style

class StyleNames {
    companion object {
        /**
         * STYLE_REGULATIONS_LABEL is this value plus a _label suffix, so the two keys never match
         * each other.
         */
        const val STYLE_REGULATIONS = "panel_segment:segment_regulation"
        const val STYLE_NAME = "panel_segment:user_name_label"
        const val STYLE_ICON = "imageview:icon"
        const val STYLE_KEY = "label:key"
        const val STYLE_VALUE = "label:value"
        const val STYLE_TIME = "panel_segment:segment_clock"
        const val STYLE_DATE = "panel_segment:segment_date"
        const val STYLE_TIMER = "panel_segment:segment_session_timer"
        const val STYLE_GAME_SESSION_TIMER = "panel_segment:segment_game_session_timer"
        const val STYLE_GAME_HISTORY = "panel_segment:segment_game_history"
        const val STYLE_GAME_NET_POSITION = "panel_segment:segment_game_net_position"
        const val STYLE_REGULATIONS_LABEL = "panel_segment:segment_regulation_label"
        const val STYLE_GAME_SEARCH = "panel_segment:segment_game_search"
        /**
         * Uses the same kind:name form as the other keys, although its constant name has no STYLE_
         * prefix.
         */
        const val FILTERS_BADGE = "imageview:filters_badge"
    }
}

/*
 * Declares the two sides of the filter dialog: the view shows filter state, keyed by section name
 * and ContentRule, plus controls for reset, exit and a games count, while the presenter receives
 * lifecycle, apply, dismiss and toggle events.
 */
package com.bralevo.unified.main.gamelist.filters

import com.bralevo.middle.model.config.lobby.ContentRule

interface FilterDialogContract {

    interface View {
        fun setFilterState(sectionName: String, key: ContentRule, value: Boolean)
        fun setFilterState(section: String, stateMap: Map<ContentRule, Boolean>)
        fun setFilterState(stateMap: Map<String, Map<ContentRule, Boolean>>)
        fun disableReset(disable: Boolean)
        fun disableExit(disable: Boolean)
        fun hideGamesCount()
        fun allowExit(allow: Boolean)
        fun showGamesCount(count: Int)
    }

    interface Presenter {
        fun onViewCreated()
        fun onResume()
        fun onPause()
        fun onApply()
        fun onDismiss()
        /**
         * The returned Boolean is the filter's new selected state, which callers can apply
         * directly to the toggled item.
         */
        fun onFilterStateChanged(sectionName: String, filter: ContentRule) : Boolean
        fun reset()
        fun onConfigurationChanged()
        fun getFilterName(sectionName: String, name: String) : String
        fun getSectionType(name: String) : String
    }

}

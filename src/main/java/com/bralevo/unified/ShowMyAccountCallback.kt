/*
 * Called with a URL, it may first highlight the account item in bottom navigation. It then builds
 * a menu-backed external page for that URL with the localized account title, the open-account
 * action and no search. That page replaces the current fragment with a slide animation and goes on
 * the back stack.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.externalpage.ExternalPageFragment

class ShowMyAccountCallback(
        private val selectBottomNavigationItem: Boolean,
        private val activity: MainActivity
) : ((String) -> Unit) {

    override fun invoke(it: String) {
        if (selectBottomNavigationItem) {
            activity.selectBottomNavigationItem(Action.OpenAccount)
        }
        val fragment = ExternalPageFragment.builderWithMenu().apply {
            withTitle(I18N.get("LOBBY_MY_ACCOUNT_SCREEN_TITLE"))
            withUrl(it)
            withAction(Action.OpenAccount)
            noSearch()
        }.build()
        activity.replaceFragment(fragment, slideAnimate = true, addToBackStack = true)
    }
}

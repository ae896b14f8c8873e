/*
 * Called with a URL, it builds an external page fragment from the stored title and no-deposit
 * flag. With addToBackStack set, the fragment is added under backStackName; otherwise it replaces
 * the current fragment.
 */
package com.bralevo.unified

import com.bralevo.unified.externalpage.ExternalPageFragment

class ShowExternalPageCallback(
        private val title: String,
        private val noDeposit: Boolean,
        private val addToBackStack: Boolean,
        private val activity: MainActivity,
        private val backStackName: String
) : ((String) -> Unit) {

    override fun invoke(it: String) {
        val fragment = ExternalPageFragment.forUrl(title, it, noDeposit, withBack = addToBackStack)
        if (addToBackStack) {
            activity.addFragment(fragment, backStackName, true, true)
        } else {
            activity.replaceFragment(fragment)
        }
    }
}

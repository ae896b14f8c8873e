/*
 * Takes a URL string, copies the stored page params with that URL, and adds an external page
 * fragment built from them to the activity.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.externalpage.ExternalPageFragment

internal class OpenUrlCallback(
    private val pageParams: ExternalPageParams,
    private val activity: BaseActivity
) {
    operator fun invoke(it: String) {

        val params = pageParams.copy(url = it)

        activity.addFragment(ExternalPageFragment.forParams(params), true)
    }
}

/*
 * Contract for a menu fragment that receives item clicks, with optional data and name, and exposes
 * itself as a Fragment.
 */
package com.bralevo.unified

import androidx.fragment.app.Fragment
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.ActionData

interface HtmlMenuFragmentInterface {
    fun onMenuItemClick(action: Action, data: ActionData?, name: String?)
    fun getFragment(): Fragment
}

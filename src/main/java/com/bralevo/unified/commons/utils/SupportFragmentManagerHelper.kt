/*
 * Tracks every fragment reported as attached, once this object is registered as fragment lifecycle
 * callbacks on a FragmentManager. Attach adds a fragment to a shared list and detach removes it.
 * The query methods read that list and return a copy, filtered either by owning manager or by
 * class. The list is not synchronized, so it is only as consistent as the thread that delivers the
 * callbacks.
 */
package com.bralevo.unified.commons.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bralevo.unified.utils.Logger
import java.util.LinkedList

class SupportFragmentManagerHelper : FragmentManager.FragmentLifecycleCallbacks() {

    companion object {
        private const val LOG_TAG = "SupportFragmentManagerHelper"
    }

    /**
     * The list holds fragments in attach order. It can contain the same fragment twice if attach
     * is reported twice, because remove() deletes only one occurrence.
     */
    private val fragmentList: MutableList<Fragment> = LinkedList()

    fun getAllFragments(): List<Fragment> {
        // The copy lets callers iterate even while later attach or detach callbacks change the
        // list.
        return if (fragmentList.isEmpty()) emptyList() else ArrayList(fragmentList)
    }

    fun getAllFragmentsByManager(fragmentManager: FragmentManager): List<Fragment> {
        val filteredList: MutableList<Fragment> = LinkedList()
        for (fragment in fragmentList) {
            // A fragment that has no manager at this moment does not match.
            if (fragment.fragmentManager == fragmentManager) {
                filteredList.add(fragment)
            }
        }
        return filteredList
    }

    /**
     * The match uses isInstance, so subclasses of the given class are included as well.
     */
    fun <T : Fragment?> getAllFragmentsByType(fragmentClass: Class<T>): List<T> {
        val filteredList: MutableList<T> = LinkedList()
        for (fragment in fragmentList) {
            if (fragmentClass.isInstance(fragment)) {
                val castedFragment = fragmentClass.cast(fragment)
                filteredList.add(castedFragment!!)
            }
        }
        return filteredList
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        fragmentList.add(f)
        Logger.d("onFragmentAttached: new fragment count is " + fragmentList.size)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        fragmentList.remove(f)
        Logger.d("onFragmentDetached: new fragment count is " + fragmentList.size)
    }
}

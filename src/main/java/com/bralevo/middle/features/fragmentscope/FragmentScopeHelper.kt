/*
 * Keeps a short in-memory log of (class, scope) pairs and uses it to decide whether the licensee
 * dialog must be shown when the fragment scope changes. isRequired appends each call's pair to the
 * log and trims the log only while the dialog is enabled. It returns true only for a logged-in
 * user entering a specified scope that differs from the newest specified one logged. getLastScope
 * reads the log backwards, and getScopeForLogin builds on it.
 */
package com.bralevo.middle.features.fragmentscope

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.model.LicenseeSettings
import java.util.LinkedList

object FragmentScopeHelper {
    private val lastScopeLog = LinkedList<Pair<Class<*>, FragmentScope>>()
    private const val MAX_SIZE = 10

    // Once the log is full, drop the oldest entries until half of it remains
    private fun clearScopeIfRequired() {
        if (lastScopeLog.size >= MAX_SIZE) {
            while (lastScopeLog.size > MAX_SIZE / 2) {
                lastScopeLog.poll()
            }
        }
    }

    /**
     * Newest-first search; e.g. log [A:CASINO, B:NOT_SPECIFIED] returns CASINO, and an empty log
     * returns NOT_SPECIFIED.
     */
    fun getLastScope(excludeClazz: Class<*>? = null): FragmentScope =
        lastScopeLog.listIterator(lastScopeLog.size).run {
            var scope: Pair<Class<*>, FragmentScope>? = null
            while (hasPrevious()) {
                previous().run {
                    if (first != excludeClazz && second != FragmentScope.NOT_SPECIFIED) {
                        scope = this
                    }
                }

                if (scope != null) {
                    break
                }
            }
            scope
        }?.second ?: FragmentScope.NOT_SPECIFIED

    fun getScopeForLogin(openGameAfterLogin: Boolean, clazz: Class<*>? = null) =
        when {
            // Without clazz, the newest entry's class is excluded, so the log must not be empty.
            openGameAfterLogin -> FragmentScope.CASINO
            else -> getLastScope(clazz ?: lastScopeLog.last.first)
        }

    fun isEnabled(licenseeSettings: LicenseeSettings) =
        licenseeSettings.licenseeDialog?.enabled == true

    fun isRequired(
        scope: FragmentScope,
        middle: MiddleLayer,
        clazz: Class<*>
    ): Boolean {
        val isDialogEnabled = isEnabled(middle.repository.licenseeSettings)
        if (!isDialogEnabled) {
            lastScopeLog.offer(clazz to scope)
            return false
        }

        clearScopeIfRequired()

        // Compares before appending, so getLastScope still reflects earlier history.
        if (scope != FragmentScope.NOT_SPECIFIED && scope != getLastScope()) {
            lastScopeLog.offer(clazz to scope)
            if (middle.userService.userState.isLoggedIn) {
                return true
            }
        }
        lastScopeLog.offer(clazz to scope)

        return false
    }
}

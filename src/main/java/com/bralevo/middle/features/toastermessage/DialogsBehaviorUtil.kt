/*
 * Tracks whether any modal dialog is on screen and publishes that as an observable flag. Callers
 * report each show and hide with a tag. The tags sit in one set shared by both FragmentManager
 * overloads. A hide turns the flag off only when no remembered tag is still found in the given
 * FragmentManager.
 */
package com.bralevo.middle.features.toastermessage

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object DialogsBehaviorUtil {
    private val modalDialogBehaviorSubject = BehaviorSubject.createDefault(false)
    private val tagsSet = mutableSetOf<String>()

    fun getDialogStatus(): Observable<Boolean> {
        // Starts at false and drops repeated values, so subscribers see only changes.
        return modalDialogBehaviorSubject.distinctUntilChanged().toFlowable(BackpressureStrategy.BUFFER).toObservable()
    }

    fun getDialogStatusValue() = modalDialogBehaviorSubject.value

    fun setDialogStatus(isShown: Boolean) {
        modalDialogBehaviorSubject.onNext(isShown)
    }

    fun setDialogStatus(isShown: Boolean, fragmentManager: android.app.FragmentManager, tag: String) {
        if (isShown) {
            tagsSet.add(tag)
        } else {
            tagsSet.remove(tag)
        }

        modalDialogBehaviorSubject.onNext(isShown)

        val status = if (checkPreviousDialogs(fragmentManager) && !isShown) {
            true
        } else {
            isShown
        }
        modalDialogBehaviorSubject.onNext(status)
    }

    fun setDialogStatus(isShown: Boolean, fragmentManager: androidx.fragment.app.FragmentManager, tag: String?) {

        if (isShown) {
            tag?.let { tagsSet.add(it) }
        } else {
            // A null tag is never added, so hiding with a null tag removes nothing.
            tagsSet.remove(tag)
        }

        // A previously shown dialog still on screen keeps the modal status on
        val status = if (checkPreviousDialogs(fragmentManager) && !isShown) {
            true
        } else {
            isShown
        }
        modalDialogBehaviorSubject.onNext(status)
    }

    private fun checkPreviousDialogs(fragmentManager: android.app.FragmentManager): Boolean {
        return tagsSet.any {
            fragmentManager.findFragmentByTag(it) != null
        }
    }

    private fun checkPreviousDialogs(fragmentManager: androidx.fragment.app.FragmentManager): Boolean {
        // Runs after the closing dialog's own tag is removed, so it counts only other dialogs:
        // with a and b shown, hiding b while a is still attached gives true.
        return tagsSet.any {
            fragmentManager.findFragmentByTag(it) != null
        }
    }
}

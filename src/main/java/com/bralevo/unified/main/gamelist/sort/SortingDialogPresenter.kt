/*
 * Keeps the dialog's sorting choice in a companion map that all presenter instances share. The map
 * is filled from the stored sorting when empty and cleared on dismiss, so a choice not yet applied
 * survives recreating the presenter. Picking an option makes it the only true entry, and the
 * view's exit stays disabled while the choice matches the stored one. Applying saves a copy to
 * settings, refilters games on the IO dispatcher, emits them to the game list flow and sends an
 * analytics event.
 */
package com.bralevo.unified.main.gamelist.sort

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc presenter for a sorting dialog
 */

class SortingDialogPresenter(
    private val middleLayer: MiddleLayer,
    private val view: OrderDialogContract.View,
    private val uiScope: CoroutineScope
) : OrderDialogContract.Presenter {

    /**
     * Starts true and changes only in onPause and onResume.
     */
    var paused = true

    init {
        sortingMap = sortingMap ?: ContentManaging.getSorting(middleLayer).toMutableMap()
    }

    override fun onViewCreated() {
        view.showSorting(sortingMap!!)
        view.disableExit(!isStateChanged)
    }

    val isStateChanged: Boolean
        get() {
            if (sortingMap == null) {
                return false
            }
            // Only keys of the stored sorting are compared: stored {date=true} against picked
            // {date=false, name=true} gives true.
            for ((key, v) in ContentManaging.getSorting(middleLayer)) {
                if (sortingMap!![key] != v) return true
            }
            return false
        }

    override fun onConfigurationChanged() {
        view.showSorting(sortingMap!!)
    }

    override fun onDismiss() {
        sortingMap = null
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun onApply() {
        middleLayer.settings.mainScreenSortState = sortingMap!!.toMutableMap()
        // Because this Job is in the context, the IO block runs as its child rather than as a
        // child of the launched coroutine.
        val context = Dispatchers.IO + Job()
        uiScope.launch {
            try {
                withContext(context) {
                    val filteredGames = ContentManaging.getFilteredGames(middleLayer)
                    if (filteredGames.isNotEmpty()) {
                        GameListInteractor.getGamesContentStateFlow().emit(filteredGames)
                    }
                }
            } catch (e: Throwable) {
                // failures are only logged; cancellations are wrapped to show where they came from
                if (e is CancellationException) {
                    Logger.e(CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e))
                } else {
                    Logger.e(e)
                }
            }
        }

        // Sent right after the launch, without waiting for the refilter, and joinToString
        // separates the picked keys with ", ".
        middleLayer.analytics.sendEvent(
                Events.just("sorting_applied")
                        .withPlaceholder("{sorting}",
                                sortingMap!!.filter { it.value }.keys.joinToString()))
    }

    override fun onSortingStateChanged(name: String) {
        sortingMap?.let {
            // Picking the option that is already true does nothing, while {date=true, name=false}
            // with "name" becomes {date=false, name=true}.
            if (!it[name]!!) {
                it.forEach { (name, _) -> sortingMap!![name] = false }
                it[name] = true
                view.updateSorting(sortingMap!!)
                view.disableExit(!isStateChanged)
            }
        }
    }

    companion object {
        var sortingMap: MutableMap<String, Boolean>? = null
    }
}

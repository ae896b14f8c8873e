/*
 * Looks up the ViewModelStore lazily, calling the owner producer on each invoke and reading its
 * viewModelStore.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

/*
 * Creates the two leaderboard view models and passes each one the application and game code, which
 * the no-argument default factory cannot supply.
 */
package com.bralevo.unified.leaderboard

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bralevo.unified.leaderboard.dialog.LeaderBoardDialogViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel

class LeaderBoardViewModelFactory(val gameCode: String, val application:Application) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       // Classes are matched by exact equality, so a subclass of either view model falls through
       // to the else branch.
       return when(modelClass){
            LeaderBoardViewModel::class.java -> LeaderBoardViewModel(application, gameCode) as T
           LeaderBoardDialogViewModel::class.java -> LeaderBoardDialogViewModel(application, gameCode) as T
            else -> null as T
        }
    }
}

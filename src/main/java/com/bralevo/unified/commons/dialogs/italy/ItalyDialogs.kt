/*
 * Declares the dialogs of the Italy flow, each shown on an AppCompatActivity. The four bring-money
 * dialogs and the mode chooser read a shared ItalyModel and report the user's answer as a Flow of
 * events, while the limit, transaction-result and auto-play dialogs return nothing to the caller.
 */
package com.bralevo.unified.commons.dialogs.italy

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow

interface ItalyDialogs {

    fun showBringFsbDialog(
        activity: AppCompatActivity,
        model: ItalyModel
    ): Flow<BringMoneyEvent>

    fun showBringRealMoneyDialog(
        activity: AppCompatActivity,
        model: ItalyModel
    ): Flow<BringMoneyEvent>

    fun showBringGameBonusDialog(
        activity: AppCompatActivity,
        model: ItalyModel
    ): Flow<BringMoneyEvent>

    fun showBringMultiBonusesDialog(
        activity: AppCompatActivity,
        model: ItalyModel
    ): Flow<BringMoneyEvent>

    fun showModeChooseDialog(
        activity: AppCompatActivity,
        model: ItalyModel
    ): Flow<ModeChooseEvent>

    fun showReachedLimitDialog(activity: AppCompatActivity, limit: Long)

    fun showTransactionResult(activity: AppCompatActivity, cents: Long, sessionCode: String)

    fun showAutoPlayConfirmDialog(activity: AppCompatActivity)
}

/*
 * Registers BalancePopupDialog with Dagger Android so that an injector is generated for it.
 */
package com.bralevo.unified.dialogs.balancepopup.di

import com.bralevo.unified.dialogs.balancepopup.BalancePopupDialog

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface BalancePopupDialogModule {
    @ContributesAndroidInjector
    fun contributesInjector(): BalancePopupDialog
}

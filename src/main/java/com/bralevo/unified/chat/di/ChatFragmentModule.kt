/*
 * Registers a Dagger Android injector so that ChatFragment instances receive member injection.
 */
package com.bralevo.unified.chat.di

import com.bralevo.unified.chat.ChatFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ChatFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): ChatFragment
}

/*
 * Registers a Dagger Android injector for ChatActivity and pulls in the injector bindings from
 * ChatFragmentModule.
 */
package com.bralevo.unified.chat.di

import com.bralevo.unified.chat.ChatActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        ChatFragmentModule::class
    ]
)
interface ChatActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): ChatActivity
}

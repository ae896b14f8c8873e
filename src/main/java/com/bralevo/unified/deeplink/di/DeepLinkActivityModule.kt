/*
 * Dagger generates from this a subcomponent and injector for DeepLinkActivity, with no extra
 * modules.
 */
package com.bralevo.unified.deeplink.di

import com.bralevo.unified.deeplink.DeepLinkActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface DeepLinkActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): DeepLinkActivity
}

/*
 * Dagger module that generates an Android injector for MaintenanceActivity. It includes
 * ExternalPageFragmentModule so the fragment's bindings are available to it.
 */
package com.bralevo.unified.maintenance.di

import com.bralevo.unified.externalpage.di.ExternalPageFragmentModule
import com.bralevo.unified.maintenance.MaintenanceActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ExternalPageFragmentModule::class])
internal interface MaintenanceActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): MaintenanceActivity
}

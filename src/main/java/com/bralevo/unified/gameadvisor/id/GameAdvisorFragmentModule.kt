package com.bralevo.unified.gameadvisor.id

import com.bralevo.unified.gameadvisor.GameAdvisorFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface GameAdvisorFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): GameAdvisorFragment
}

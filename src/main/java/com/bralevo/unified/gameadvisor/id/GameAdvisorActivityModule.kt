package com.bralevo.unified.gameadvisor.id

import com.bralevo.unified.gameadvisor.GameAdvisorActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [
    GameAdvisorFragmentModule::class
])
interface GameAdvisorActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): GameAdvisorActivity
}

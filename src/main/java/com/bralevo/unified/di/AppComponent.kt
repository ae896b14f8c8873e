/*
 * Dagger builds one component from all listed modules: AndroidSupportInjectionModule provides the
 * injector maps dagger.android needs, AppModule supplies the process-wide objects, and each
 * activity module adds its generated injectors. Build it through Builder, giving both the
 * application and an AppModule, then call inject on the LobbyApplication so the application's own
 * injected members are filled.
 */
package com.bralevo.unified.di

import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.chat.di.ChatActivityModule
import com.bralevo.unified.deeplink.di.DeepLinkActivityModule
import com.bralevo.unified.externalpage.di.ExternalPageActivityModule
import com.bralevo.unified.gameadvisor.id.GameAdvisorActivityModule
import com.bralevo.unified.gamedetails.di.GameDetailsActivityModule
import com.bralevo.unified.ingamelobby.di.InGameLobbyActivityModule
import com.bralevo.unified.language.di.LanguageSelectorActivityModule
import com.bralevo.unified.login.di.LoginActivityModule
import com.bralevo.unified.maintenance.di.MaintenanceActivityModule
import com.bralevo.unified.splashscreen.certification_screen.di.CertificationActivityModule
import com.bralevo.unified.splashscreen.configschooser.di.ConfigsChooserActivityModule
import com.bralevo.unified.splashscreen.di.SplashScreenActivityModule
import com.bralevo.unified.submenu.di.SubmenuActivityModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application's root component: one MiddleLayer and one UnifiedLobby for the whole process,
 * and an injector for every activity and fragment the activity modules contribute.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        MainActivityModule::class,
        ChatActivityModule::class,
        ExternalPageActivityModule::class,
        GameAdvisorActivityModule::class,
        GameDetailsActivityModule::class,
        InGameLobbyActivityModule::class,
        LoginActivityModule::class,
        MaintenanceActivityModule::class,
        SubmenuActivityModule::class,
        LanguageSelectorActivityModule::class,
        SplashScreenActivityModule::class,
        ConfigsChooserActivityModule::class,
        CertificationActivityModule::class,
        DeepLinkActivityModule::class
    ]
)
/**
 * Extending AndroidInjector supplies inject(LobbyApplication), which fills the application's
 * injected members.
 */
interface AppComponent : AndroidInjector<LobbyApplication> {

    @Component.Builder
    interface Builder {
        /**
         * The application instance becomes a binding that any provider can request by the
         * LobbyApplication type.
         */
        @BindsInstance
        fun application(application: LobbyApplication): Builder

        /**
         * AppModule takes a constructor argument, so Dagger cannot create it and it must be passed
         * here.
         */
        fun appModule(appModule: AppModule): Builder

        /**
         * Fails with an IllegalStateException when application or appModule was not supplied.
         */
        fun build(): AppComponent
    }
}

/*
 * Wires the app's dependency injection: a Builder collects an AppModule and a LobbyApplication,
 * and build() returns an AppComponentImpl that holds one shared MiddleLayer, built from a context
 * provider and a UnifiedLobby provider, plus a table of 50 per-screen injector factories keyed by
 * class. When an activity, fragment or dialog is injected, a DispatchingAndroidInjector built over
 * that table picks the factory for the instance's class. That factory creates a small subcomponent
 * whose inject sets the instance's dispatching injector and, for every type except
 * LanguageSelectorActivity, the shared MiddleLayer. The application goes through the same two
 * steps in AppComponentImpl.inject. The only state shared by all of this is the AppComponentImpl,
 * whose double-checked providers give the same UnifiedLobby and MiddleLayer to everything it
 * injects.
 */
package com.bralevo.unified.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.bralevo.middle.MiddleLayer;
import com.bralevo.unified.BaseActivity_MembersInjector;
import com.bralevo.unified.LobbyApplication;
import com.bralevo.unified.LobbyApplication_MembersInjector;
import com.bralevo.unified.MainActivity;
import com.bralevo.unified.UnifiedLobby;
import com.bralevo.unified.about.AboutFragment;
import com.bralevo.unified.about.di.AboutFragmentModule_ContributesInjector;
import com.bralevo.unified.bingo.BingoDetailsFragment;
import com.bralevo.unified.bingo.BingoLobbyFragment;
import com.bralevo.unified.bingo.di.BingoDetailsFragmentModule_ContributesInjector;
import com.bralevo.unified.bingo.di.BingoLobbyFragmentModule_ContributesInjector;
import com.bralevo.unified.category.CategoryFragment;
import com.bralevo.unified.category.di.CategoryFragmentModule_ContributesInjector;
import com.bralevo.unified.chat.ChatActivity;
import com.bralevo.unified.chat.ChatFragment;
import com.bralevo.unified.chat.di.ChatActivityModule_ContributesInjector;
import com.bralevo.unified.chat.di.ChatFragmentModule_ContributesInjector;
import com.bralevo.unified.common.PermissionCheckActivity_MembersInjector;
import com.bralevo.unified.debug.DebugWindow;
import com.bralevo.unified.debug.DebugWindow_MembersInjector;
import com.bralevo.unified.debug.NativeValidationToolFragment;
import com.bralevo.unified.debug.NativeValidationToolFragment_MembersInjector;
import com.bralevo.unified.debug.di.DebugWindowModule_ContributesInjector;
import com.bralevo.unified.debug.di.NativeValidationToolFragmentModule_ContributesInjector;
import com.bralevo.unified.deeplink.DeepLinkActivity;
import com.bralevo.unified.deeplink.DeepLinkActivity_MembersInjector;
import com.bralevo.unified.deeplink.di.DeepLinkActivityModule_ContributesInjector;
import com.bralevo.unified.dialogs.balancepopup.BalancePopupDialog;
import com.bralevo.unified.dialogs.balancepopup.BalancePopupDialog_MembersInjector;
import com.bralevo.unified.dialogs.balancepopup.di.BalancePopupDialogModule_ContributesInjector;
import com.bralevo.unified.externalpage.ExternalPageActivity;
import com.bralevo.unified.externalpage.ExternalPageFragment;
import com.bralevo.unified.externalpage.di.ExternalPageActivityModule_ContributesInjector;
import com.bralevo.unified.externalpage.di.ExternalPageFragmentModule_ContributesInjector;
import com.bralevo.unified.favorites.FavoritesFragment;
import com.bralevo.unified.favorites.di.FavoritesFragmentModule_ContributesInjector;
import com.bralevo.unified.gameadvisor.GameAdvisorActivity;
import com.bralevo.unified.gameadvisor.GameAdvisorFragment;
import com.bralevo.unified.gameadvisor.id.GameAdvisorActivityModule_ContributesInjector;
import com.bralevo.unified.gameadvisor.id.GameAdvisorFragmentModule_ContributesInjector;
import com.bralevo.unified.gamedetails.GameDetailsActivity;
import com.bralevo.unified.gamedetails.GameDetailsFragment;
import com.bralevo.unified.gamedetails.di.GameDetailsActivityModule_ContributesInjector;
import com.bralevo.unified.gamedetails.di.GameDetailsFragmentModule_ContributesInjector;
import com.bralevo.unified.gamemanagement.auto.GameManagementAutoFragment;
import com.bralevo.unified.gamemanagement.auto.di.GameManagementAutoFragmentModule_ContributesInjector;
import com.bralevo.unified.gamemanagement.manual.GameManagementManualFragment;
import com.bralevo.unified.gamemanagement.manual.di.GameManagementManualFragmentModule_ContributesInjector;
import com.bralevo.unified.gametour.GameTourFragment;
import com.bralevo.unified.gametour.di.GameTourFragmentModule_ContributesInjector;
import com.bralevo.unified.inappsearch.SearchFragment;
import com.bralevo.unified.inappsearch.SearchWithGamesPreviewFragment;
import com.bralevo.unified.inappsearch.di.SearchFragmentModule_ContributesInjector;
import com.bralevo.unified.inappsearch.di.SearchFragmentModule_ContributesInjectorSearchWithPreview;
import com.bralevo.unified.ingamelobby.InGameLobbyActivity;
import com.bralevo.unified.ingamelobby.InGameLobbyFragment;
import com.bralevo.unified.ingamelobby.di.InGameLobbyActivityModule_ContributesInjector;
import com.bralevo.unified.ingamelobby.di.InGameLobbyFragmentModule_ContributesInjector;
import com.bralevo.unified.language.LanguageSelectorActivity;
import com.bralevo.unified.language.LanguageSelectorFragment;
import com.bralevo.unified.language.di.LanguageSelectorActivityModule_ContributesInjector;
import com.bralevo.unified.language.di.LanguageSelectorFragmentModule_ContributesInjector;
import com.bralevo.unified.login.LoginActivity;
import com.bralevo.unified.login.accountcheck.AccountCheckFragment;
import com.bralevo.unified.login.autologin.AutoLoginFragment;
import com.bralevo.unified.login.changepassword.ChangePasswordFragment;
import com.bralevo.unified.login.di.AccountCheckFragmentModule_ContributesInjector;
import com.bralevo.unified.login.di.AutoLoginFragmentModule_ContributesInjector;
import com.bralevo.unified.login.di.ChangePasswordFragmentModule_ContributesInjector;
import com.bralevo.unified.login.di.ForgotPasswordFragmentModule_ContributesInjector;
import com.bralevo.unified.login.di.LoginActivityModule_ContributesInjector;
import com.bralevo.unified.login.di.LoginFragmentModule_ContributesInjector;
import com.bralevo.unified.login.di.WebLoginFragmentModule_ContributesInjector;
import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment;
import com.bralevo.unified.login.nativelogin.LoginFragment;
import com.bralevo.unified.login.weblogin.WebLoginFragment;
import com.bralevo.unified.main.MainScreenFragment;
import com.bralevo.unified.main.di.MainScreenFragmentModule_ContributesInjector;
import com.bralevo.unified.main.withtabs.MainScreenWithTabsFragment;
import com.bralevo.unified.main.withtabs.di.MainScreenWithTabsFragmentModule_ContributesInjector;
import com.bralevo.unified.maintenance.MaintenanceActivity;
import com.bralevo.unified.maintenance.di.MaintenanceActivityModule_ContributesInjector;
import com.bralevo.unified.more.OpenMoreFragment;
import com.bralevo.unified.more.di.OpenMoreFragmentModule_ContributesInjector;
import com.bralevo.unified.moreapp.MoreAppsFragment;
import com.bralevo.unified.moreapp.di.MoreAppsFragmentModule_ContributesInjector;
import com.bralevo.unified.mygames.MyGamesFragment;
import com.bralevo.unified.mygames.di.MyGamesFragmentModule_ContributesInjector;
import com.bralevo.unified.promotions.PromotionsFragment;
import com.bralevo.unified.promotions.details.MoreInfoFragment;
import com.bralevo.unified.promotions.details.di.MoreInfoFragmentModule_ContributesInjector;
import com.bralevo.unified.promotions.di.PromotionsFragmentModule_ContributesInjector;
import com.bralevo.unified.readytoplay.ReadyToPlayFragment;
import com.bralevo.unified.readytoplay.di.ReadyToPlayFragmentModule_ContributesInjector;
import com.bralevo.unified.settings.SettingsFragment;
import com.bralevo.unified.settings.di.SettingsFragmentModule_ContributesInjector;
import com.bralevo.unified.splashscreen.SplashScreenActivity;
import com.bralevo.unified.splashscreen.certification_screen.CertificationActivity;
import com.bralevo.unified.splashscreen.certification_screen.CertificationActivity_MembersInjector;
import com.bralevo.unified.splashscreen.certification_screen.di.CertificationActivityModule_ContributesInjector;
import com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity;
import com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity_MembersInjector;
import com.bralevo.unified.splashscreen.configschooser.di.ConfigsChooserActivityModule_ContributesInjector;
import com.bralevo.unified.splashscreen.di.SplashScreenActivityModule_ContributesInjector;
import com.bralevo.unified.sportswrapper.SportsWrapperFragment;
import com.bralevo.unified.sportswrapper.di.SportsWrapperFragmentModule_ContributesInjector;
import com.bralevo.unified.submenu.SubmenuActivity;
import com.bralevo.unified.submenu.SubmenuFragment;
import com.bralevo.unified.submenu.di.SubmenuActivityModule_ContributesInjector;
import com.bralevo.unified.submenu.di.SubmenuFragmentModule_ContributesInjector;
import com.bralevo.unified.ui.BaseFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are suppressed because initialize and the class-table
 * builder cast typed providers to the raw Provider type, so that 50 differently typed factory
 * providers fit one Map<Class<?>, Provider<AndroidInjector.Factory<?>>>.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // The constructor is private and empty, so a DaggerAppComponent object is never created. The
  // class only groups the static builder entry point, the root component and the nested factory
  // and subcomponent types.
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder, and builders share nothing. Two components built from
  // separate builders are independent graphs, each with its own MiddleLayer and UnifiedLobby.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two inputs that AppComponentImpl needs. The setters can be called in any order or
  // repeated, and the last value wins. build() refuses to run if either setter was never called.
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until appModule(...) is called; build() checks for that case with
     * checkBuilderRequirement.
     */
    private AppModule appModule;

    /**
     * Kept so that build() can confirm it was supplied and pass it to the AppComponentImpl
     * constructor.
     */
    private LobbyApplication application;

    private Builder() {
    }

    @Override
    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on a null argument. That makes this field null
      // only when the setter was never called, which is the case build() reports.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returning the builder itself lets the calls chain, as in
      // builder().appModule(module).application(app).build().
      return this;
    }

    @Override
    public Builder application(LobbyApplication instance) {
      // Same null rule as appModule: a null application throws at once, and the field stays null
      // only if this setter is never called.
      this.application = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public AppComponent build() {
      // The application is checked before the module. When both are missing, the
      // IllegalStateException from checkBuilderRequirement names LobbyApplication first, and the
      // module is never reached.
      Preconditions.checkBuilderRequirement(application, LobbyApplication.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Every call constructs a fresh AppComponentImpl. Calling build() twice on one builder gives
      // two components whose double-checked singletons are different objects.
      return new AppComponentImpl(appModule, application);
    }
  }

  // Produces the subcomponent that injects a WebLoginFragment. The dispatching injector reaches
  // this factory through webLoginFragmentSubcomponentFactoryProvider, whose get makes a new
  // factory each time. The factory holds nothing but the parent component, which it passes on so
  // the subcomponent can read the shared providers.
  public static final class WebLoginFragmentSubcomponentFactory implements WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, yet AppComponentImpl can call it because both classes are nested in the same
     * top-level class. Code outside DaggerAppComponent cannot build one directly.
     */
    private WebLoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent create(
        WebLoginFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent object is
      // made, so the subcomponent's inject is not reached with null on this path.
      Preconditions.checkNotNull(fragment);
      // Nothing is cached between calls: each fragment to be injected gets its own short-lived
      // subcomponent, created here and discarded after inject.
      return new WebLoginFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Does the field injection for one WebLoginFragment. It keeps no state beyond the parent link,
  // and every value it hands to the fragment comes from AppComponentImpl.
  public static final class WebLoginFragmentSubcomponentImpl implements WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent {
    private final WebLoginFragmentSubcomponentImpl webLoginFragmentSubcomponentImpl = this;

    /**
     * Link to the root component. It is the source of both injected values, the dispatching
     * injector and the MiddleLayer.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Receives the fragment from the factory, but the fields are set on the instance later passed
     * to inject.
     */
    private WebLoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebLoginFragment webLoginFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private WebLoginFragment injectWebLoginFragment(WebLoginFragment instance) {
      // dispatchingAndroidInjectorOfObject builds a new DispatchingAndroidInjector over the full
      // class table on this call. The fragment can then use it to inject its own child fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // provideMiddleLayerProvider is wrapped in DoubleCheck. The first get anywhere in the
      // component creates the MiddleLayer, together with the UnifiedLobby it is built from, and
      // later gets, this one included, return that same object.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    /**
     * Entry point the dispatching injector calls after creating this subcomponent from the factory
     * for WebLoginFragment.class.
     */
    @Override
    public void inject(WebLoginFragment fragment) {
      injectWebLoginFragment(fragment);
    }
  }

  // Factory stored under SubmenuFragment.class in the class table. Like the other fragment
  // factories, it holds only the parent component and creates a new subcomponent per request.
  public static final class SubmenuFragmentSubcomponentFactory implements SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SubmenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent create(
        SubmenuFragment fragment) {
      // Rejects a null SubmenuFragment with NullPointerException, the same check every factory in
      // this file makes before constructing anything.
      Preconditions.checkNotNull(fragment);
      return new SubmenuFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a SubmenuFragment with the fragment-level injector helper and
  // BaseFragment_MembersInjector.injectMiddle. Most fragment subcomponents in this file use the
  // same pair.
  public static final class SubmenuFragmentSubcomponentImpl implements SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent {
    private final SubmenuFragmentSubcomponentImpl submenuFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SubmenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SubmenuFragment submenuFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SubmenuFragment injectSubmenuFragment(SubmenuFragment instance) {
      // Setting the injector first and the MiddleLayer second is not required: neither step reads
      // the value the other one set.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The MiddleLayer passed here belongs to this component. A fragment injected under a second
      // AppComponentImpl would get that component's separate MiddleLayer.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SubmenuFragment fragment) {
      injectSubmenuFragment(fragment);
    }
  }

  // Factory for SubmenuActivity. Activity factories have the same shape as fragment factories, but
  // their subcomponents use the AppCompat activity injector helper.
  public static final class SubmenuActivitySubcomponentFactory implements SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SubmenuActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent create(
        SubmenuActivity activity) {
      // A null activity is rejected before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SubmenuActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Activity subcomponent: it sets the injector through DaggerAppCompatActivity_MembersInjector
  // and the MiddleLayer through BaseActivity_MembersInjector.injectMiddleLayer, the pair most
  // activities here use.
  public static final class SubmenuActivitySubcomponentImpl implements SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent {
    private final SubmenuActivitySubcomponentImpl submenuActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SubmenuActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SubmenuActivity submenuActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SubmenuActivity injectSubmenuActivity(SubmenuActivity instance) {
      // Through this injector, fragments hosted by the activity can look up their own factories in
      // the same class table.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SubmenuActivity activity) {
      // Invoked once per activity instance. Each call runs on a subcomponent that is newly made
      // for that instance.
      injectSubmenuActivity(activity);
    }
  }

  // Factory for SportsWrapperFragment, reached through
  // sportsWrapperFragmentSubcomponentFactoryProvider when the dispatching injector meets an
  // instance of that class.
  public static final class SportsWrapperFragmentSubcomponentFactory implements SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SportsWrapperFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent create(
        SportsWrapperFragment fragment) {
      // Throws NullPointerException for a null fragment; otherwise it always returns a new
      // subcomponent.
      Preconditions.checkNotNull(fragment);
      return new SportsWrapperFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a SportsWrapperFragment. Its steps match the other BaseFragment-based fragments, so a
  // MiddleLayer change for those fragments affects this one as well.
  public static final class SportsWrapperFragmentSubcomponentImpl implements SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent {
    private final SportsWrapperFragmentSubcomponentImpl sportsWrapperFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SportsWrapperFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SportsWrapperFragment sportsWrapperFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SportsWrapperFragment injectSportsWrapperFragment(SportsWrapperFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Reads the double-checked provider, so this fragment shares its MiddleLayer with the
      // application and every other injected screen of the component.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SportsWrapperFragment fragment) {
      injectSportsWrapperFragment(fragment);
    }
  }

  // Factory for SplashScreenActivity, stored under SplashScreenActivity.class in the class table.
  public static final class SplashScreenActivitySubcomponentFactory implements SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent create(
        SplashScreenActivity activity) {
      // Null check first; a NullPointerException here means the caller passed no activity.
      Preconditions.checkNotNull(activity);
      return new SplashScreenActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Splash activity subcomponent. Unlike most activities here, its MiddleLayer goes through
  // PermissionCheckActivity_MembersInjector.injectMiddle rather than the BaseActivity helper.
  public static final class SplashScreenActivitySubcomponentImpl implements SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent {
    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SplashScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashScreenActivity splashScreenActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // The activity receives its own dispatching injector built from the full class table. This
      // call builds a new map and injector, as every call of this method does.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same shared MiddleLayer as all other screens, set through the PermissionCheckActivity
      // injector helper.
      PermissionCheckActivity_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }
  }

  // Factory for SettingsFragment. The settingsFragmentSubcomponentFactoryProvider get creates this
  // factory, and create then makes the subcomponent.
  public static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      // A null fragment stops here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a SettingsFragment with the standard fragment pair: dispatching injector, then
  // MiddleLayer via BaseFragment_MembersInjector.injectMiddle.
  public static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsFragment settingsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // If this is the first MiddleLayer request in the component, this get triggers creation of
      // the UnifiedLobby and the MiddleLayer before it returns.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  // Factory for SearchWithGamesPreviewFragment. It implements the nested Factory type of
  // SearchFragmentModule_ContributesInjectorSearchWithPreview, not the one of
  // SearchFragmentModule_ContributesInjector, so it is a separate binding from the plain search
  // fragment.
  public static final class SearchWithGamesPreviewFragmentSubcomponentFactory implements SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchWithGamesPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent create(
        SearchWithGamesPreviewFragment fragment) {
      // Rejects a null fragment before anything is built.
      Preconditions.checkNotNull(fragment);
      return new SearchWithGamesPreviewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for SearchWithGamesPreviewFragment. The class table has separate entries for this
  // class and for SearchFragment, and each entry leads to its own factory.
  public static final class SearchWithGamesPreviewFragmentSubcomponentImpl implements SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent {
    private final SearchWithGamesPreviewFragmentSubcomponentImpl searchWithGamesPreviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SearchWithGamesPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchWithGamesPreviewFragment searchWithGamesPreviewFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SearchWithGamesPreviewFragment injectSearchWithGamesPreviewFragment(
        SearchWithGamesPreviewFragment instance) {
      // This injector covers the whole class table, so any child screen this fragment hosts can be
      // resolved through it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchWithGamesPreviewFragment fragment) {
      injectSearchWithGamesPreviewFragment(fragment);
    }
  }

  // Factory for SearchFragment, reached through searchFragmentSubcomponentFactoryProvider.
  public static final class SearchFragmentSubcomponentFactory implements SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      // NullPointerException on a null fragment; a non-null one gets a new subcomponent.
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a SearchFragment with the dispatching injector and the shared MiddleLayer.
  public static final class SearchFragmentSubcomponentImpl implements SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent {
    private final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchFragment searchFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The same MiddleLayer object goes to the preview search fragment and this one, since both
      // read the one double-checked provider.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }
  }

  // Factory for ReadyToPlayFragment, keyed by ReadyToPlayFragment.class in the class table.
  public static final class ReadyToPlayFragmentSubcomponentFactory implements ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReadyToPlayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent create(
        ReadyToPlayFragment fragment) {
      // Null fragments fail fast with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new ReadyToPlayFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a ReadyToPlayFragment. The subcomponent lives only as long as the inject call that
  // uses it needs it.
  public static final class ReadyToPlayFragmentSubcomponentImpl implements ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent {
    private final ReadyToPlayFragmentSubcomponentImpl readyToPlayFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ReadyToPlayFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReadyToPlayFragment readyToPlayFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ReadyToPlayFragment injectReadyToPlayFragment(ReadyToPlayFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer set through BaseFragment_MembersInjector.injectMiddle, like most fragments in
      // this component.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReadyToPlayFragment fragment) {
      injectReadyToPlayFragment(fragment);
    }
  }

  // Factory for PromotionsFragment, created anew by promotionsFragmentSubcomponentFactoryProvider
  // on every lookup.
  public static final class PromotionsFragmentSubcomponentFactory implements PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromotionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent create(
        PromotionsFragment fragment) {
      // Throws NullPointerException when no fragment is given.
      Preconditions.checkNotNull(fragment);
      return new PromotionsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a PromotionsFragment with the standard fragment pair of values.
  public static final class PromotionsFragmentSubcomponentImpl implements PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent {
    private final PromotionsFragmentSubcomponentImpl promotionsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PromotionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PromotionsFragment promotionsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
      // A separate DispatchingAndroidInjector is built here. Its class table has the same entries
      // as the one given to the fragment's host, since both come from the same providers.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(PromotionsFragment fragment) {
      injectPromotionsFragment(fragment);
    }
  }

  // Factory for OpenMoreFragment, stored under OpenMoreFragment.class.
  public static final class OpenMoreFragmentSubcomponentFactory implements OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OpenMoreFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent create(
        OpenMoreFragment fragment) {
      // Null check before the subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new OpenMoreFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects an OpenMoreFragment: dispatching injector first, then the shared MiddleLayer.
  public static final class OpenMoreFragmentSubcomponentImpl implements OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent {
    private final OpenMoreFragmentSubcomponentImpl openMoreFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OpenMoreFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OpenMoreFragment openMoreFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private OpenMoreFragment injectOpenMoreFragment(OpenMoreFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Reads the component-wide MiddleLayer. No per-fragment instance is created.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(OpenMoreFragment fragment) {
      injectOpenMoreFragment(fragment);
    }
  }

  // Factory for NativeValidationToolFragment, found through
  // nativeValidationToolFragmentSubcomponentFactoryProvider.
  public static final class NativeValidationToolFragmentSubcomponentFactory implements NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NativeValidationToolFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent create(
        NativeValidationToolFragment fragment) {
      // A null fragment is rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new NativeValidationToolFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Subcomponent for NativeValidationToolFragment. It uses the dialog-fragment injector helper and
  // a MiddleLayer helper specific to this class, not the BaseFragment ones.
  public static final class NativeValidationToolFragmentSubcomponentImpl implements NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent {
    private final NativeValidationToolFragmentSubcomponentImpl nativeValidationToolFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NativeValidationToolFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NativeValidationToolFragment nativeValidationToolFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private NativeValidationToolFragment injectNativeValidationToolFragment(
        NativeValidationToolFragment instance) {
      // DaggerDialogFragment_MembersInjector sets the injector field, so this type is injected
      // through the dialog-fragment path, as are DebugWindow and BalancePopupDialog.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer is set through NativeValidationToolFragment_MembersInjector.injectMiddle, but
      // the object is still the shared component instance.
      NativeValidationToolFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(NativeValidationToolFragment fragment) {
      injectNativeValidationToolFragment(fragment);
    }
  }

  // Factory for MyGamesFragment, keyed by MyGamesFragment.class.
  public static final class MyGamesFragmentSubcomponentFactory implements MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyGamesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent create(
        MyGamesFragment fragment) {
      // Null fragment triggers NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new MyGamesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a MyGamesFragment with the standard fragment steps.
  public static final class MyGamesFragmentSubcomponentImpl implements MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent {
    private final MyGamesFragmentSubcomponentImpl myGamesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MyGamesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MyGamesFragment myGamesFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MyGamesFragment injectMyGamesFragment(MyGamesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer, identical to the one given to every other screen of this component.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MyGamesFragment fragment) {
      injectMyGamesFragment(fragment);
    }
  }

  // Factory for MoreInfoFragment, reached through moreInfoFragmentSubcomponentFactoryProvider.
  public static final class MoreInfoFragmentSubcomponentFactory implements MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MoreInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent create(
        MoreInfoFragment fragment) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(fragment);
      return new MoreInfoFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a MoreInfoFragment: injector, then MiddleLayer via BaseFragment_MembersInjector.
  public static final class MoreInfoFragmentSubcomponentImpl implements MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent {
    private final MoreInfoFragmentSubcomponentImpl moreInfoFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MoreInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MoreInfoFragment moreInfoFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MoreInfoFragment injectMoreInfoFragment(MoreInfoFragment instance) {
      // New dispatching injector over the full class table, built during this injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MoreInfoFragment fragment) {
      injectMoreInfoFragment(fragment);
    }
  }

  // Factory for MoreAppsFragment, stored under MoreAppsFragment.class.
  public static final class MoreAppsFragmentSubcomponentFactory implements MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MoreAppsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent create(
        MoreAppsFragment fragment) {
      // NullPointerException for a null argument.
      Preconditions.checkNotNull(fragment);
      return new MoreAppsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a MoreAppsFragment with the standard fragment pair.
  public static final class MoreAppsFragmentSubcomponentImpl implements MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent {
    private final MoreAppsFragmentSubcomponentImpl moreAppsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MoreAppsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MoreAppsFragment moreAppsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MoreAppsFragment injectMoreAppsFragment(MoreAppsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer from the double-checked provider, shared component-wide.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MoreAppsFragment fragment) {
      injectMoreAppsFragment(fragment);
    }
  }

  // Factory for MaintenanceActivity, created by maintenanceActivitySubcomponentFactoryProvider.
  public static final class MaintenanceActivitySubcomponentFactory implements MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MaintenanceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent create(
        MaintenanceActivity activity) {
      // A null activity is rejected before a subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new MaintenanceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a MaintenanceActivity through the AppCompat activity helper and
  // BaseActivity_MembersInjector.injectMiddleLayer.
  public static final class MaintenanceActivitySubcomponentImpl implements MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent {
    private final MaintenanceActivitySubcomponentImpl maintenanceActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MaintenanceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MaintenanceActivity maintenanceActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      // Injector for the activity; fragments it hosts can resolve their factories from the same
      // class table.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same MiddleLayer object the application received in injectLobbyApplication.
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MaintenanceActivity activity) {
      injectMaintenanceActivity(activity);
    }
  }

  // Factory for MainScreenWithTabsFragment, a separate class-table entry from MainScreenFragment.
  public static final class MainScreenWithTabsFragmentSubcomponentFactory implements MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainScreenWithTabsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent create(
        MainScreenWithTabsFragment fragment) {
      // Throws NullPointerException on null.
      Preconditions.checkNotNull(fragment);
      return new MainScreenWithTabsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a MainScreenWithTabsFragment with the standard fragment pair.
  public static final class MainScreenWithTabsFragmentSubcomponentImpl implements MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent {
    private final MainScreenWithTabsFragmentSubcomponentImpl mainScreenWithTabsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainScreenWithTabsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainScreenWithTabsFragment mainScreenWithTabsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MainScreenWithTabsFragment injectMainScreenWithTabsFragment(
        MainScreenWithTabsFragment instance) {
      // Each injection gets its own dispatching injector over the complete class table. Nothing
      // carries over from the plain main screen's injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainScreenWithTabsFragment fragment) {
      injectMainScreenWithTabsFragment(fragment);
    }
  }

  // Factory for MainScreenFragment, reached through mainScreenFragmentSubcomponentFactoryProvider.
  public static final class MainScreenFragmentSubcomponentFactory implements MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainScreenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent create(
        MainScreenFragment fragment) {
      // Null check before creating the subcomponent.
      Preconditions.checkNotNull(fragment);
      return new MainScreenFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a MainScreenFragment: injector, then MiddleLayer.
  public static final class MainScreenFragmentSubcomponentImpl implements MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent {
    private final MainScreenFragmentSubcomponentImpl mainScreenFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainScreenFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainScreenFragment mainScreenFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The shared MiddleLayer is set through BaseFragment_MembersInjector.injectMiddle.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainScreenFragment fragment) {
      injectMainScreenFragment(fragment);
    }
  }

  // Factory for MainActivity. MainActivityModule_ContributesInjector is not imported, so it
  // belongs to this same package.
  public static final class MainActivitySubcomponentFactory implements MainActivityModule_ContributesInjector.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivityModule_ContributesInjector.MainActivitySubcomponent create(MainActivity activity) {
      // A null MainActivity is rejected with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a MainActivity through the AppCompat activity helper and the BaseActivity MiddleLayer
  // helper.
  public static final class MainActivitySubcomponentImpl implements MainActivityModule_ContributesInjector.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // Fragments hosted by this activity can resolve their factories through this injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer shared with every other injected screen and with the application.
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  // Factory for LoginFragment, stored under LoginFragment.class.
  public static final class LoginFragmentSubcomponentFactory implements LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      // Null fragments fail here.
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a LoginFragment with the standard fragment pair.
  public static final class LoginFragmentSubcomponentImpl implements LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginFragment loginFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Component-wide MiddleLayer, created on the first get if nothing has requested it yet.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }
  }

  // Factory for LoginActivity, reached through loginActivitySubcomponentFactoryProvider.
  public static final class LoginActivitySubcomponentFactory implements LoginActivityModule_ContributesInjector.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginActivityModule_ContributesInjector.LoginActivitySubcomponent create(
        LoginActivity activity) {
      // NullPointerException on a null activity.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a LoginActivity: activity injector, then
  // BaseActivity_MembersInjector.injectMiddleLayer.
  public static final class LoginActivitySubcomponentImpl implements LoginActivityModule_ContributesInjector.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivity loginActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // This injector resolves against the same table that contains LoginFragment,
      // WebLoginFragment and the other login screens.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  // Factory for LanguageSelectorFragment, keyed by LanguageSelectorFragment.class.
  public static final class LanguageSelectorFragmentSubcomponentFactory implements LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LanguageSelectorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent create(
        LanguageSelectorFragment fragment) {
      // A null fragment is rejected before anything is built.
      Preconditions.checkNotNull(fragment);
      return new LanguageSelectorFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a LanguageSelectorFragment with the injector and the shared MiddleLayer.
  public static final class LanguageSelectorFragmentSubcomponentImpl implements LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent {
    private final LanguageSelectorFragmentSubcomponentImpl languageSelectorFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LanguageSelectorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LanguageSelectorFragment languageSelectorFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private LanguageSelectorFragment injectLanguageSelectorFragment(
        LanguageSelectorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer set through BaseFragment_MembersInjector, as for most fragments.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(LanguageSelectorFragment fragment) {
      injectLanguageSelectorFragment(fragment);
    }
  }

  // Factory for LanguageSelectorActivity, created by
  // languageSelectorActivitySubcomponentFactoryProvider.
  public static final class LanguageSelectorActivitySubcomponentFactory implements LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LanguageSelectorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent create(
        LanguageSelectorActivity activity) {
      // NullPointerException for a null activity.
      Preconditions.checkNotNull(activity);
      return new LanguageSelectorActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Subcomponent for LanguageSelectorActivity. Its injection has a single step.
  public static final class LanguageSelectorActivitySubcomponentImpl implements LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent {
    private final LanguageSelectorActivitySubcomponentImpl languageSelectorActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LanguageSelectorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LanguageSelectorActivity languageSelectorActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private LanguageSelectorActivity injectLanguageSelectorActivity(
        LanguageSelectorActivity instance) {
      // Only the dispatching injector is set; no MiddleLayer is passed to this activity by this
      // component.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(LanguageSelectorActivity activity) {
      injectLanguageSelectorActivity(activity);
    }
  }

  // Factory for InGameLobbyFragment, stored under InGameLobbyFragment.class.
  public static final class InGameLobbyFragmentSubcomponentFactory implements InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InGameLobbyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent create(
        InGameLobbyFragment fragment) {
      // Null check first.
      Preconditions.checkNotNull(fragment);
      return new InGameLobbyFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects an InGameLobbyFragment with the standard fragment pair.
  public static final class InGameLobbyFragmentSubcomponentImpl implements InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent {
    private final InGameLobbyFragmentSubcomponentImpl inGameLobbyFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InGameLobbyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InGameLobbyFragment inGameLobbyFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private InGameLobbyFragment injectInGameLobbyFragment(InGameLobbyFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer from the double-checked provider.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(InGameLobbyFragment fragment) {
      injectInGameLobbyFragment(fragment);
    }
  }

  // Factory for InGameLobbyActivity, a class-table entry separate from the fragment of the same
  // feature.
  public static final class InGameLobbyActivitySubcomponentFactory implements InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InGameLobbyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent create(
        InGameLobbyActivity activity) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new InGameLobbyActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects an InGameLobbyActivity through the AppCompat activity helper and
  // BaseActivity_MembersInjector.injectMiddleLayer.
  public static final class InGameLobbyActivitySubcomponentImpl implements InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent {
    private final InGameLobbyActivitySubcomponentImpl inGameLobbyActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InGameLobbyActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        InGameLobbyActivity inGameLobbyActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private InGameLobbyActivity injectInGameLobbyActivity(InGameLobbyActivity instance) {
      // Gives the activity an injector that can also resolve InGameLobbyFragment, whose class is
      // in the same table.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(InGameLobbyActivity activity) {
      injectInGameLobbyActivity(activity);
    }
  }

  // Factory for GameTourFragment, reached through gameTourFragmentSubcomponentFactoryProvider.
  public static final class GameTourFragmentSubcomponentFactory implements GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameTourFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent create(
        GameTourFragment fragment) {
      // NullPointerException on null.
      Preconditions.checkNotNull(fragment);
      return new GameTourFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a GameTourFragment: injector first, MiddleLayer second.
  public static final class GameTourFragmentSubcomponentImpl implements GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent {
    private final GameTourFragmentSubcomponentImpl gameTourFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameTourFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GameTourFragment gameTourFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameTourFragment injectGameTourFragment(GameTourFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same MiddleLayer object as every other injected type of this component.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameTourFragment fragment) {
      injectGameTourFragment(fragment);
    }
  }

  // Factory for GameManagementManualFragment, keyed by GameManagementManualFragment.class.
  public static final class GameManagementManualFragmentSubcomponentFactory implements GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameManagementManualFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent create(
        GameManagementManualFragment fragment) {
      // Rejects a null fragment.
      Preconditions.checkNotNull(fragment);
      return new GameManagementManualFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a GameManagementManualFragment with the standard fragment pair.
  public static final class GameManagementManualFragmentSubcomponentImpl implements GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent {
    private final GameManagementManualFragmentSubcomponentImpl gameManagementManualFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameManagementManualFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GameManagementManualFragment gameManagementManualFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameManagementManualFragment injectGameManagementManualFragment(
        GameManagementManualFragment instance) {
      // New dispatching injector built for this injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameManagementManualFragment fragment) {
      injectGameManagementManualFragment(fragment);
    }
  }

  // Factory for GameManagementAutoFragment. This is a separate binding from the manual variant,
  // and each class has its own key.
  public static final class GameManagementAutoFragmentSubcomponentFactory implements GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameManagementAutoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent create(
        GameManagementAutoFragment fragment) {
      // Null fragment triggers NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new GameManagementAutoFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a GameManagementAutoFragment with the standard fragment pair.
  public static final class GameManagementAutoFragmentSubcomponentImpl implements GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent {
    private final GameManagementAutoFragmentSubcomponentImpl gameManagementAutoFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameManagementAutoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GameManagementAutoFragment gameManagementAutoFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameManagementAutoFragment injectGameManagementAutoFragment(
        GameManagementAutoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer, identical to the one the manual variant receives.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameManagementAutoFragment fragment) {
      injectGameManagementAutoFragment(fragment);
    }
  }

  // Factory for GameDetailsFragment, stored under GameDetailsFragment.class.
  public static final class GameDetailsFragmentSubcomponentFactory implements GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent create(
        GameDetailsFragment fragment) {
      // Null check before construction.
      Preconditions.checkNotNull(fragment);
      return new GameDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a GameDetailsFragment: injector, then MiddleLayer.
  public static final class GameDetailsFragmentSubcomponentImpl implements GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent {
    private final GameDetailsFragmentSubcomponentImpl gameDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GameDetailsFragment gameDetailsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameDetailsFragment injectGameDetailsFragment(GameDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer through BaseFragment_MembersInjector.injectMiddle.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameDetailsFragment fragment) {
      injectGameDetailsFragment(fragment);
    }
  }

  // Factory for GameDetailsActivity, reached through
  // gameDetailsActivitySubcomponentFactoryProvider.
  public static final class GameDetailsActivitySubcomponentFactory implements GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent create(
        GameDetailsActivity activity) {
      // NullPointerException when no activity is given.
      Preconditions.checkNotNull(activity);
      return new GameDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a GameDetailsActivity through the activity helpers.
  public static final class GameDetailsActivitySubcomponentImpl implements GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent {
    private final GameDetailsActivitySubcomponentImpl gameDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GameDetailsActivity gameDetailsActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameDetailsActivity injectGameDetailsActivity(GameDetailsActivity instance) {
      // The activity's injector can resolve GameDetailsFragment, which sits in the same class
      // table.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameDetailsActivity activity) {
      injectGameDetailsActivity(activity);
    }
  }

  // Factory for GameAdvisorFragment, keyed by GameAdvisorFragment.class.
  public static final class GameAdvisorFragmentSubcomponentFactory implements GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameAdvisorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent create(
        GameAdvisorFragment fragment) {
      // A null fragment is rejected.
      Preconditions.checkNotNull(fragment);
      return new GameAdvisorFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a GameAdvisorFragment with the standard fragment pair.
  public static final class GameAdvisorFragmentSubcomponentImpl implements GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent {
    private final GameAdvisorFragmentSubcomponentImpl gameAdvisorFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameAdvisorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GameAdvisorFragment gameAdvisorFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameAdvisorFragment injectGameAdvisorFragment(GameAdvisorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer from the root component.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameAdvisorFragment fragment) {
      injectGameAdvisorFragment(fragment);
    }
  }

  // Factory for GameAdvisorActivity, created by gameAdvisorActivitySubcomponentFactoryProvider.
  public static final class GameAdvisorActivitySubcomponentFactory implements GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GameAdvisorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent create(
        GameAdvisorActivity activity) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new GameAdvisorActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a GameAdvisorActivity: AppCompat injector, then BaseActivity MiddleLayer.
  public static final class GameAdvisorActivitySubcomponentImpl implements GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent {
    private final GameAdvisorActivitySubcomponentImpl gameAdvisorActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GameAdvisorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GameAdvisorActivity gameAdvisorActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private GameAdvisorActivity injectGameAdvisorActivity(GameAdvisorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same MiddleLayer instance the advisor fragment receives.
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameAdvisorActivity activity) {
      injectGameAdvisorActivity(activity);
    }
  }

  // Factory for ForgotPasswordFragment, stored under ForgotPasswordFragment.class.
  public static final class ForgotPasswordFragmentSubcomponentFactory implements ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent create(
        ForgotPasswordFragment fragment) {
      // Rejects null before building.
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a ForgotPasswordFragment with the standard fragment pair.
  public static final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent {
    private final ForgotPasswordFragmentSubcomponentImpl forgotPasswordFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordFragment forgotPasswordFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer from the double-checked provider, created on the first request if no other
      // screen has asked yet.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }
  }

  // Factory for FavoritesFragment, reached through favoritesFragmentSubcomponentFactoryProvider.
  public static final class FavoritesFragmentSubcomponentFactory implements FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FavoritesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent create(
        FavoritesFragment fragment) {
      // NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      return new FavoritesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a FavoritesFragment: injector, then MiddleLayer.
  public static final class FavoritesFragmentSubcomponentImpl implements FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent {
    private final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FavoritesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FavoritesFragment favoritesFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      // A new DispatchingAndroidInjector is assembled for this fragment from the full class table.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }
  }

  // Factory for ExternalPageFragment, keyed by ExternalPageFragment.class.
  public static final class ExternalPageFragmentSubcomponentFactory implements ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExternalPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent create(
        ExternalPageFragment fragment) {
      // Null check first.
      Preconditions.checkNotNull(fragment);
      return new ExternalPageFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects an ExternalPageFragment with the standard fragment pair.
  public static final class ExternalPageFragmentSubcomponentImpl implements ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent {
    private final ExternalPageFragmentSubcomponentImpl externalPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ExternalPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExternalPageFragment externalPageFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ExternalPageFragment injectExternalPageFragment(ExternalPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer through BaseFragment_MembersInjector.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ExternalPageFragment fragment) {
      injectExternalPageFragment(fragment);
    }
  }

  // Factory for ExternalPageActivity, a class-table entry separate from the external page
  // fragment.
  public static final class ExternalPageActivitySubcomponentFactory implements ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExternalPageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent create(
        ExternalPageActivity activity) {
      // A null activity is rejected.
      Preconditions.checkNotNull(activity);
      return new ExternalPageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects an ExternalPageActivity through the AppCompat and BaseActivity helpers.
  public static final class ExternalPageActivitySubcomponentImpl implements ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent {
    private final ExternalPageActivitySubcomponentImpl externalPageActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ExternalPageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ExternalPageActivity externalPageActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ExternalPageActivity injectExternalPageActivity(ExternalPageActivity instance) {
      // The activity's injector lets its fragments, such as ExternalPageFragment, find their
      // factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ExternalPageActivity activity) {
      injectExternalPageActivity(activity);
    }
  }

  // Factory for DeepLinkActivity, stored under DeepLinkActivity.class.
  public static final class DeepLinkActivitySubcomponentFactory implements DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeepLinkActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent create(
        DeepLinkActivity activity) {
      // NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new DeepLinkActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Subcomponent for DeepLinkActivity. Its MiddleLayer goes through
  // DeepLinkActivity_MembersInjector, not the BaseActivity helper.
  public static final class DeepLinkActivitySubcomponentImpl implements DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent {
    private final DeepLinkActivitySubcomponentImpl deepLinkActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DeepLinkActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeepLinkActivity deepLinkActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      // AppCompat activity injector helper, as for the other activities.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The shared MiddleLayer, set through the DeepLinkActivity injector helper.
      DeepLinkActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(DeepLinkActivity activity) {
      injectDeepLinkActivity(activity);
    }
  }

  // Factory for DebugWindow. Its create parameter is named window, but it is handled like every
  // other injected type.
  public static final class DebugWindowSubcomponentFactory implements DebugWindowModule_ContributesInjector.DebugWindowSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DebugWindowSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DebugWindowModule_ContributesInjector.DebugWindowSubcomponent create(DebugWindow window) {
      // A null DebugWindow throws NullPointerException.
      Preconditions.checkNotNull(window);
      return new DebugWindowSubcomponentImpl(appComponentImpl, window);
    }
  }

  // Injects a DebugWindow through the dialog-fragment helper and
  // DebugWindow_MembersInjector.injectMiddle.
  public static final class DebugWindowSubcomponentImpl implements DebugWindowModule_ContributesInjector.DebugWindowSubcomponent {
    private final DebugWindowSubcomponentImpl debugWindowSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DebugWindowSubcomponentImpl(AppComponentImpl appComponentImpl,
        DebugWindow debugWindow) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private DebugWindow injectDebugWindow(DebugWindow instance) {
      // DaggerDialogFragment_MembersInjector sets the injector, so DebugWindow goes through the
      // dialog-fragment path.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same shared MiddleLayer, set through the DebugWindow injector helper.
      DebugWindow_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(DebugWindow window) {
      injectDebugWindow(window);
    }
  }

  // Factory for ConfigsChooserActivity, reached through
  // configsChooserActivitySubcomponentFactoryProvider.
  public static final class ConfigsChooserActivitySubcomponentFactory implements ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConfigsChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent create(
        ConfigsChooserActivity activity) {
      // Rejects a null activity.
      Preconditions.checkNotNull(activity);
      return new ConfigsChooserActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a ConfigsChooserActivity with the AppCompat injector and
  // ConfigsChooserActivity_MembersInjector.injectMiddle.
  public static final class ConfigsChooserActivitySubcomponentImpl implements ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent {
    private final ConfigsChooserActivitySubcomponentImpl configsChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ConfigsChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConfigsChooserActivity configsChooserActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ConfigsChooserActivity injectConfigsChooserActivity(ConfigsChooserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer through this activity's own injector helper, but still the one component-wide
      // instance.
      ConfigsChooserActivity_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ConfigsChooserActivity activity) {
      injectConfigsChooserActivity(activity);
    }
  }

  // Factory for ChatFragment. Its provider is the first one assigned in initialize and the first
  // key put into the class table.
  public static final class ChatFragmentSubcomponentFactory implements ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent create(ChatFragment fragment) {
      // NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      return new ChatFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a ChatFragment with the standard fragment pair.
  public static final class ChatFragmentSubcomponentImpl implements ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent {
    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChatFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChatFragment chatFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ChatFragment injectChatFragment(ChatFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer, the same object ChatActivity receives.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatFragment fragment) {
      injectChatFragment(fragment);
    }
  }

  // Factory for ChatActivity, keyed by ChatActivity.class.
  public static final class ChatActivitySubcomponentFactory implements ChatActivityModule_ContributesInjector.ChatActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChatActivityModule_ContributesInjector.ChatActivitySubcomponent create(ChatActivity activity) {
      // A null activity is rejected.
      Preconditions.checkNotNull(activity);
      return new ChatActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a ChatActivity through the AppCompat and BaseActivity helpers.
  public static final class ChatActivitySubcomponentImpl implements ChatActivityModule_ContributesInjector.ChatActivitySubcomponent {
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChatActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ChatActivity chatActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ChatActivity injectChatActivity(ChatActivity instance) {
      // ChatFragment instances inside this activity can be resolved through this injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMiddleLayer(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }
  }

  // Factory for ChangePasswordFragment, stored under ChangePasswordFragment.class.
  public static final class ChangePasswordFragmentSubcomponentFactory implements ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent create(
        ChangePasswordFragment fragment) {
      // Null check before construction.
      Preconditions.checkNotNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a ChangePasswordFragment: injector, then MiddleLayer.
  public static final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChangePasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangePasswordFragment changePasswordFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer through BaseFragment_MembersInjector.injectMiddle.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

  // Factory for CertificationActivity, reached through
  // certificationActivitySubcomponentFactoryProvider.
  public static final class CertificationActivitySubcomponentFactory implements CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CertificationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent create(
        CertificationActivity activity) {
      // NullPointerException when the activity is null.
      Preconditions.checkNotNull(activity);
      return new CertificationActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Injects a CertificationActivity with the AppCompat injector and
  // CertificationActivity_MembersInjector.injectMiddle.
  public static final class CertificationActivitySubcomponentImpl implements CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent {
    private final CertificationActivitySubcomponentImpl certificationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CertificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CertificationActivity certificationActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer, set through this activity's own injector helper.
      CertificationActivity_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(CertificationActivity activity) {
      injectCertificationActivity(activity);
    }
  }

  // Factory for CategoryFragment, keyed by CategoryFragment.class.
  public static final class CategoryFragmentSubcomponentFactory implements CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent create(
        CategoryFragment fragment) {
      // Rejects null.
      Preconditions.checkNotNull(fragment);
      return new CategoryFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a CategoryFragment with the standard fragment pair.
  public static final class CategoryFragmentSubcomponentImpl implements CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent {
    private final CategoryFragmentSubcomponentImpl categoryFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CategoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CategoryFragment categoryFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Component-wide MiddleLayer.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }
  }

  // Factory for BingoLobbyFragment, stored under BingoLobbyFragment.class.
  public static final class BingoLobbyFragmentSubcomponentFactory implements BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BingoLobbyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent create(
        BingoLobbyFragment fragment) {
      // A null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new BingoLobbyFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a BingoLobbyFragment: injector, then MiddleLayer.
  public static final class BingoLobbyFragmentSubcomponentImpl implements BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent {
    private final BingoLobbyFragmentSubcomponentImpl bingoLobbyFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BingoLobbyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BingoLobbyFragment bingoLobbyFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private BingoLobbyFragment injectBingoLobbyFragment(BingoLobbyFragment instance) {
      // The injector covers BingoDetailsFragment too, so a details screen hosted here can be
      // resolved through it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(BingoLobbyFragment fragment) {
      injectBingoLobbyFragment(fragment);
    }
  }

  // Factory for BingoDetailsFragment, reached through
  // bingoDetailsFragmentSubcomponentFactoryProvider.
  public static final class BingoDetailsFragmentSubcomponentFactory implements BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BingoDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent create(
        BingoDetailsFragment fragment) {
      // Null check first.
      Preconditions.checkNotNull(fragment);
      return new BingoDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects a BingoDetailsFragment with the standard fragment pair.
  public static final class BingoDetailsFragmentSubcomponentImpl implements BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent {
    private final BingoDetailsFragmentSubcomponentImpl bingoDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BingoDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BingoDetailsFragment bingoDetailsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private BingoDetailsFragment injectBingoDetailsFragment(BingoDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same MiddleLayer as the bingo lobby fragment and every other screen.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(BingoDetailsFragment fragment) {
      injectBingoDetailsFragment(fragment);
    }
  }

  // Factory for BalancePopupDialog. Its create parameter is named dialog, and it is keyed by
  // BalancePopupDialog.class.
  public static final class BalancePopupDialogSubcomponentFactory implements BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BalancePopupDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent create(
        BalancePopupDialog dialog) {
      // Rejects a null dialog with NullPointerException.
      Preconditions.checkNotNull(dialog);
      return new BalancePopupDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  // Injects a BalancePopupDialog through the dialog-fragment helper and
  // BalancePopupDialog_MembersInjector.injectMiddle.
  public static final class BalancePopupDialogSubcomponentImpl implements BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent {
    private final BalancePopupDialogSubcomponentImpl balancePopupDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BalancePopupDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        BalancePopupDialog balancePopupDialog) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private BalancePopupDialog injectBalancePopupDialog(BalancePopupDialog instance) {
      // Dialog-fragment path, shared with DebugWindow and NativeValidationToolFragment.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer, set through the dialog's own injector helper.
      BalancePopupDialog_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(BalancePopupDialog dialog) {
      injectBalancePopupDialog(dialog);
    }
  }

  // Factory for AutoLoginFragment, stored under AutoLoginFragment.class.
  public static final class AutoLoginFragmentSubcomponentFactory implements AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AutoLoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent create(
        AutoLoginFragment fragment) {
      // Null fragment triggers NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new AutoLoginFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects an AutoLoginFragment with the standard fragment pair.
  public static final class AutoLoginFragmentSubcomponentImpl implements AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent {
    private final AutoLoginFragmentSubcomponentImpl autoLoginFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AutoLoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AutoLoginFragment autoLoginFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private AutoLoginFragment injectAutoLoginFragment(AutoLoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // MiddleLayer from the double-checked provider.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(AutoLoginFragment fragment) {
      injectAutoLoginFragment(fragment);
    }
  }

  // Root component. It owns one factory provider per injectable screen type plus three
  // module-backed providers, and every nested subcomponent reaches back into it for the
  // MiddleLayer and for a freshly built dispatching injector.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference set in a field initializer, which runs before the constructor body.
     * initialize therefore captures a non-null parent in every anonymous provider.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each screen-factory provider field is assigned once in initialize and read only when the
     * class table is built. Its get returns a new factory every time.
     */
    private Provider<AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    private Provider<AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent.Factory> accountCheckFragmentSubcomponentFactoryProvider;

    private Provider<AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent.Factory> autoLoginFragmentSubcomponentFactoryProvider;

    private Provider<BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent.Factory> balancePopupDialogSubcomponentFactoryProvider;

    private Provider<BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent.Factory> bingoDetailsFragmentSubcomponentFactoryProvider;

    private Provider<BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent.Factory> bingoLobbyFragmentSubcomponentFactoryProvider;

    private Provider<CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentFactoryProvider;

    private Provider<CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent.Factory> certificationActivitySubcomponentFactoryProvider;

    private Provider<ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_ContributesInjector.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent.Factory> configsChooserActivitySubcomponentFactoryProvider;

    private Provider<DebugWindowModule_ContributesInjector.DebugWindowSubcomponent.Factory> debugWindowSubcomponentFactoryProvider;

    private Provider<DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent.Factory> deepLinkActivitySubcomponentFactoryProvider;

    private Provider<ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent.Factory> externalPageActivitySubcomponentFactoryProvider;

    private Provider<ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent.Factory> externalPageFragmentSubcomponentFactoryProvider;

    private Provider<FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

    private Provider<ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

    private Provider<GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent.Factory> gameAdvisorActivitySubcomponentFactoryProvider;

    private Provider<GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent.Factory> gameAdvisorFragmentSubcomponentFactoryProvider;

    private Provider<GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent.Factory> gameDetailsActivitySubcomponentFactoryProvider;

    private Provider<GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent.Factory> gameDetailsFragmentSubcomponentFactoryProvider;

    private Provider<GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent.Factory> gameManagementAutoFragmentSubcomponentFactoryProvider;

    private Provider<GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent.Factory> gameManagementManualFragmentSubcomponentFactoryProvider;

    private Provider<GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent.Factory> gameTourFragmentSubcomponentFactoryProvider;

    private Provider<InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent.Factory> inGameLobbyActivitySubcomponentFactoryProvider;

    private Provider<InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent.Factory> inGameLobbyFragmentSubcomponentFactoryProvider;

    private Provider<LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent.Factory> languageSelectorActivitySubcomponentFactoryProvider;

    private Provider<LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent.Factory> languageSelectorFragmentSubcomponentFactoryProvider;

    private Provider<LoginActivityModule_ContributesInjector.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributesInjector.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent.Factory> mainScreenFragmentSubcomponentFactoryProvider;

    private Provider<MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent.Factory> mainScreenWithTabsFragmentSubcomponentFactoryProvider;

    private Provider<MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;

    private Provider<MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent.Factory> moreAppsFragmentSubcomponentFactoryProvider;

    private Provider<MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent.Factory> moreInfoFragmentSubcomponentFactoryProvider;

    private Provider<MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent.Factory> myGamesFragmentSubcomponentFactoryProvider;

    private Provider<NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent.Factory> nativeValidationToolFragmentSubcomponentFactoryProvider;

    private Provider<OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent.Factory> openMoreFragmentSubcomponentFactoryProvider;

    private Provider<PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent.Factory> promotionsFragmentSubcomponentFactoryProvider;

    /**
     * Not wrapped in DoubleCheck, so whatever the module factory returns is not cached by this
     * component. It feeds the UnifiedLobby and MiddleLayer providers.
     */
    private Provider<Application> provideContextProvider;

    /**
     * Double-checked, so it is created on the first get and then reused. Every MiddleLayer this
     * component injects, into the application and into screens, is this one object.
     */
    private Provider<MiddleLayer> provideMiddleLayerProvider;

    /**
     * Double-checked like the MiddleLayer provider and passed into the MiddleLayer factory.
     * Nothing else in the shown code reads it.
     */
    private Provider<UnifiedLobby> provideUnifiedLobbyProvider;

    private Provider<ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent.Factory> readyToPlayFragmentSubcomponentFactoryProvider;

    private Provider<SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent.Factory> searchWithGamesPreviewFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    private Provider<SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent.Factory> sportsWrapperFragmentSubcomponentFactoryProvider;

    private Provider<SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent.Factory> submenuActivitySubcomponentFactoryProvider;

    private Provider<SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent.Factory> submenuFragmentSubcomponentFactoryProvider;

    private Provider<WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent.Factory> webLoginFragmentSubcomponentFactoryProvider;

    /**
     * All wiring happens in initialize, before the constructor returns, so build() hands back a
     * fully wired component.
     */
    private AppComponentImpl(AppModule appModuleParam, LobbyApplication applicationParam) {
      initialize(appModuleParam, applicationParam);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, from a freshly built class table and
     * an empty string-keyed map. Nothing is cached, so each injected object gets its own injector
     * over the same factory providers. A type with no entry in the table cannot be injected
     * through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns every provider field. The screen-factory providers only capture appComponentImpl and
     * do no work until get, so their order among themselves does not matter. The last three
     * assignments depend on their order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final LobbyApplication applicationParam) {
      // Every anonymous provider below has this shape: get returns a new factory bound to this
      // component, so no factory object is shared between two injections.
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatFragmentModule_ContributesInjector.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.favoritesFragmentSubcomponentFactoryProvider = new Provider<FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent.Factory>() {
        @Override
        public FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent.Factory get(
            ) {
          return new FavoritesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.myGamesFragmentSubcomponentFactoryProvider = new Provider<MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent.Factory>() {
        @Override
        public MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent.Factory get(
            ) {
          return new MyGamesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.readyToPlayFragmentSubcomponentFactoryProvider = new Provider<ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent.Factory>() {
        @Override
        public ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent.Factory get(
            ) {
          return new ReadyToPlayFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // AboutFragmentSubcomponentFactory is declared after AppComponentImpl in this file. Java
      // resolves nested types regardless of order, so the placement has no effect.
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent.Factory>() {
        @Override
        public AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent.Factory get() {
          return new AboutFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.bingoDetailsFragmentSubcomponentFactoryProvider = new Provider<BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent.Factory>() {
        @Override
        public BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent.Factory get(
            ) {
          return new BingoDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.bingoLobbyFragmentSubcomponentFactoryProvider = new Provider<BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent.Factory>() {
        @Override
        public BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent.Factory get(
            ) {
          return new BingoLobbyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.categoryFragmentSubcomponentFactoryProvider = new Provider<CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent.Factory>() {
        @Override
        public CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent.Factory get(
            ) {
          return new CategoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.externalPageFragmentSubcomponentFactoryProvider = new Provider<ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent.Factory>() {
        @Override
        public ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent.Factory get(
            ) {
          return new ExternalPageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gameDetailsFragmentSubcomponentFactoryProvider = new Provider<GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent.Factory>() {
        @Override
        public GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent.Factory get(
            ) {
          return new GameDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gameManagementAutoFragmentSubcomponentFactoryProvider = new Provider<GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent.Factory>() {
        @Override
        public GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent.Factory get(
            ) {
          return new GameManagementAutoFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gameManagementManualFragmentSubcomponentFactoryProvider = new Provider<GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent.Factory>() {
        @Override
        public GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent.Factory get(
            ) {
          return new GameManagementManualFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gameTourFragmentSubcomponentFactoryProvider = new Provider<GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent.Factory>() {
        @Override
        public GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent.Factory get(
            ) {
          return new GameTourFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.searchWithGamesPreviewFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent.Factory get(
            ) {
          return new SearchWithGamesPreviewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.webLoginFragmentSubcomponentFactoryProvider = new Provider<WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent.Factory>() {
        @Override
        public WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent.Factory get(
            ) {
          return new WebLoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent.Factory get(
            ) {
          return new ChangePasswordFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent.Factory>() {
        @Override
        public ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent.Factory get(
            ) {
          return new ForgotPasswordFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mainScreenFragmentSubcomponentFactoryProvider = new Provider<MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent.Factory>() {
        @Override
        public MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent.Factory get(
            ) {
          return new MainScreenFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mainScreenWithTabsFragmentSubcomponentFactoryProvider = new Provider<MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent.Factory>() {
        @Override
        public MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent.Factory get(
            ) {
          return new MainScreenWithTabsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.openMoreFragmentSubcomponentFactoryProvider = new Provider<OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent.Factory>() {
        @Override
        public OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent.Factory get(
            ) {
          return new OpenMoreFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.moreAppsFragmentSubcomponentFactoryProvider = new Provider<MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent.Factory>() {
        @Override
        public MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent.Factory get(
            ) {
          return new MoreAppsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.promotionsFragmentSubcomponentFactoryProvider = new Provider<PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent.Factory>() {
        @Override
        public PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent.Factory get(
            ) {
          return new PromotionsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.moreInfoFragmentSubcomponentFactoryProvider = new Provider<MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent.Factory>() {
        @Override
        public MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent.Factory get(
            ) {
          return new MoreInfoFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.sportsWrapperFragmentSubcomponentFactoryProvider = new Provider<SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent.Factory>() {
        @Override
        public SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent.Factory get(
            ) {
          return new SportsWrapperFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.submenuFragmentSubcomponentFactoryProvider = new Provider<SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent.Factory>() {
        @Override
        public SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent.Factory get(
            ) {
          return new SubmenuFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.autoLoginFragmentSubcomponentFactoryProvider = new Provider<AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent.Factory>() {
        @Override
        public AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent.Factory get(
            ) {
          return new AutoLoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // DebugWindow is handled by the same kind of provider as the activities and fragments. Only
      // its subcomponent's injector helpers differ.
      this.debugWindowSubcomponentFactoryProvider = new Provider<DebugWindowModule_ContributesInjector.DebugWindowSubcomponent.Factory>() {
        @Override
        public DebugWindowModule_ContributesInjector.DebugWindowSubcomponent.Factory get() {
          return new DebugWindowSubcomponentFactory(appComponentImpl);
        }
      };
      this.nativeValidationToolFragmentSubcomponentFactoryProvider = new Provider<NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent.Factory>() {
        @Override
        public NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent.Factory get(
            ) {
          return new NativeValidationToolFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.balancePopupDialogSubcomponentFactoryProvider = new Provider<BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent.Factory>() {
        @Override
        public BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent.Factory get(
            ) {
          return new BalancePopupDialogSubcomponentFactory(appComponentImpl);
        }
      };
      // Activity factory providers start here; they have the same form as the fragment ones above.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributesInjector.MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributesInjector.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.chatActivitySubcomponentFactoryProvider = new Provider<ChatActivityModule_ContributesInjector.ChatActivitySubcomponent.Factory>() {
        @Override
        public ChatActivityModule_ContributesInjector.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.externalPageActivitySubcomponentFactoryProvider = new Provider<ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent.Factory>() {
        @Override
        public ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent.Factory get(
            ) {
          return new ExternalPageActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.gameAdvisorFragmentSubcomponentFactoryProvider = new Provider<GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent.Factory>() {
        @Override
        public GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent.Factory get(
            ) {
          return new GameAdvisorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gameAdvisorActivitySubcomponentFactoryProvider = new Provider<GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent.Factory>() {
        @Override
        public GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent.Factory get(
            ) {
          return new GameAdvisorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.gameDetailsActivitySubcomponentFactoryProvider = new Provider<GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent.Factory>() {
        @Override
        public GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent.Factory get(
            ) {
          return new GameDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.inGameLobbyFragmentSubcomponentFactoryProvider = new Provider<InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent.Factory>() {
        @Override
        public InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent.Factory get(
            ) {
          return new InGameLobbyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inGameLobbyActivitySubcomponentFactoryProvider = new Provider<InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent.Factory>() {
        @Override
        public InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent.Factory get(
            ) {
          return new InGameLobbyActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.accountCheckFragmentSubcomponentFactoryProvider = new Provider<AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent.Factory>() {
        @Override
        public AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent.Factory get(
            ) {
          return new AccountCheckFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivityModule_ContributesInjector.LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivityModule_ContributesInjector.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.maintenanceActivitySubcomponentFactoryProvider = new Provider<MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent.Factory>() {
        @Override
        public MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent.Factory get(
            ) {
          return new MaintenanceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.submenuActivitySubcomponentFactoryProvider = new Provider<SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent.Factory>() {
        @Override
        public SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent.Factory get() {
          return new SubmenuActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.languageSelectorFragmentSubcomponentFactoryProvider = new Provider<LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent.Factory>() {
        @Override
        public LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent.Factory get(
            ) {
          return new LanguageSelectorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.languageSelectorActivitySubcomponentFactoryProvider = new Provider<LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent.Factory>() {
        @Override
        public LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent.Factory get(
            ) {
          return new LanguageSelectorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent.Factory get(
            ) {
          return new SplashScreenActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.configsChooserActivitySubcomponentFactoryProvider = new Provider<ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent.Factory>() {
        @Override
        public ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent.Factory get(
            ) {
          return new ConfigsChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.certificationActivitySubcomponentFactoryProvider = new Provider<CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent.Factory>() {
        @Override
        public CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent.Factory get(
            ) {
          return new CertificationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deepLinkActivitySubcomponentFactoryProvider = new Provider<DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent.Factory>() {
        @Override
        public DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent.Factory get(
            ) {
          return new DeepLinkActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Must be assigned before the two lines below, because both read this field at the moment
      // they run and would otherwise capture null.
      this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
      // DoubleCheck.provider makes the UnifiedLobby a per-component singleton, built lazily and
      // guarded against concurrent first access. It must follow provideContextProvider and precede
      // provideMiddleLayerProvider, which reads this field.
      this.provideUnifiedLobbyProvider = DoubleCheck.provider((Provider) AppModule_ProvideUnifiedLobbyFactory.create(appModuleParam, provideContextProvider));
      // Assigned last because it uses both earlier providers. Nothing in these three lines creates
      // a MiddleLayer; the first get, from any injection, does.
      this.provideMiddleLayerProvider = DoubleCheck.provider((Provider) AppModule_ProvideMiddleLayerFactory.create(appModuleParam, provideContextProvider, provideUnifiedLobbyProvider));
    }

    /**
     * Injects the application with the same two steps as the screens: the dispatching injector
     * through DaggerApplication_MembersInjector, then the shared MiddleLayer through
     * LobbyApplication_MembersInjector.
     */
    @CanIgnoreReturnValue
    private LobbyApplication injectLobbyApplication(LobbyApplication instance) {
      // Activities and fragments that are injected through the application's injector are matched
      // against the class table built below.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // If no screen has been injected yet, this get is the call that builds the UnifiedLobby and
      // then the MiddleLayer.
      LobbyApplication_MembersInjector.injectMiddleLayer(instance, provideMiddleLayerProvider.get());
      return instance;
    }

    /**
     * Builds the class-to-factory-provider table behind every dispatching injector, with concrete
     * classes as keys. For example, injecting a ChatFragment finds
     * chatFragmentSubcomponentFactoryProvider, whose get returns a new
     * ChatFragmentSubcomponentFactory. create(fragment) then makes ChatFragmentSubcomponentImpl,
     * and its inject sets the two fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Presized for 50 entries, matching the 50 put calls, and each key is a different class. A
      // type is injectable only if it has a put here backed by a provider assigned in initialize.
      // The raw (Provider) casts bridge the specific factory types to AndroidInjector.Factory<?>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(50).put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider).put(MyGamesFragment.class, (Provider) myGamesFragmentSubcomponentFactoryProvider).put(ReadyToPlayFragment.class, (Provider) readyToPlayFragmentSubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(BingoDetailsFragment.class, (Provider) bingoDetailsFragmentSubcomponentFactoryProvider).put(BingoLobbyFragment.class, (Provider) bingoLobbyFragmentSubcomponentFactoryProvider).put(CategoryFragment.class, (Provider) categoryFragmentSubcomponentFactoryProvider).put(ExternalPageFragment.class, (Provider) externalPageFragmentSubcomponentFactoryProvider).put(GameDetailsFragment.class, (Provider) gameDetailsFragmentSubcomponentFactoryProvider).put(GameManagementAutoFragment.class, (Provider) gameManagementAutoFragmentSubcomponentFactoryProvider).put(GameManagementManualFragment.class, (Provider) gameManagementManualFragmentSubcomponentFactoryProvider).put(GameTourFragment.class, (Provider) gameTourFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(SearchWithGamesPreviewFragment.class, (Provider) searchWithGamesPreviewFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(WebLoginFragment.class, (Provider) webLoginFragmentSubcomponentFactoryProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentFactoryProvider).put(MainScreenFragment.class, (Provider) mainScreenFragmentSubcomponentFactoryProvider).put(MainScreenWithTabsFragment.class, (Provider) mainScreenWithTabsFragmentSubcomponentFactoryProvider).put(OpenMoreFragment.class, (Provider) openMoreFragmentSubcomponentFactoryProvider).put(MoreAppsFragment.class, (Provider) moreAppsFragmentSubcomponentFactoryProvider).put(PromotionsFragment.class, (Provider) promotionsFragmentSubcomponentFactoryProvider).put(MoreInfoFragment.class, (Provider) moreInfoFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SportsWrapperFragment.class, (Provider) sportsWrapperFragmentSubcomponentFactoryProvider).put(SubmenuFragment.class, (Provider) submenuFragmentSubcomponentFactoryProvider).put(AutoLoginFragment.class, (Provider) autoLoginFragmentSubcomponentFactoryProvider).put(DebugWindow.class, (Provider) debugWindowSubcomponentFactoryProvider).put(NativeValidationToolFragment.class, (Provider) nativeValidationToolFragmentSubcomponentFactoryProvider).put(BalancePopupDialog.class, (Provider) balancePopupDialogSubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider).put(ExternalPageActivity.class, (Provider) externalPageActivitySubcomponentFactoryProvider).put(GameAdvisorFragment.class, (Provider) gameAdvisorFragmentSubcomponentFactoryProvider).put(GameAdvisorActivity.class, (Provider) gameAdvisorActivitySubcomponentFactoryProvider).put(GameDetailsActivity.class, (Provider) gameDetailsActivitySubcomponentFactoryProvider).put(InGameLobbyFragment.class, (Provider) inGameLobbyFragmentSubcomponentFactoryProvider).put(InGameLobbyActivity.class, (Provider) inGameLobbyActivitySubcomponentFactoryProvider).put(AccountCheckFragment.class, (Provider) accountCheckFragmentSubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(SubmenuActivity.class, (Provider) submenuActivitySubcomponentFactoryProvider).put(LanguageSelectorFragment.class, (Provider) languageSelectorFragmentSubcomponentFactoryProvider).put(LanguageSelectorActivity.class, (Provider) languageSelectorActivitySubcomponentFactoryProvider).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(ConfigsChooserActivity.class, (Provider) configsChooserActivitySubcomponentFactoryProvider).put(CertificationActivity.class, (Provider) certificationActivitySubcomponentFactoryProvider).put(DeepLinkActivity.class, (Provider) deepLinkActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Public entry point for the application; it delegates to injectLobbyApplication and drops the
     * instance that helper returns.
     */
    @Override
    public void inject(LobbyApplication application) {
      injectLobbyApplication(application);
    }
  }

  // Factory for AboutFragment, reached through aboutFragmentSubcomponentFactoryProvider. Like
  // AccountCheckFragment's below, it is declared after AppComponentImpl but works the same as the
  // others.
  public static final class AboutFragmentSubcomponentFactory implements AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent create(
        AboutFragment fragment) {
      // A null fragment throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects an AboutFragment with the standard fragment pair: dispatching injector, then
  // MiddleLayer.
  public static final class AboutFragmentSubcomponentImpl implements AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutFragment aboutFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Shared MiddleLayer from the root component's double-checked provider.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }
  }

  // Factory for AccountCheckFragment, keyed by AccountCheckFragment.class in the class table.
  public static final class AccountCheckFragmentSubcomponentFactory implements AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountCheckFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent create(
        AccountCheckFragment fragment) {
      // Rejects a null fragment.
      Preconditions.checkNotNull(fragment);
      return new AccountCheckFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Injects an AccountCheckFragment with the standard fragment pair, like the other login-flow
  // fragments.
  public static final class AccountCheckFragmentSubcomponentImpl implements AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent {
    private final AccountCheckFragmentSubcomponentImpl accountCheckFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AccountCheckFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountCheckFragment accountCheckFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    private AccountCheckFragment injectAccountCheckFragment(AccountCheckFragment instance) {
      // New dispatching injector over the full class table, built for this injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same MiddleLayer instance as the application and every other injected screen of this
      // component.
      BaseFragment_MembersInjector.injectMiddle(instance, appComponentImpl.provideMiddleLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountCheckFragment fragment) {
      injectAccountCheckFragment(fragment);
    }
  }
}

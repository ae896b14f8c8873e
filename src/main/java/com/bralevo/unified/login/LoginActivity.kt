/*
 * Hosts the login flow and acts as the navigator that login, fingerprint and auto-login screens
 * call back into. On first creation it reads the launch extras, looks up an optional lobby game,
 * marks the result as cancelled and shows either the fingerprint dialog or a login fragment from
 * LoginFragmentFactory. Later callbacks either swap fragments in the main or popup container, or
 * finish the activity. A successful close returns RESULT_OK, with the game launch parameters that
 * runGame stored beforehand if it was called. The back-press callback follows isBackDisabled and
 * is refreshed whenever lockBackButton changes the base-class lock.
 */
package com.bralevo.unified.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.None
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.ext.blockBackPress
import com.bralevo.unified.commons.fa.FAHelper
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialogs
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.login.autologin.AutoLoginContract
import com.bralevo.unified.login.autologin.AutoLoginFragment
import com.bralevo.unified.login.changepassword.ChangePasswordFragment
import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment
import com.bralevo.unified.login.nativelogin.LoginFragment
import com.bralevo.unified.login.weblogin.WebLoginFragment
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView

class LoginActivity : BaseActivity(), BaseLoginContract.Navigator, AutoLoginContract.Navigator
{
  // Comes from the DISABLE_BACK extra. The isBackDisabled getter also sets it once the UI-blocked
  // flag reads true, and nothing but onCreate sets it back to false.
  private var disableBack: Boolean = false
  private var disableSearch: Boolean = false
  private var startMainScreen: Boolean = false
  private var closeLoginAfterFingerprintCancel: Boolean = false
  // Lobby game resolved from the GAME_ID extra; it stays null when the extra is absent or the
  // repository has no such game.
  private var gameInfo: GameInfo? = null
  // Stays None unless a game was found, in which case it becomes LaunchGame. The fingerprint
  // dialog receives it.
  private var afterLoginAction: AfterLoginAction = None
  // Stays null until runGame fills it, so closeLoginScreen returns RESULT_OK with no data unless a
  // game was requested.
  private var finishIntent: Intent? = null
  // Kept so lockBackButton can turn the callback on and off after onCreate.
  private var onBackPressedCallback: OnBackPressedCallback? = null

  // Reading this property has a side effect: it can latch disableBack to true from
  // FAHelper.isUiBlocked, which must hold a non-null value or the read throws.
  private val isBackDisabled : Boolean
    get() {
      if (!disableBack)
      {
        disableBack = FAHelper.isUiBlocked.value!!
      }
      // Back stays blocked while disableBack is set or the base-class back lock is on; either one
      // is enough.
      return disableBack || isBackButtonLocked
    }

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    // Returning here skips the layout and all later setup, so every field keeps its default value.
    if (middleLayer.needValidation())
    {
      return
    }

    setContentView(R.layout.activity_login)
    timeStatusBarView = findViewById<View>(R.id.time_view) as TimeStatusBarView

    // Reset first so that a launch without extras means false for each of these flags.
    disableBack = false
    disableSearch = false
    startMainScreen = false

    val intent = intent
    if (intent.extras != null)
    {
      disableBack = intent.getBooleanExtra(DISABLE_BACK, false)
      disableSearch = intent.getBooleanExtra(DISABLE_SEARCH, false)
      startMainScreen = intent.getBooleanExtra(START_MAIN_SCREEN, false)
      closeLoginAfterFingerprintCancel =
        intent.getBooleanExtra(CLOSE_LOGIN_AFTER_FINGERPRINT_CANCEL, false)
    }
    // Checked apart from the extras block; getStringExtra returns null both when there are no
    // extras and when the key is missing.
    if (intent.getStringExtra(GAME_ID) != null)
    {
      gameInfo = middleLayer.gamesRepository.getLobbyGame(intent.getStringExtra(GAME_ID)!!)
      if (gameInfo != null)
      {
        afterLoginAction = LaunchGame(gameInfo!!, null, null)
      }
    }

    // Only on first creation. On recreation the fragment manager restores the shown fragments, so
    // neither the dialog nor the fragment is added twice, and the result set earlier is kept.
    if (savedInstanceState == null)
    {
      setResult(RESULT_CANCELED)
      if (middleLayer.fingerprintLogin.shouldLoginWithNativeFingerprint())
      {
        // The time bar is hidden only in the fingerprint path; the login fragment path leaves it
        // visible.
        timeStatusBarView!!.visibility = View.GONE
        FingerprintDialogs.showCommonLoginDialog(
          afterLoginAction,
          closeLoginAfterFingerprintCancel,
          supportFragmentManager
        )
      }
      else
      {
        showLoginFragment()
      }
    }

    // Built from the value read now; later changes reach the callback only through lockBackButton.
    onBackPressedCallback = blockBackPress(isBackDisabled)
  }

  // Both builder types get the same options from the activity fields, and the finished fragment
  // replaces the popup container or the main container depending on the licensee setting.
  private fun showLoginFragment()
  {
    val fragmentBuilder =
      LoginFragmentFactory.builder(middleLayer.repository, middleLayer.getUrls)

    var fragment: HeaderFragment<*, *>? = null
    if (fragmentBuilder is WebLoginFragment.Builder)
    {
      // The back control is added only when back is not disabled. For example, getIntent(ctx,
      // true, false, false) gives a fragment without withBack.
      if (!disableBack)
      {
        fragmentBuilder.withBack()
      }
      if (disableSearch)
      {
        fragmentBuilder.noSearch()
      }
      if (startMainScreen)
      {
        fragmentBuilder.startMainScreen()
      }
      if (gameInfo != null)
      {
        afterLoginAction = LaunchGame(gameInfo!!, null, null)
        fragmentBuilder.withGameInfo(gameInfo!!)
      }
      fragment = fragmentBuilder.noSearch().build()

    }
    else if (fragmentBuilder is LoginFragment.Builder)
    {
      if (!disableBack)
      {
        fragmentBuilder.withBack()
      }
      if (disableSearch)
      {
        fragmentBuilder.noSearch()
      }
      if (startMainScreen)
      {
        fragmentBuilder.startMainScreen()
      }
      if (gameInfo != null)
      {
        afterLoginAction = LaunchGame(gameInfo!!, null, null)
        fragmentBuilder.withGameInfo(gameInfo!!)
      }
      fragment = fragmentBuilder.noSearch().build()
    }

    if (middleLayer.repository.licenseeSettings.isPopupLoginEnabled)
    {
      replacePopupFragment(fragment!!)
    }
    else
    {
      replaceFragment(fragment!!)
    }
  }

  override fun showLogin(selectBottomNavigationItem: Boolean)
  {
    // Do nothing
  }

  // Both parameters are ignored; the fragment is rebuilt from the fields set in onCreate.
  override fun showStandardLogin(
    afterLoginAction: AfterLoginAction?,
    selectBottomNavigationItem: Boolean
  )
  {
    showLoginFragment()
  }

  override fun showMenu()
  {
    // Do nothing
  }

  override fun showSearch()
  {
    // Do nothing
  }

  override fun showSearch(searchText: String?)
  {
    // Do nothing
  }

  override fun closeCurrentScreen()
  {
    finish()
  }

  override fun enqueueClosingCurrentScreen()
  {
    // Unlike closeCurrentScreen, this waits for any shared-element exit transition before
    // finishing.
    supportFinishAfterTransition()
  }

  override fun closeLoginScreen(skipReturnToMainScreen: Boolean)
  {
    // skipReturnToMainScreen is not used; the caller always gets RESULT_OK plus finishIntent.
    setResult(RESULT_OK, finishIntent)
    finish()
  }

  override fun closeForgotPasswordScreen()
  {
    supportFragmentManager.popBackStack()
  }

  override fun closeChangePasswordScreen()
  {
    // Skipped once the activity is finishing. Otherwise, when fingerprint login is offered, the
    // stored fingerprint credentials are cleared before the change-password screen is popped.
    if (!isFinishing)
    {
      if (middleLayer.fingerprintLogin.shouldOfferFingerprint())
      {
        middleLayer.fingerprintLogin.clearCredentials()
      }
      supportFragmentManager.popBackStack()
    }
  }

  override fun goToMainScreen()
  {
    finish()
  }

  override fun startMainScreen()
  {
    // Main screen is started before finishing, so the login activity does not remain underneath
    // it.
    startActivity(Intent(this, MainActivity::class.java))
    finish()
  }

  override fun showMyAccount(
    menuItemStyle: MenuItemWrapperStyle?,
    selectBottomNavigationItem: Boolean
  )
  {
    // Do nothing
  }

  override fun showDeposit()
  {
    // Do nothing
  }

  override fun onFingerprintError()
  {
    // A fingerprint failure falls back to the normal login fragment.
    showLoginFragment()
  }

  override fun onReconnectionDialogClose()
  {
    finish()
  }

  override fun fireMenuAction(menuItemStyle: MenuItemWrapperStyle)
  {
  }

  override fun runGame(params: LaunchGameParams)
  {
    // Does not launch the game: it stores the parameters under "gameParamsResult" for
    // closeLoginScreen to return to the caller.
    finishIntent = Intent()
    finishIntent!!.putExtra("gameParamsResult", params)
  }

  override fun showSuccessfulRegistrationMessage()
  {
    // Do nothing
  }

  override fun showForgotPasswordScreen(gameInfo: GameInfo?, userName: String?)
  {
    // Web mode opens the forgot-password URL in an external page added to the back stack.
    // Otherwise the native fragment gets the game and user name.
    if (middleLayer.repository.licenseeSettings.isWebForgotPasswordEnabled)
    {
      Utils.openUrlWithMode(this, middleLayer.getUrls,
                            UrlType.FORGOT.id())
      { redirectionString ->
        addFragment(
          ExternalPageFragment.builder()
            .withTitle(I18N.get("LOBBY_FORGOT_PASSWORD_SCREEN_TITLE"))
            .withUrl(redirectionString)
            .noLoginButton()
            .noSubHeader()
            .noSearch()
            .build(),
          true
        )
      }
    }
    else
    {
      val fragment = ForgotPasswordFragment.newInstance(gameInfo, userName)
      addFragment(fragment, true)
    }
  }

  override fun showChangePasswordScreen(gameInfo: GameInfo?)
  {
    val fragment = ChangePasswordFragment.newInstance(gameInfo)
    // The fragment is built once and then added to the popup or the main container, in both cases
    // on the back stack.
    if (middleLayer.repository.licenseeSettings.isPopupChangePasswordEnabled)
    {
      addPopupFragment(fragment, true)
    }
    else
    {
      addFragment(fragment, true)
    }
  }

  override fun showRegistration(gameInfo: GameInfo?)
  {
    // The callback receives a URL id that the external page resolves through withUrlId, unlike the
    // forgot-password path, which passes a ready URL.
    Utils.openRegistrationWithMode(this, middleLayer)
    {
      addFragment(
        ExternalPageFragment.builderWithBack()
          .withTitle(I18N.get("LOBBY_REGISTRATION_SCREEN_TITLE"))
          .withUrlId(it)
          .withGameInfo(gameInfo)
          .noLoginButton()
          .noSearch()
          .noSubHeader()
          .build()
      )
    }
  }

  override fun startGameTour(gameTour: GameTourModel)
  {
    // Do nothing
  }

  override fun navigateToRedirectUrl(url: String)
  {
    // RESULT_OK is set before the page opens, so the caller sees success even if the user later
    // backs out of the redirect page.
    setResult(RESULT_OK)
    Utils.openUrlWithMode(this, middleLayer.getUrls,
                          url)
    {
      replaceAllFragments(
        ExternalPageFragment.builderWithBack()
          .withUrl(url)
          .noSearch()
          .build()
      )
    }
  }

  override fun navigateToForceUpdateScreen()
  {
    super.startForceUpdateScreen()
  }

  override fun showAutoLogin(
    username: String?,
    password: String?,
    temptoken: String?,
    externalToken: String?,
    extras: Bundle?
  )
  {
    // Clears every fragment so the auto-login screen is the only one left.
    replaceAllFragments(
      AutoLoginFragment.newInstance(
        username, password, temptoken, externalToken, extras
      )
    )
  }

  override fun removeAutoLoginScreen()
  {
    // Do not need to remove autologin screen from the back stack for LoginActivity
  }

  override fun launchApp(checkMaintenancePage: Boolean)
  {
    // Do nothing
  }

  override fun lockBackButton(isLocked: Boolean)
  {
    super.lockBackButton(isLocked)
    // Recomputed after the base lock changes, so the callback is enabled exactly while
    // isBackDisabled is true.
    onBackPressedCallback?.isEnabled = isBackDisabled
  }

  // Target container for replaceFragment, addFragment and replaceAllFragments in the base class.
  @get:IdRes
  override val fragmentContainerId: Int
    get() = R.id.content_layout

  @get:IdRes
  override val popupFragmentContainerId: Int
    get() = R.id.popup_content_layout

  companion object
  {
    const val DISABLE_BACK = "disableBack"
    const val DISABLE_SEARCH = "disableSearch"
    const val START_MAIN_SCREEN = "startMainScreen"
    const val CLOSE_LOGIN_AFTER_FINGERPRINT_CANCEL =
      "closeLoginAfterFingerprintCancel"
    const val GAME_ID = "gameId"
    const val SELECT_BOTTOM_NAVIGATION_ITEM = "selectBottomNavigationItem"

    // Sets only the three flag extras; callers who want the fingerprint-cancel or GAME_ID
    // behaviour must add those extras themselves.
    fun getIntent(
      context: Context,
      disableBack: Boolean,
      disableSearch: Boolean,
      startMainScreen: Boolean
    ): Intent
    {
      return Intent(context, LoginActivity::class.java).apply {
        putExtra(DISABLE_BACK, disableBack)
        putExtra(DISABLE_SEARCH, disableSearch)
        putExtra(START_MAIN_SCREEN, startMainScreen)
      }
    }
  }
}

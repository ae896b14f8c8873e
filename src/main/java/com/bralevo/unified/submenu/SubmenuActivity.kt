/*
 * Hosts a submenu screen. On first creation it finds the lobby menu entry keyed by the intent's
 * parent id and shows a SubmenuFragment built from that entry's submenu style and translated name.
 * Taps on menu items come back through handleMenuAction, where only OpenUrl items do anything. URL
 * ids are resolved on the IO dispatcher before the page opens as an ExternalPageFragment. Most
 * navigator callbacks do nothing, and the closing callbacks finish the activity.
 */
package com.bralevo.unified.submenu

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.ext.onDispatcherBackPressed
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmenuActivity : BaseActivity(), SubmenuContract.Navigator {

    companion object {
        const val EXTRA_PARENT_ID = "com.bralevo.unified.submenu.PARENT_ID"
        const val EXTRA_NO_DEPOSIT = "com.bralevo.unified.submenu.NO_DEPOSIT"
    }

    /**
     * These navigator requests have no effect on this screen; they exist only to meet the shared
     * navigator contract.
     */
    override fun handlePromotionClick(promotionItem: PromotionItem) = Unit
    override fun showRegistration(gameInfo: GameInfo?) = Unit
    override fun showSearch(searchText: String?) = Unit
    override fun showSearch() = Unit
    override fun runGameForDemo(gameInfo: GameInfo, options: Bundle?, analyticsParams: Map<String, String>?) = Unit
    override fun runGame(params: LaunchGameParams) = Unit
    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) =
        Unit
    override fun launchApp(checkMaintenancePage: Boolean) = Unit
    override fun openExternalApp(packageName: String) = Unit
    override fun showDeposit() = Unit
    override fun showMenu() = Unit
    override fun showSuccessfulRegistrationMessage() = Unit
    override fun showLogin(selectBottomNavigationItem: Boolean) = Unit
    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) = Unit
    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameSource: String) = Unit

    override fun navigateToForceUpdateScreen() {
        super.startForceUpdateScreen()
    }

    override val fragmentContainerId: Int = R.id.content_layout

    override val popupFragmentContainerId: Int = R.id.popup_content_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the middle layer asks for validation, creation stops after the base setup, so no
        // layout is set and no fragment is shown.
        if (middleLayer.needValidation()) {
            return
        }
        setContentView(R.layout.activity_submenu)
        timeStatusBarView = findViewById<View>(R.id.time_view) as TimeStatusBarView
        // Only a fresh start builds the fragment. With saved state, the fragment manager restores
        // the one already shown, and building it again would add a duplicate.
        savedInstanceState ?: run {
            val lobbyMenuStyle = middleLayer.repository.menuConfig.lobbyMenuStyle
            val menuContent = lobbyMenuStyle?.menuContent
            val parentId = intent.getStringExtra(EXTRA_PARENT_ID)
            // Both lookups use parentId as the key into menuContent. A missing config, id or entry
            // gives null for each.
            val menuStyle = findMenuStyleById(parentId, menuContent)
            val title = findSubmenuTitle(parentId, menuContent)

            // Throws if the parent id is missing or has no submenu style configured. The header offers no login or
            // registration, which this screen does not serve.
            replaceFragment(
                SubmenuFragment.Builder(title, requireNotNull(menuStyle), false).withBack().noSearch().noLoginButton()
                    .noDepositButton(intent.getBooleanExtra(EXTRA_NO_DEPOSIT, false)).build()
            )
        }
    }

    override fun handleMenuAction(item: MenuItemWrapperStyle) {
        // action_2 takes precedence. The string fallback goes through valueOf; a name that Action
        // does not define yields no action.
        when (item.action_2 ?: item.action?.let { runCatching { Action.valueOf(it) }.getOrNull() }) {
            Action.OpenUrl -> {
                val url = item.menuItemWrapperActionData?.url ?: return
                // The external page hides its deposit button only when the tapped item is itself
                // the deposit button: id "deposit_button" gives true, and any other id gives
                // false.
                val noDeposit = item.id == "deposit_button"
                val title = I18N.get(item.name)
                // When Utils.isUrlId accepts the value, the final address is fetched from getUrls
                // off the main thread; otherwise the value is opened as it is.
                if (Utils.isUrlId(url)) {
                    // The lookup runs on the IO dispatcher under a newly created Job, not the
                    // lifecycleScope job. The page is then opened back in lifecycleScope's
                    // coroutine.
                    val job = Dispatchers.IO + Job()
                    lifecycleScope.launch(EmptyCoroutineContext) {
                        try {
                            val finalUrl = withContext(job) {
                                middleLayer.getUrls.getUrl(url)
                            }
                            // A null result from getUrl makes the !! throw, which the Throwable
                            // branch logs, so nothing opens.
                            openUrl(finalUrl!!, noDeposit, title)
                        } catch (err: CancellationException) {
                            val caller = Thread.currentThread().stackTrace[2].className
                            val cancellation = CancellationException("Cancellation of $caller", err)
                            Logger.e(cancellation)
                        } catch (t: Throwable) {
                            Logger.e(t)
                        }
                    }
                } else {
                    openUrl(url, noDeposit, title)
                }
            }
            else -> {}
        }
    }

    override fun onReconnectionDialogClose() {
        // Reconnection close, going to the main screen and queued closing all finish this activity
        // with its exit transition, while closeCurrentScreen dispatches a back press instead.
        supportFinishAfterTransition()
    }

    override fun goToMainScreen() {
        supportFinishAfterTransition()
    }

    override fun closeCurrentScreen() {
        onDispatcherBackPressed()
    }

    override fun enqueueClosingCurrentScreen() {
        supportFinishAfterTransition()
    }

    /**
     * For example, id "sports" mapped to an item whose action data holds style S returns S. A null
     * id, map or entry returns null.
     */
    private fun findMenuStyleById(id: String?, styles: Map<String, MenuItemWrapperStyle?>?): MenuStyle? {
        return styles?.get(id)?.menuItemWrapperActionData?.submenuStyle
    }

    private fun findSubmenuTitle(id: String?, styles: Map<String, MenuItemWrapperStyle?>?): String? {
        return styles?.get(id)?.name?.let { I18N.get(it) }
    }

    /**
     * Utils.openUrlWithMode decides how the URL opens. Its callback adds an ExternalPageFragment
     * with the title and deposit flag, using addFragment where onCreate uses replaceFragment.
     */
    fun openUrl(url: String, noDeposit: Boolean, title: String) {
        Utils.openUrlWithMode(this, middleLayer.getUrls, url) {
            addFragment(ExternalPageFragment.forUrl(title, it, noDeposit))
        }
    }
}

/*
 * Hosts the chat screen. On first creation it puts ChatFragment into the content container. While
 * started, it watches login events and finishes as soon as the user is no longer logged in. Apart
 * from closing the screen, every Navigator request is a no-op here.
 */
package com.bralevo.unified.chat

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ChatActivity : BaseActivity(),
                     ChatContract.Navigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When validation is needed, setup stops before any layout or fragment is created.
        if (middleLayer.needValidation()) {
            return
        }

        setContentView(R.layout.activity_chat)
        // The fragment is added only on a fresh start. After a configuration change, the restored
        // fragment is kept instead of being duplicated.
        if(savedInstanceState == null) {
            replaceFragment(ChatFragment.newInstance())
        }
    }

    override fun onStart() {
        super.onStart()
        // flowOn moves only the upstream flow to the IO dispatcher. onEach runs in the
        // lifecycleScope collector's context, which is tied to this activity's lifecycle.
        middleLayer.userService.loginEventFlow
                .flowOn(Dispatchers.IO)
                .onEach {
                    // Any state other than LoggedIn closes the chat screen.
                    if(it.loginState != LoginState.LoggedIn){
                        finish()
                    }
                }
                .onCompletion {  }
                .catch { Logger.e(it) }
                .launchIn(lifecycleScope)
    }

    override val fragmentContainerId: Int
        get() = R.id.content_layout

    override val popupFragmentContainerId: Int
        get() = R.id.popup_content_layout

    /**
     * This screen never allows dialogs to be shown.
     */
    override fun canShowDialog(): Boolean {
        return false
    }

    override fun closeCurrentScreen() {
        // Finishes the activity while letting any shared-element return transition run.
        supportFinishAfterTransition()
    }

    override fun enqueueClosingCurrentScreen() {

    }

    override fun onReconnectionDialogClose() {

    }

    override fun goToMainScreen() {

    }

    override fun showLogin(selectBottomNavigationItem: Boolean) {

    }

    override fun showStandardLogin(
        afterLoginAction: AfterLoginAction?,
        selectBottomNavigationItem: Boolean
    ) {

    }

    override fun showAutoLogin(
        username: String?,
        password: String?,
        temptoken: String?,
        externalToken: String?,
        extras: Bundle?
    ) {

    }

    override fun showRegistration(gameInfo: GameInfo?) {

    }

    override fun showSuccessfulRegistrationMessage() {

    }

    override fun showSearch() {

    }

    override fun showSearch(searchText: String?) {

    }

    override fun launchApp(checkMaintenancePage: Boolean) {

    }

    override fun navigateToForceUpdateScreen() {

    }

    override fun showDeposit() {

    }

    override fun showMenu() {

    }
}

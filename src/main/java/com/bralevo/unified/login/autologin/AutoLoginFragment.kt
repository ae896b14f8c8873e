/*
 * Runs an automatic login behind a screen that is nothing but a loading view. newInstance packs
 * credentials and an optional extras bundle into the arguments. createPresenter restores or
 * creates the parcelable model and gets the popups manager from a fragment-scoped LoginViewModel.
 * It then builds the presenter and pushes credentials and extras into it. Dialog button presses go
 * to the presenter for terms and conditions, and always to the popups manager. The model and popup
 * state are saved together.
 */
package com.bralevo.unified.login.autologin

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders

import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.login.LoginViewModel
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.login.loginpopups.LoginPopupsManagerImpl
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.view.LoadingView

import java.util.HashMap

class AutoLoginFragment : BaseFragment<AutoLoginContract.Presenter, AutoLoginContract.Navigator>(),
    AutoLoginContract.View, AlertButtonListener {

    /**
     * The whole screen is already a progress indicator.
     */
    override fun areWaitingMessagesDisabled() = true

    /**
     * Set in createPresenter, either restored under MODEL or new, and written back under the same
     * key in onSaveInstanceState.
     */
    private var model: AutoLoginModel? = null

    /**
     * Assigned in createPresenter; the callbacks that use it rely on the presenter having been
     * created first.
     */
    lateinit var loginPopupsManager: LoginPopupsManager

    private var progressBar: LoadingView? = null

    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        // Terms-and-conditions results go to the presenter as well. Every alert result, including
        // that one, is then passed to the popups manager.
        if (requestId == ALERT_ID_TERMS_AND_CONDITIONS) {
            presenter!!.acceptTermsAndConditions(buttonType == 0)
        }
        loginPopupsManager.onLoginPopupButtonPressed(requestId, buttonType, extras)
    }

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The loading view is the whole content of this screen
        progressBar = LoadingView(container!!.context)
        return progressBar
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling is optional: if the shared config style or its progress content style is
        // missing, the view keeps its default look.
        progressBar!!.progressView.isIndeterminate = true

        val sharedStyle = middle.repository.commonStyles.getConfigStyle("shared:shared_")
        sharedStyle?.getContentStyle("progress:progress_")?.let {
            progressBar!!.progressView.applyStyle(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(loginPopupsManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Popup state is saved into the same bundle, so createPresenter can hand it back to the
        // popups manager.
        outState.putParcelable(MODEL, model)
        loginPopupsManager.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // After restoration the popups manager is pointed at the current child fragment manager;
        // the cast requires the LoginPopupsManagerImpl class.
        super.onViewStateRestored(savedInstanceState)
        (loginPopupsManager as LoginPopupsManagerImpl).fragmentManager = childFragmentManager
    }

    //region Callbacks (view)
    override fun setProgressIndicator(visible: Boolean) {
        // GONE rather than INVISIBLE, so hiding the indicator leaves the screen empty.
        progressBar!!.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun showTermsAndConditions(termsAndConditionsUrl: String?) {
        middle.lobby.getCommonDialogs().showTermsAndConditionsDialog(
                termsAndConditionsUrl, childFragmentManager, ALERT_ID_TERMS_AND_CONDITIONS)
    }
    //endregion

    //endregion

    //region BasePresenter creator
    override fun createPresenter(savedInstanceState: Bundle?): AutoLoginContract.Presenter {
        // On recreation the model must be present under MODEL; a missing entry makes the cast to
        // AutoLoginModel fail.
        model = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Parcelable>(MODEL) as AutoLoginModel
        } else {
            AutoLoginModel()
        }

        // The view model is scoped to this fragment, so the popups manager comes from it instead
        // of being built here.
        val loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        this.loginPopupsManager = loginViewModel.getLoginPopupsManager(
                childFragmentManager, null, savedInstanceState)

        // model!! holds because model was assigned just above.
        val presenter = AutoLoginPresenter(this, navigator!!, middle,
                model!!, this.loginPopupsManager, lifecycleScope)
        this.presenter = presenter

        //autologin creds
        presenter.setLoginData(requireArguments().getString(USERNAME),
            requireArguments().getString(PASSWORD),
            requireArguments().getString(TEMPTOKEN),
            requireArguments().getString(EXTERNAL_TOKEN)
        )

        //autologin extras
        val extraBundle = requireArguments().getBundle(EXTRAS_BUNDLE)
        // Without an extras bundle none of the extra setters run, so the presenter keeps whatever
        // it starts with.
        if(extraBundle != null) {
            val gameInfo = extraBundle.getParcelable<GameInfo?>(GAME_INFO)
            // Absent boolean flags read as false; absent strings, game info and tokens read as
            // null.
            val openCashier = extraBundle.getBoolean(OPEN_CASHIER, false)
            val redirectUrl = extraBundle.getString(REDIRECT_URL)
            val trackRegistration = extraBundle.getBoolean(TRACK_REGISTRATION, false)
            // The tokens are stored as a Serializable, so the map type cannot be checked when read
            // back.
            @Suppress("UNCHECKED_CAST")
            val customTokens = extraBundle.getSerializable(CUSTOM_TOKENS) as HashMap<String,String>?

            presenter.setTokens(customTokens)
            presenter.setGameInfo(gameInfo)
            presenter.setOpenCashier(openCashier)
            presenter.setRedirectUrl(redirectUrl)
            presenter.setTrackRegistration(trackRegistration)
        }

        return presenter
    }
    //endregion

    companion object {
        /**
         * Request id that onAlertButtonClicked uses to recognise the terms-and-conditions dialog
         * result.
         */
        private const val ALERT_ID_TERMS_AND_CONDITIONS = 1000

        //region Model
        private const val MODEL = "model"
        private const val EXTRAS_BUNDLE = "EXTRAS_BUNDLE"
        //endregion

        fun newInstance(username: String?, password: String?, temptoken: String?,
                        externalToken: String?, extras: Bundle? = null): AutoLoginFragment {
            val fragment = AutoLoginFragment()
            val args = Bundle()
            args.putString(USERNAME, username)
            args.putString(PASSWORD, password)
            args.putString(TEMPTOKEN, temptoken)
            args.putString(EXTERNAL_TOKEN, externalToken)
            // The extras bundle is stored only when given, so createPresenter then reads null and
            // skips the extra setters.
            if(extras != null) {
                args.putBundle(EXTRAS_BUNDLE, extras)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Gives Java callers an overload without the extras argument.
         */
        @JvmOverloads
        fun newInstanceWithPassword(username: String?, password: String?, extras: Bundle? = null) =
            newInstance(username, password, null, null, extras)

        /**
         * Passes the username and temp token and leaves the password and external token null.
         */
        @JvmOverloads
        fun newInstanceWithToken(username: String?, temptoken: String?, extras: Bundle? = null) =
            newInstance(username, null, temptoken, null, extras)
    }
}

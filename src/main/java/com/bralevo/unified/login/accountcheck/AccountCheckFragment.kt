/*
 * Shows a yes/no question screen under the shared header and passes the answer on. It styles a
 * logo, an explanation label and two buttons, all from the "account_check" config style, and fills
 * their texts from I18N. Both buttons call the presenter. The presenter is built from this view,
 * the header navigator and the target fragment cast to TargetNavigator. So whoever opens this
 * screen must set itself as target fragment and implement that interface.
 */
package com.bralevo.unified.login.accountcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.utils.StyleHelper

class AccountCheckFragment :
    HeaderFragment<AccountCheckContract.Presenter, HeaderContract.Navigator>(),
    AccountCheckContract.View {

    override val configType = CONFIG_TYPE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One config style serves all four views below, each picked by its own content-style key
        // from the companion object.
        val style = middle.repository.commonStyles.requireConfigStyle(CONFIG_TYPE)

        // Init static views styling and data
        val imgLogo = findViewById<ImageView>(R.id.login_logo)!!
        StyleHelper.applyImageStyle(imgLogo, style.getContentStyle(STYLE_LOGO))

        val lblExplanation = findViewById<TextView>(R.id.login_explanation_text)!!
        lblExplanation.text = I18N.get("LOBBY_LOGIN_ACCOUNT_CHECK_TEXT")
        StyleHelper.applyLabelStyle(lblExplanation, style.getContentStyle(STYLE_INFO_LABEL))

        val btnYes = findViewById<Button>(R.id.yes_btn)!!
        val btnNo = findViewById<Button>(R.id.no_btn)!!
        StyleHelper.applyButtonStyle(btnYes, style.getContentStyle(YES_BUTTON))
        StyleHelper.applyButtonStyle(btnNo, style.getContentStyle(NO_BUTTON))

        btnYes.text = I18N.get("LOBBY_POPUP_YES")
        btnNo.text = I18N.get("LOBBY_POPUP_NO")

        // Each tap goes straight to the presenter, which requests closing this screen and then
        // reports the answer to the target.
        btnYes.setOnClickListener { presenter!!.yesClicked() }
        btnNo.setOnClickListener { presenter!!.noClicked() }
    }

    override fun createPresenter(savedInstanceState: Bundle?): AccountCheckContract.Presenter {
        // Precondition: targetFragment must be set and must implement TargetNavigator, or the cast
        // throws when the presenter is created.
        return AccountCheckPresenter(
            this,
            navigator!!,
            (targetFragment as AccountCheckContract.TargetNavigator)
        )
    }

    companion object {
        /**
         * Used both as this fragment's configType and as the key for the style lookup in
         * onViewCreated, so the two stay in step.
         */
        private const val CONFIG_TYPE = "account_check"
        //region Styles
        private const val STYLE_LOGO = "logo"
        private const val STYLE_INFO_LABEL = "info_label"
        private const val YES_BUTTON = "yes_button"
        private const val NO_BUTTON = "no_button"
        //endregion

        fun newInstance(): AccountCheckFragment {
            // The screen gets a back action and no search field in the header.
            return Builder()
                .withBack()
                .noSearch()
                .build()
        }
    }

    /**
     * Supplies only the concrete fragment instance; the header options come from the base
     * builder's chain in newInstance.
     */
    class Builder : HeaderFragment.Builder<AccountCheckFragment>() {
        override fun createFragment(): AccountCheckFragment {
            return AccountCheckFragment()
        }
    }
}

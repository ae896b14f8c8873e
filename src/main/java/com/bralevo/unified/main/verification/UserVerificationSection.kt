/*
 * Shows one tappable business-phase verification notice in a list, but only while the helper says
 * it should be visible. The section observes the lifecycle, and on each ON_RESUME it starts
 * collecting the helper's account phase flow in the lifecycle's coroutine scope. Each emission
 * re-checks visibility and switches the item count between 0 and 1. It notifies the adapter only
 * when the count actually changes. The holder sets the text, click handler and styling on every
 * bind.
 */
package com.bralevo.unified.main.verification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.bralevo.middle.features.userverification.UserVerificationHelper
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class UserVerificationSection(context: Context,
                              lifecycle: Lifecycle,
                              private val verificationHelper: UserVerificationHelper,
                              private val style: Style,
                              private val onClick: () -> Unit)
    : SingleRowSection<BaseViewHolder>(context) {

    // 1 while the verification notice should be shown, otherwise 0
    private var count = 0

    init {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun registerObserver() {
                // Collection runs in lifecycle.coroutineScope, which is cancelled when the
                // lifecycle is destroyed.
                verificationHelper.accountBusinessPhaseStateFlow
                    .onEach {
                        // The emitted value itself is ignored; visibility is read from the helper
                        // on each emission.
                        val isVisible = verificationHelper.isShowVerificationSection()
                        // Repeated emissions with unchanged visibility cause no redraw, e.g. count
                        // 1 and still visible leaves everything as is.
                        if (count != if (isVisible) 1 else 0) {
                            count = if (isVisible) 1 else 0
                            notifyDataSetChanged()
                        }
                    }
                    .onCompletion {  }
                    .catch { Logger.e(it) }
                    .launchIn(lifecycle.coroutineScope)
            }
        })
    }

    /**
     * A count of 0 removes the row entirely rather than showing an empty one.
     */
    override fun getItemCount() = count

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.user_verification_layout, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(private val view: View) : BaseViewHolder(view) {

        override fun bind(position: Int) {
            view.setOnClickListener { onClick() }
            val textView = view.findViewById<TextView>(R.id.notification_text)
            // The localized string is rendered as HTML, so markup inside the translation is
            // applied.
            textView.text = AndroidUtils.fromHtml(I18N.get("LOBBY_NOTIFICATION_BUSINESS_PHASE"))

            StyleHelper.applyBackground(view, style)
            StyleHelper.applyLabelStyle(textView, style.getContentStyle("label:notification"))
        }
    }
}

/*
 * A debug dialog whose buttons each set off one app flow by hand. Flows include fake network
 * events sent through the connector's event manager, dialogs, update screens, the native login, a
 * local notification and a forced crash. Every handler reaches the app through the injected
 * MiddleLayer, so injection must finish before onViewCreated wires the listeners. Most handlers
 * start their action and then call dismissAllowingStateLoss, so the action often outlives the
 * window. Toaster and engagement payloads come from the "debug_prefs" SharedPreferences and fall
 * back to JSON built into the companion object.
 */
package com.bralevo.unified.debug

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.bralevo.casino.common.types.game.common.notification.PlayerDialogInfo
import com.bralevo.casino.common.types.game.common.notification.PlayerToasterDialogInfo
import com.bralevo.casino.gateway.game.messages.WaitingMessagesResponse
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogNotification
import com.bralevo.casino.gateway.game.messages.common.PlayerToasterDialogNotification
import com.bralevo.gateway.api.messages.NoMoreConnectionsNotification
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.notifications.LocalNotificationPublisher
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.utils.PendingIntentUtils
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.dialogs.BlockedGameDialog
import com.bralevo.unified.dialogs.brokengame.BrokenGameDialog
import com.bralevo.unified.dialogs.phoneverification.PhoneVerificationProgressDialog
import com.bralevo.unified.dialogs.scope.ScopeDialogFragment
import com.bralevo.unified.login.nativelogin.LoginFragment
import com.bralevo.unified.newgamemenu.GameMenuDialog
import com.bralevo.unified.update.UpdateActivity
import com.bralevo.unified.utils.Logger
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dagger injects this DaggerDialogFragment when it attaches, so middle is ready by the time the
 * view is created; the companion show method opens it.
 */
class DebugWindow : DaggerDialogFragment() {

    /**
     * Every button handler reads network, lobby, repository or geo-location helpers from this
     * object, so no listener may fire before injection.
     */
    @Inject
    lateinit var middle: MiddleLayer

    /**
     * Inflated without attaching to container, because the dialog fragment attaches the view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debug_window, container, false)
    }

    /**
     * Lookups written with ?.let skip a button the layout lacks, while the plain
     * findViewById(...).setOnClickListener calls require that id to exist in debug_window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The notification is built locally but goes through the same event manager as gateway
        // messages, so subscribers to that event type receive it.
        view.findViewById<Button>(R.id.no_more_connection).setOnClickListener {
            val notification = NoMoreConnectionsNotification()
            middle.network.networkManager.connector.eventManager.dispatchEvent(notification)
            dismissAllowingStateLoss()
        }

        // The button is made visible only here, once its listener is wired.
        view.findViewById<Button>(R.id.send_logs)?.let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                // sendLogs runs before the dismissal, while requireContext still has an attached
                // context.
                AndroidUtils.sendLogs(requireContext())
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<Button>(R.id.test_crash)?.let { button ->
            button.setOnClickListener {
                // Crashlytics collection is switched on before the throw, so the crash below is
                // collected.
                FirebaseCrashlytics.getInstance().apply {
                    setCrashlyticsCollectionEnabled(true)
                    Thread.setDefaultUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler())
                }
                val packageName = it.context?.packageName
                // The exception is not caught, so it ends the app on the main thread, and its
                // message names the package taken from the clicked view's context.
                throw RuntimeException("Crash from debug button for $packageName")
            }
        }

        view.findViewById<Button>(R.id.geocomply)?.let { button ->
            button.setOnClickListener {
                // lifecycleScope runs on the main dispatcher, so the catch and any UI work after
                // withContext return to the main thread.
                lifecycleScope.launch {
                    try {
                        // Adding a fresh Job makes it the parent of this block, so cancelling
                        // lifecycleScope, which the dismissal just below does, does not cancel the
                        // block itself.
                        withContext(Dispatchers.IO + Job()) {
                            middle.geoComplyHelper.showLocationProgressDialog(
                                fragmentManager = (activity as FragmentActivity).supportFragmentManager
                            )
                        }
                    } catch (e: Throwable) {
                        // A CancellationException is wrapped in a new one whose message names the
                        // class at index 2 of the current thread's stack trace; any other
                        // throwable is logged unchanged.
                        Logger.e(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
                    }
                }
                // The dismissal comes right after launch, before the coroutine has finished.
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<Button>(R.id.phone_verification)?.let { button ->
            button.setOnClickListener {
                lifecycleScope.launch {
                    try {
                        // The dialog's result comes back from withContext and is shown below as a
                        // toast through its toString.
                        val verificationResult = withContext(Dispatchers.IO + Job()) {
                            PhoneVerificationProgressDialog.show(requireActivity())
                        }
                        Toast.makeText(requireContext(), verificationResult.toString(), Toast.LENGTH_SHORT).show()
                    } catch (e: Throwable) {
                        Logger.e(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
                    }
                }
                dismissAllowingStateLoss()
            }
        }

        // Unlike the geo-location and phone buttons, this one dismisses inside the coroutine only
        // after show returns. The dialog goes on this window's childFragmentManager.
        view.findViewById<Button>(R.id.scope_dialog).setOnClickListener {
            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO + Job()) {
                        ScopeDialogFragment.show(
                                childFragmentManager,
                                FragmentScope.CASINO)
                    }
                    dismissAllowingStateLoss()
                } catch (e: Throwable) {
                    Logger.e(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
                }
            }
        }

        view.findViewById<Button>(R.id.waiting_message).setOnClickListener {
            // A new Gson is made per click. The literal is mapped by reflection onto
            // WaitingMessagesResponse, so its keys must match what Gson maps for that class.
            val gson = Gson()
            val message = "{\"data\":{\"waitingAlerts\":[],\"waitingDialogMessages\":[],\"waitingDialogs\":[],\"waitingLogins\":[],\"waitingToasterMessages\":[{\"toasterInfoJson\":\"{\\\"_type\\\":\\\"com.pt.casino.platform.playermessage.PlayerDialogNotification\\\",\\\"dialogData\\\":{\\\"timeToDisplay\\\":{\\\"value\\\":30,\\\"timeUnit\\\":\\\"SECONDS\\\"},\\\"dialogAsButtonInput\\\":\\\"toaster_clicked\\\",\\\"displayBehavior\\\":\\\"immediate\\\",\\\"_type\\\":\\\"com.pt.casino.platform.playermessage.ToasterDialogData\\\",\\\"closeButtonInput\\\":\\\"toaster_closed\\\"},\\\"message\\\":\\\"BonusTest3\\\",\\\"dialogId\\\":\\\"uN1I0GYQLL+OSB8I19qOBw\\\"}\"}]},\"ID\":48301,\"umid\":53}"
            // waitingMessagesResponse carries that one toaster entry.
            val waitingMessagesResponse = gson.fromJson(message, WaitingMessagesResponse::class.java)
            // The parsed response goes to the event manager like a server reply would, so the
            // normal waiting-message handling processes it.
            middle.network.networkManager.connector.eventManager.dispatchEvent(waitingMessagesResponse)
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.bonus_message).setOnClickListener {
            // There is no dismiss call, so the debug window stays open behind the message dialog.
            middle.lobby.getCommonDialogs().showMessageDialog(activity as FragmentActivity, "debugBonusMessage", -1, "Congratulations, you have been assigned a bonus on Sportbook. Go and check it!", null)
        }

        view.findViewById<Button>(R.id.bonus_notification).setOnClickListener {
            // A fixed list of game codes and the "FM_BONUS_DETAIL" key are passed straight to the
            // lobby, which decides how to show them.
            middle.lobby.showBonusNotificationWithGames(
                (activity as FragmentActivity).supportFragmentManager,
                listOf("ccc","irm50","gpas_pblast_pop","popc","scrdstns","gpas_lcrash_pop","gpas_eliminators_pop","jdlo","gpas_ridetiger_pop","asct","frtf","gpas_krbbeast_pop","batrid","upgdm","toptf","jqw","astrob","aeolus","supman2","gpas_hice_pop","ashjcb","xmn","ccccny","gpas_jlcomic_pop","vf42186","vf42185","vf41099","vf41098","pop_frwrksfrnz_eye","ashbmbg","batpen","glr","kjtt","pop_rbtssplndr_eye","pop_champnsvlhll_eye","pop_wildchase_qsp","gpas_cfdfang_pop","wlg","pop_caravantcro_eye","pop_arcanegems_qsp","pop_colossus_qsp","pop_stickybandit_qsp","mnkmn","batfree"),
                "FM_BONUS_DETAIL"
            )
        }

        view.findViewById<Button>(R.id.htcmd).setOnClickListener {
            // The page opens through the lobby's URL handling with the given ExternalPageParams,
            // using the view's context.
            middle.lobby.openUrl(
                view.context,
                ExternalPageParams("https://mobile-test.example/UAT/upload/htcmd.html", "htcmd://test")
            )
        }

        view.findViewById<Button>(R.id.blocked_games_dialog).setOnClickListener {
            // When the fragment has no activity, the safe calls make the click a no-op, and the
            // window stays open either way.
            activity?.supportFragmentManager?.let {
                BlockedGameDialog.showDialog(it)
            }
        }

        // Read once when the view is created. The value is null without a context; in that case
        // the two buttons below skip dispatch but still dismiss.
        val prefs = context?.getSharedPreferences(DEBUG_PREFS_NAME, Context.MODE_PRIVATE)

        view.findViewById<Button>(R.id.toaster_message).setOnClickListener {
            prefs?.let {
                // Kotlin evaluates the default argument eagerly, so each click runs the
                // DEFAULT_TOASTER_MESSAGE getter and advances counter, even when a saved message
                // exists.
                val message = it.getString(SAVED_TOASTER_MESSAGE, DEFAULT_TOASTER_MESSAGE)
                val toasterData = PlayerToasterDialogInfo().apply {
                    dialogInfoJson = message
                }
                val notification = PlayerToasterDialogNotification(toasterData)
                // Dispatch runs on a new plain thread, so event listeners are called off the main
                // thread and the click returns at once.
                Thread {
                    middle.network.networkManager.connector.eventManager.dispatchEvent(notification)
                }.start()
            }
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.engagement_dialog).setOnClickListener {
            prefs?.let {
                val message = it.getString(SAVED_ENGAGEMENT_DIALOG_MESSAGE, DEFAULT_ENGAGEMENT_DIALOG_MESSAGE)
                val engagementData = PlayerDialogInfo().apply {
                    // setDialigInfoJson is used as named; it loads the saved or default engagement
                    // JSON into the PlayerDialogInfo.
                    setDialigInfoJson(message)
                }
                val notification = PlayerDialogNotification(engagementData)
                Thread {
                    middle.network.networkManager.connector.eventManager.dispatchEvent(notification)
                }.start()
            }
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.force_update).setOnClickListener {
            // The "is_force" extra tells UpdateActivity which update mode to show; the optional
            // button below sends false.
            val intent = Intent(context, UpdateActivity::class.java).apply {
                putExtra("is_force", true)
            }
            startActivity(intent)
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.optional_update).setOnClickListener {
            val intent = Intent(context, UpdateActivity::class.java).apply {
                putExtra("is_force", false)
            }
            startActivity(intent)
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.broken_games_dialog).setOnClickListener {
            // This uses the framework FragmentManager of the activity, not the support one, and
            // the !! requires an attached activity.
            BrokenGameDialog.show(
                activity?.fragmentManager!!,
                listOf("aogs", "ccccny", "hlf2", "nian"),
                isForce = false
            )
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.rate_us).setOnClickListener {
            activity?.supportFragmentManager?.let {
                middle.lobby.getCommonDialogs().showRateMyAppDialog(it)
            }
        }

        // Errors while reading licensee settings or wiring the button are logged by their
        // localized message, and the remaining buttons are still wired.
        try {
            // The native login button appears only when web login is enabled and the host is
            // MainActivity, because the handler casts to it.
            if (middle.repository.licenseeSettings.isWebLoginEnabled && activity is MainActivity) {
                view?.findViewById<Button>(R.id.show_native_login)?.let {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener {
                        // The builder is configured with noSearch, built, and handed to
                        // MainActivity.showLogin before the window dismisses.
                        LoginFragment.builder()
                            .noSearch()
                            .let {
                                (activity as MainActivity).showLogin(it.build())
                            }
                        dismissAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e.localizedMessage)
        }

        view?.findViewById<Button>(R.id.slovakian)?.let {
            it.setOnClickListener {
                // The popup is opened with its continue button enabled at once, no loading
                // indicator, and cancelable, on the activity's support fragment manager.
                middle.lobby.getCommonDialogs().showSlovakianRegulationPopup(
                    requireActivity().supportFragmentManager,
                    continueButtonEnabledImmediately = true,
                    showLoadingIndicator = false,
                    isCancelable = true,
                )
                dismissAllowingStateLoss()
            }
        }

        view?.findViewById<Button>(R.id.slovakian)?.let {
            it.setOnClickListener {
                middle.lobby.getCommonDialogs().showSlovakianRegulationPopup(
                    requireActivity().supportFragmentManager,
                    continueButtonEnabledImmediately = true,
                    showLoadingIndicator = false,
                    isCancelable = true,
                )
                dismissAllowingStateLoss()
            }
        }

        view?.findViewById<Button>(R.id.show_game_menu)?.let {
            it.setOnClickListener {
            }
        }

        view?.findViewById<Button>(R.id.local_notification)?.let {
            // The icon is decoded once when the button is wired and reused on every click.
            val largeIcon = BitmapFactory.decodeResource(it.context.resources, R.drawable.notification_icon)
            it.setOnClickListener {
                val depositIntent = Intent(Intent.ACTION_VIEW)
                    .apply {
                        // The deep link scheme is the package name plus ".notification". The
                        // extras mark the intent as a local notification with id "1" and as not
                        // coming from an external deep link.
                        data = Uri.parse("${requireContext().packageName}.notification://pages/promotions")
                        putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_ID, "1")
                        putExtra("isExternalDeepLinkSource", false)
                    }

                // From API 26 a notification must name a channel, so the builder gets the channel
                // id from resources; older versions use the constructor without one.
                val notificationBuilder: NotificationCompat.Builder =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationCompat.Builder(requireContext(), requireContext().getString(R.string.notification_channel_id))
                    } else {
                        NotificationCompat.Builder(requireContext())
                    }
                // The content intent is a PendingIntent with request code 1 and the flags from
                // PendingIntentUtils; auto-cancel removes the notification once it is tapped.
                notificationBuilder
                    .setSmallIcon(R.drawable.status_bar_icon)
                    .setLargeIcon(largeIcon)
                    .setContentTitle("Promotions Page")
                    .setContentText("Description placeholder")
                    .setStyle(NotificationCompat.BigTextStyle().bigText("Description placeholder"))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(PendingIntent.getActivity(context, 1, depositIntent, PendingIntentUtils.getUpdateCurrentFlag()))
                    .setAutoCancel(true)
                // If the color lookup throws, the notification keeps the builder's default color
                // and the error is only printed.
                try {
                    notificationBuilder.setColor(ContextCompat.getColor(requireContext(), R.color.color_notification))
                } catch (ex: Exception) {
                    println("android_small_icon_color is not set in configs")
                }

                val notification = notificationBuilder.build()
                // A fixed id of 1 means there is at most one such notification; cancel then notify
                // replaces any earlier one.
                val notificationId = 1
                (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.apply {
                    cancel(notificationId)
                    notify(notificationId, notification)
                }
                // The dismissal happens only after notify, so requireContext above still sees an
                // attached fragment.
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<Button>(R.id.native_validation_tool).setOnClickListener {
            // The !! requires an attached activity when the button is clicked.
            NativeValidationToolFragment.show(activity?.supportFragmentManager!!)
        }
    }

    companion object {
        /**
         * The SharedPreferences file that the toaster and engagement buttons read their saved
         * messages from.
         */
        const val DEBUG_PREFS_NAME = "debug_prefs"

        val TAG: String = this::class.java.simpleName

        /**
         * If nothing is stored under this key, the toaster button uses DEFAULT_TOASTER_MESSAGE.
         */
        const val SAVED_TOASTER_MESSAGE = "toaster_debug_saved_message"

        /**
         * Shared by every DebugWindow in the process and kept only in memory, so numbering
         * restarts at 1 after a process restart.
         */
        private var counter = 0

        // Each read yields a message with a new sequence number
        private val DEFAULT_TOASTER_MESSAGE get() = with("{\"feature\":\"engagement\",\"_type\":\"com.pt.casino.platform.playermessage.PlayerDialogNotification\",\"dialogData\":{\"timeToDisplay\":{\"value\":10,\"timeUnit\":\"SECONDS\"},\"dialogAsButtonInput\":\"launch_game\",\"displayBehavior\":\"afterGameRoundAndAutoplay\",\"imageUrl\":\"http://images.example/upload/gold-fish-icon.png\",\"_type\":\"com.pt.casino.platform.playermessage.ToasterDialogData\",\"closeButtonInput\":\"Close\",\"dialogAsButtonAction\":{\"_type\":\"com.pt.casino.platform.playermessage.DialogButtonActionOpenGame\",\"gameCode\":\"qro\"}},\"messageId\":\"Native Toaster GPAS Cross-launch (Native Game)\",\"message\":\"Toaster message with launch Anaconda Wild game  ") {
            // with(...) takes the literal prefix as this. The increment runs before concatenation,
            // so the first read ends the message text with 1 and the second with 2, before the
            // closing dialogId part.
            counter += 1
            this + counter + "\",\"dialogId\":\"DHb+8KHcI5ePTd+BJLVd6A\"}"
        }

        const val SAVED_ENGAGEMENT_DIALOG_MESSAGE = "engagement_dialog_debug_saved_message"
        /**
         * Used when nothing is saved under SAVED_ENGAGEMENT_DIALOG_MESSAGE. Unlike the toaster
         * default it is a constant, so every engagement dialog built from it is identical.
         */
        private const val DEFAULT_ENGAGEMENT_DIALOG_MESSAGE = "{\"feature\":\"engagement\",\"_type\":\"com.pt.casino.platform.playermessage.PlayerDialogNotification\",\"dialogData\":{\"buttons\":[{\"buttonInput\":\"close\",\"buttonText\":\"\",\"buttonType\":\"close\"},{\"buttonInput\":\"cashier\",\"buttonText\":\"REVEAL MY BONUS\",\"buttonType\":\"actionable\",\"action\":{\"_type\":\"com.pt.casino.platform.playermessage.DialogButtonActionOpenCashier\",\"page\":\"Deposit\"}}],\"_type\":\"com.pt.casino.platform.playermessage.CustomImageAndButtonsDialogData\"},\"messageId\":\"SQA_template_ingame2\",\"message\":\"<font face=\\\"Montserrat-Regular\\\"><h2>A Pot of Gold Mystery Bonus is so\\nclose!<\\/h2>\\nYour Mystery Bonus could be a deposit match, free\\nspins, or casino bonus - there's only one way to find\\nout.\\n<p>It could even be up to <b>$500 in Casino Bonus!<\\/b>\\n<p><b>Please note, if you select Decline you will not see\\nthis offer again.<\\/b>\\n<br>\\n<br>\\n<b><a href=\\\"https://terms-staging.example\\\">READ KEY TERMS<\\/a><\\/p><\\/b><\\/font>\",\"dialogId\":\"2LpNo5RXo50MTIhelqbM5g\",\"dialogSubscriptionTypes\":[\"advanced-dialog\"]}"

        /**
         * Shows a new debug window on [fragmentManager] under TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            // A new instance is created on each call, so calling again while one is showing adds a
            // second window under the same tag.
            DebugWindow().show(fragmentManager, TAG)
        }

        /**
         * Looks up TAG in a framework FragmentManager and dismisses only a fragment of type
         * GameMenuDialog; any other result makes the call a no-op.
         */
        fun hide(fm: android.app.FragmentManager) {
            (fm.findFragmentByTag(TAG) as? GameMenuDialog)?.dismissAllowingStateLoss()
        }
    }
}

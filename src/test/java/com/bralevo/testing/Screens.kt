package com.bralevo.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.R
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The phone is on Wi-Fi (the app reads the network type when it sends analytics). */
fun onWifi(context: Context) {
    shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
}

/** The message of the alert the activity shows last, or null when none is shown. */
fun FragmentActivity.alertMessage(): String? = supportFragmentManager.fragments
    .filterIsInstance<AbstractAlertDialogFragment>()
    .mapNotNull { it.view?.findViewById<TextView>(R.id.message_textview)?.text?.toString() }
    .lastOrNull()

/*
 * Holds the selected tab index as a Parcelable, starting at tab 0.
 */
package com.bralevo.unified.ingamelobby

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class InGameLobbyViewModel(var selectedTab: Int = 0) : Parcelable

/*
 * Empty, open Parcelable base class that subclasses extend so that actions can be passed in
 * Android parcels.
 */
package com.bralevo.middle.userservice

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class AfterLoginAction(): Parcelable {
}

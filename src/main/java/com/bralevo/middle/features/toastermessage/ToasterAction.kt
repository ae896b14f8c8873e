/*
 * Sealed Parcelable base, so a when over its subclasses can be exhaustive.
 */
package com.bralevo.middle.features.toastermessage

import android.os.Parcelable

sealed class ToasterAction : Parcelable

/*
 * Field-less ToasterAction variant; Parcelize generates its Parcelable code.
 */
package com.bralevo.middle.features.toastermessage

import kotlinx.android.parcel.Parcelize

@Parcelize
class OpenDeposit : ToasterAction()

/*
 * Parcelable ToasterAction variant with no fields.
 */
package com.bralevo.middle.features.toastermessage

import kotlinx.android.parcel.Parcelize

@Parcelize
class EmptyAction : ToasterAction()

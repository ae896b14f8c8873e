/*
 * ToasterAction variant with an optional, nullable sub-page string.
 */
package com.bralevo.middle.features.toastermessage

import kotlinx.android.parcel.Parcelize

@Parcelize
class OpenMap(val subPage: String?) : ToasterAction()

/*
 * ToasterAction variant carrying a non-null URL string.
 */
package com.bralevo.middle.features.toastermessage

import kotlinx.android.parcel.Parcelize

@Parcelize
class OpenUrl(val url: String) : ToasterAction()

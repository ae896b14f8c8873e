/*
 * ToasterAction variant with an optional sub-page, shaped like OpenMap.
 */
package com.bralevo.middle.features.toastermessage

import kotlinx.android.parcel.Parcelize

@Parcelize
class OpenShop(val subPage: String?) : ToasterAction()

/*
 * ToasterAction variant carrying a required game code, parcelled by Parcelize.
 */
package com.bralevo.middle.features.toastermessage

import kotlinx.android.parcel.Parcelize

@Parcelize
class OpenGame(val gameCode: String) : ToasterAction()

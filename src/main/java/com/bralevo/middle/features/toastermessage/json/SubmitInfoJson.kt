/*
 * Plain request object that pairs a dialog id with player input under a fixed type tag.
 */
package com.bralevo.middle.features.toastermessage.json

class SubmitInfoJson {
    var _type: String =  "com.pt.casino.platform.playermessage.PlayerDialogSubmitRequest"

    var dialogId: String? = null

    var input: String? = null
}

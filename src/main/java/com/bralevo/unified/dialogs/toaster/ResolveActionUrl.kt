/*
 * Builds the page URL for an OpenShop or OpenMap action. The action's sub-page goes into suite
 * parameters for a KRISE URL, and that URL is then passed to the shop or map page helper.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.features.toastermessage.OpenMap
import com.bralevo.middle.features.toastermessage.OpenShop
import com.bralevo.middle.features.toastermessage.ToasterAction
import com.bralevo.unified.commons.UrlType

class ResolveActionUrl(private val action: ToasterAction, private val delegate: ToasterDelegate) {

    suspend operator fun invoke(): String {
        // The action must be OpenShop or OpenMap, because any other type makes this cast throw
        // ClassCastException.
        val page = if (action is OpenShop) {
            action.subPage
        } else {
            (action as OpenMap).subPage
        }
        // The KRISE URL is requested with an empty map and lobby suite parameters built from the
        // sub-page.
        val kriseUrl =
            delegate.middleLayer.getUrls.getUrl(UrlType.KRISE.id(), emptyMap(), SuiteHelper.suiteParamsForLobby(page))
        // The same type check as above picks toShopPage or toMapPage, and kriseUrl goes into its
        // replacePlaceholders call.
        return if (action is OpenShop) {
            SuiteHelper.toShopPage().replacePlaceholders(kriseUrl)
        } else {
            SuiteHelper.toMapPage().replacePlaceholders(kriseUrl)
        }
    }
}

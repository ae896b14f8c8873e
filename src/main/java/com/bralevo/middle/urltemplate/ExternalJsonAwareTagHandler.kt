/*
 * Tag handler whose language tag returns the language manager's choice for JSON requests, in place
 * of what UrlTagHandlerImpl's handleLanguage would return.
 */
package com.bralevo.middle.urltemplate

import android.content.Context
import com.bralevo.middle.MiddleLayer

class ExternalJsonAwareTagHandler(context: Context, middleLayer: MiddleLayer, queryParams: Map<String, String>) : UrlTagHandlerImpl(context, middleLayer, queryParams) {

    override fun handleLanguage(): String {
        return middleLayer.languageManager.getLanguageForJsonRequest(context)
    }
}

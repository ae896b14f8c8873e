/*
 * Abstracts opening an external page from ExternalPageParams plus a noHeader flag.
 */
package com.bralevo.unified.commons.webkit

interface ExternalPageNavigator {
    fun openUrl(pageParams: ExternalPageParams, noHeader: Boolean)
}

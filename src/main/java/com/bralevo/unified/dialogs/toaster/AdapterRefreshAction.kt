/*
 * Calls notifyDataSetChanged on the delegate's adapter, whatever boolean it receives.
 */
package com.bralevo.unified.dialogs.toaster

class AdapterRefreshAction(private val delegate: ToasterDelegate) {

    suspend operator fun invoke(value: Boolean) {
        delegate.adapter.notifyDataSetChanged()
    }

}

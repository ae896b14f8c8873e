/*
 * Shows the more-apps list as one row in a sectioned list. createViewHolder builds a styled
 * MoreAppsView and a ViewHolder that wires the model and click listener into that view once, when
 * the holder is built. Each bind fetches the app list from MoreAppsModel off the main thread and
 * hands it to the view, and logs any failure instead of rethrowing it. All holders of one section
 * share a single coroutine scope, and saved state passes straight through to the view.
 */
package com.bralevo.unified.main.moreapps

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.moreapps.MoreAppsModel
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null context throws at construction because of the non-null assertion.
 */
class OtherAppsSection(
    context: Context?,
    private val moreAppsModel: MoreAppsModel,
    private val onItemClickListener: AppItemView.OnItemClickListener,
    private val otherAppsStyle: Style?
): SingleRowSection<OtherAppsSection.ViewHolder>(context!!) {

    class ViewHolder(
        private val moreAppsModel: MoreAppsModel,
        private val moreAppsView: MoreAppsView,
        onItemClickListener: AppItemView.OnItemClickListener?,
        private val uiScope: CoroutineScope
    ) : BaseViewHolder(moreAppsView) {

        init {
            // Runs once per holder, not once per bind; a null listener throws here.
            moreAppsView.init(moreAppsModel, onItemClickListener!!)
        }

        override fun bind(position: Int) {
            uiScope.launch {
                try {
                    // The fetch runs on the IO dispatcher, and the result comes back in uiScope's
                    // context for setApps.
                    val apps = withContext(Dispatchers.IO + Job()) {
                        moreAppsModel.getMainScreenMoreApps(moreAppsView.context)
                    }
                    // A null result shows as an empty list, and the view gets its own mutable
                    // copy.
                    moreAppsView.setApps(apps.orEmpty().toMutableList())
                } catch (t: Throwable) {
                    // Cancellations are wrapped so the log shows which caller was cancelled
                    val error = if (t is CancellationException) {
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, t)
                    } else {
                        t
                    }
                    Logger.e(error)
                }
            }
        }

        override fun onSaveInstanceState() = moreAppsView.onSaveInstanceState()

        override fun onRestoreInstanceState(savedInstanceState: Parcelable?) {
            super.onRestoreInstanceState(savedInstanceState)
            // Super runs first, and a null saved state throws here.
            moreAppsView.onRestoreInstanceState(savedInstanceState!!)
        }
    }

    /**
     * Created once per section and passed to every holder that the section creates.
     */
    private val uiScope = newUiScope

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        return ViewHolder(moreAppsModel, MoreAppsView.newInstance(context, parent).also {
            it.applyStyle(otherAppsStyle)
        }, onItemClickListener, uiScope)
    }

}

/*
 * The dialog lives inside a LeaderBoardFragment: it reads that parent's game code to build its own
 * view model and also observes the parent's model, so under any other parent the cast fails.
 * onCreateView must run first, because it sets the lateinit model and the widget style that
 * onViewCreated and new rows use. Items reach the adapter from two observers, and both cut the
 * list to the limit taken from the arguments.
 */
package com.bralevo.unified.leaderboard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.leaderboard.LeaderBoardViewModelFactory
import com.bralevo.unified.leaderboard.applyStyle
import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget
import com.bralevo.unified.leaderboard.fillOut
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardFragment

/**
 * Expanded leaderboard menu of the game scene: every leaderboard allowed for the dialog, highest
 * first, at most maxLeaderBoards of them, in a snapping row where the centred one is highlighted.
 * Tapping one opens its details page and closes the dialog.
 */
class LeaderBoardDialog() : DialogFragment() {

    constructor(maxLeaderBoards: Int) : this() {
        // Kept in the arguments because the system recreates a fragment through the no-argument
        // constructor, which drops constructor parameters.
        arguments = Bundle().apply { putInt(MAX_LEADER_BOARDS, maxLeaderBoards) }
    }

    private lateinit var model: LeaderBoardDialogViewModel
    private val adapter = LeaderBoardsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gameCode = (parentFragment as LeaderBoardFragment).gameCode
        // Scoped to the dialog, so a recreated dialog gets the same model back; the factory runs
        // only when no model exists yet.
        model = ViewModelProvider(this, LeaderBoardViewModelFactory(gameCode, requireActivity().application))
            .get(LeaderBoardDialogViewModel::class.java)
        // Null when the style or its widget entry is missing. It is set before any row exists,
        // since only onCreateViewHolder reads it.
        adapter.widgetStyle =
            model.middleLayer.repository.styles["leader_board:leader_board_"]?.content?.get("leader_board_widget:widget")
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@LeaderBoardDialog.adapter
            // Told from a scroll callback, which can run within a layout pass; the selection is
            // redrawn in the next frame, as a change made there is left pending and never drawn.
            attachSnapHelperWithListener(LinearSnapHelper(), onSnapPositionChangeListener = { position ->
                post { this@LeaderBoardDialog.adapter.select(position) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws for a dialog built directly with the no-argument constructor; a
        // missing key reads as 0, which shows nothing.
        val maxLeaderBoards = requireArguments().getInt(MAX_LEADER_BOARDS)
        model.leaderBoardsLiveData.observe(viewLifecycleOwner) { leaderBoards ->
            adapter.setItems(leaderBoards.take(maxLeaderBoards))
        }
        // A pushed change is applied to the listed leaderboards in place and redraws the game
        // scene's widgets; the dialog lists them again with them, highest first, as the change
        // can reorder them.
        (parentFragment as LeaderBoardFragment).model.leaderBoardsLiveData.observe(viewLifecycleOwner) {
            // Rebuilds from the dialog model's current list, not the parent's, and does nothing
            // while that list has no value. Reversing the natural order puts the highest first: 1,
            // 3, 2 becomes 3, 2, 1, and a limit of 2 shows 3, 2.
            model.leaderBoardsLiveData.value?.let { adapter.setItems(it.sorted().reversed().take(maxLeaderBoards)) }
        }
    }

    private inner class LeaderBoardsAdapter : RecyclerView.Adapter<LeaderBoardsAdapter.ViewHolder>() {

        var widgetStyle: Style? = null
        private var items: List<LeaderboardInfo> = emptyList()
        /**
         * Starts at 0, so the first row looks selected before any scroll, and setItems keeps the
         * value.
         */
        private var selectedPosition = 0

        fun setItems(items: List<LeaderboardInfo>) {
            this.items = items
            notifyDataSetChanged()
        }

        fun select(position: Int) {
            val previous = selectedPosition
            selectedPosition = position
            // Rebinds just the old and the new row instead of the whole list.
            notifyItemChanged(previous)
            notifyItemChanged(position)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val size = parent.resources.getDimensionPixelSize(R.dimen.phone_58dp_h)
            val widget = LeaderBoardWidget(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                applyStyle(widgetStyle)
            }
            return ViewHolder(widget)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = items[position]
            holder.widget.fillOut(info)
            holder.widget.isSelected = position == selectedPosition
            // Passes the hosting activity, which is null once the dialog is detached, then
            // dismisses the dialog.
            holder.widget.setOnClickListener {
                model.onClick(activity, info)
                dismiss()
            }
        }

        inner class ViewHolder(val widget: LeaderBoardWidget) : RecyclerView.ViewHolder(widget)
    }

    companion object {
        private const val MAX_LEADER_BOARDS = "max_leader_boards"
    }
}

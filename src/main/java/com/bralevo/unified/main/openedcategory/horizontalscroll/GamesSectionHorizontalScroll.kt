/*
 * Builds one lobby row that shows a category's games in a horizontally scrolling list, with a
 * title, an optional styled background and a "more" button. The outer class holds settings that
 * the setters change. createViewHolder reads the layout id, and bind reads the type, so set these
 * before those calls. The inner ViewHolder applies section styling once, in init. Each
 * bindViewHolder call passes the category and games to ViewHolder.bind, which puts a new
 * GamesAdapter on the nested list. Tapping "more" asks the middle layer's game layer for the
 * category's lobby games and passes them to the listener.
 */
package com.bralevo.unified.main.openedcategory.horizontalscroll

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.OnMoreClickListener
import com.bralevo.unified.main.openedcategory.gametile.GameItemViewFactory
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.NestedRecyclerViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

class GamesSectionHorizontalScroll(
        context: Context,
        private val middleLayer: IMiddleLayer,
        private val category: Category,
        games: List<LobbyGameInfo>,
        private val viewFactory: GameItemViewFactory,
        private val columns: Float,
        private val sectionStyle: Style,
        private val gameItemStyle: Style,
        private val sectionId: String
) : SingleRowSection<GamesSectionHorizontalScroll.ViewHolder>(context) {

    /**
     * Copies the caller's list, so later changes to that list do not change what this section
     * shows.
     */
    private val games: List<LobbyGameInfo> = ArrayList(games)
    private var gameClickListener: IGameItemView.ICallback? = null
    private var high = false

    private var moreClickListener: OnMoreClickListener? = null
    private var type = IGameItemView.Type.TILE_10x10
    private var moreButtonVisibility = View.GONE
    /**
     * Read only in createViewHolder, so calling setLayoutId after holders exist does not change
     * those holders.
     */
    private var layoutId = R.layout.view_openedcategory_section_horizontal

    fun setGameClickListener(gameClickListener: IGameItemView.ICallback) {
        this.gameClickListener = gameClickListener
    }

    fun setHigh(high: Boolean) {
        this.high = high
    }

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setMoreButtonVisibility(visibility: Int) {
        moreButtonVisibility = visibility
    }

    fun setMoreClickListener(moreClickListener: OnMoreClickListener) {
        this.moreClickListener = moreClickListener
    }

    fun setType(type: IGameItemView.Type) {
        this.type = type
    }

    /**
     * The position is not used; every bind passes the same category, games and current outer
     * settings.
     */
    override fun bindViewHolder(viewHolder: ViewHolder, position: Int) =
            viewHolder.bind(category, games, gameClickListener, moreClickListener, moreButtonVisibility,
                    sectionId)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val root = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return ViewHolder(root, parent)
    }

    /**
     * Inner, so it can read the outer instance's styles, middle layer, type, columns and view
     * factory.
     */
    inner class ViewHolder(itemView: View, private val parent: ViewGroup)
        : NestedRecyclerViewHolder(itemView), View.OnClickListener {

        private var category: Category? = null
        private var moreClickListener: OnMoreClickListener? = null
        val moreButton: AppCompatButton
        val background: View?
        val title: TextView
        override val nestedRecyclerView: RecyclerView

        init {
            // Inset the section on every side by its elevation
            val elevation = sectionStyle?.elevation
            val lp = itemView.layoutParams
            if (elevation!! > 0 && lp is ViewGroup.MarginLayoutParams) {
                // Margins are set only when the inflated root's layout params support them, and
                // they are the same on all four sides.
                val px = AndroidUtils.dpToPixels(itemView.context, elevation)
                lp.setMargins(px, px, px, px)
            }
            StyleHelper.applyViewStyle(itemView, sectionStyle)

            moreButton = itemView.findViewById(R.id.more)
            background = itemView.findViewById(R.id.categoryBackground)

            moreButton.text = I18N.get("LOBBY_CATEGORY_BUTTON_MORE")
            moreButton.setOnClickListener(this)
            title = itemView.findViewById(R.id.categoryTitle)
            nestedRecyclerView = itemView.findViewById(R.id.gamesRecyclerView)
            // The inner list does not pass its scroll gestures up as nested scrolls to the
            // enclosing scrolling parent.
            nestedRecyclerView.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Zero tells LinearLayoutManager not to prefetch any inner tiles while the row is
            // about to scroll into view in the outer list.
            layoutManager.initialPrefetchItemCount = 0
            nestedRecyclerView.layoutManager = layoutManager

            StyleHelper.applyLabelStyle(title, sectionStyle.getContentStyle(LABEL_CATEGORY_TITLE))
            // The layout id can be changed, so the layout may have no categoryBackground view;
            // findViewById then gives null, and the background step is skipped.
            if (background != null) {
                // In landscape, the landscape image is used if it is set; otherwise the portrait
                // image is used if it is set; if neither applies, the background stays as
                // inflated.
                if (AndroidUtils.isLandscape(itemView.context) && sectionStyle.backgroundImageLandscape != null) {
                    StyleHelper.setBgImage(background, sectionStyle.backgroundImageLandscape)
                } else if (sectionStyle.backgroundImagePortrait != null) {
                    StyleHelper.setBgImage(background, sectionStyle.backgroundImagePortrait)
                }
            }
        }

        /**
         * Left empty; the data arrives through the overload below, which bindViewHolder calls.
         */
        override fun bind(position: Int) {

        }

        @SuppressLint("RestrictedApi")
        fun bind(category: Category, games: List<LobbyGameInfo>,
                 gameClickListener: IGameItemView.ICallback?,
                 moreClickListener: OnMoreClickListener?,
                 moreButtonVisibility: Int,
                 sectionId: String) {
            this.category = category
            title.text = category.name
            moreButton.visibility = moreButtonVisibility

            val buttonStyle = sectionStyle.getContentStyle(BUTTON_MORE)
            StyleHelper.applyButtonStyle(moreButton, buttonStyle)
            // When a border colour is set, the button's default background and tint are cleared so
            // that the transparent bordered style replaces them.
            if (buttonStyle?.borderColor != null) {
                moreButton.setBackgroundDrawable(null)
                moreButton.supportBackgroundTintList = null
                StyleHelper.setViewTransparentWithBorder(moreButton, buttonStyle)
            }

            this.moreClickListener = moreClickListener
            // Each bind builds a new adapter. Its id joins the category id with the holder's class
            // name, so a category id "slots" gives "slotsViewHolder".
            val adapter = GamesAdapter(games, gameClickListener, middleLayer, viewFactory,
                    columns, gameItemStyle,
                    category.id + ViewHolder::class.java.simpleName, sectionId)
            adapter.setType(type)
            // Passing false means RecyclerView does not remove and recycle all of the existing
            // tile views when it switches adapters.
            nestedRecyclerView.swapAdapter(adapter, false)
        }

        /**
         * Does nothing until bind has stored a category and a listener. The games are fetched
         * again from the middle layer; the list given to this section is not used here.
         */
        override fun onClick(view: View) {
            val category = this.category
            val moreClickListener = moreClickListener
            if (category != null && moreClickListener != null) {
                moreClickListener.onMoreClicked(category, middleLayer.gameLayer.getLobbyGames(category))
            }
        }
    }

    /**
     * Keys for looking up sub-styles inside the section style.
     */
    companion object {
        const val BUTTON_MORE = "button:more"
        const val LABEL_CATEGORY_TITLE = "label:category_title"
    }

}

/*
 * Shows a styled card for each bingo game in a RecyclerView, with one footer row after the last
 * game. The list lives in games and is replaced through updateList, which diffs the old and new
 * lists by gameId so only changed cards rebind. Each card's text, icons and buttons get their look
 * from the shared Style, looked up by the string keys in the companion object. Taps on the info
 * icon and the play button go to gameClickListener. Each bound card also registers a countdown
 * with timerParent, and each tick restyles the card's timer row.
 */
package com.bralevo.unified.bingo

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Priority
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.bingolobby.getImageIcon
import com.bralevo.middle.data.games.BingoImageUrlContainer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.userservice.PriceFormatter
import com.bralevo.nativeclient.view.BingoGameInfoView
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

/**
 * When timerParent or gameClickListener is null, no countdowns start and taps do nothing.
 * placeholderImage is a drawable name that is resolved through AndroidUtils.drawableByName on
 * every bind.
 */
class BingoGamesAdapter(
    private val style: Style,
    private val timerParent: TimerParent?,
    private val gameClickListener: BingoLobbyContract.GameClickListener?,
    private val priceFormatter: PriceFormatter,
    private val bingoImageUrlContainer: BingoImageUrlContainer,
    val placeholderImage: String,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View types: DATA for a game card, FOOTER for the single trailing row.
         */
        private const val DATA = 0
        private const val FOOTER = 1
        /**
         * Keys passed to style.getContentStyle: label keys style text, imageview keys style icons,
         * and button keys style the two buttons.
         */
        private const val HEADER = "view:header"
        private const val LABEL_PRIZE_TOTAL = "label:prize_total"
        private const val LABEL_BIGGEST_JACKPOT = "label:biggest_jackpot"
        private const val LABEL_PLAYERS_NUMBER = "label:players_number"
        private const val LABEL_TICKET_PRICE = "label:ticket_price"
        private const val LABEL_TIME_EXPIRING = "label:time_expiring"
        const val LABEL_TIMER = "label:timer"
        const val LABEL_GAME_NAME = "label:game_name"
        const val LABEL_HEADER_TITLE = "label:header_title"

        private const val IMAGEVIEW_PRIZE_TOTAL = "imageview:prize_total"
        private const val IMAGEVIEW_BIGGEST_JACKPOT = "imageview:biggest_jackpot"
        private const val IMAGEVIEW_PLAYERS_NUMBER = "imageview:players_number"
        private const val IMAGEVIEW_TICKET_PRICE = "imageview:ticket_price"
        private const val IMAGEVIEW_TIME_EXPIRING = "imageview:time_expiring"
        private const val IMAGEVIEW_TIMER = "imageview:timer"
        const val IMAGEVIEW_GAME_ICON = "imageview:game_icon"
        const val BUTTON_PLAY_BUTTON = "button:play_button"
        const val BUTTON_GAME_INFO_BUTTON = "button:game_info_button"


    }

    /**
     * Games in display order, so adapter position i shows games[i] for every i below games.size.
     * Replace it through updateList so the RecyclerView receives change notifications.
     */
    var games = listOf<BingoGameDomain>()

    /**
     * The extra row is the footer, so an empty list still has one item.
     */
    override fun getItemCount() = games.size + 1

    override fun getItemId(position: Int): Long {
        return games[position].gameId.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 games, positions 0 to 2 are DATA and position 3 is the footer.
        return if (position < games.size) {
            DATA
        } else FOOTER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only game cards bind data; FooterHolder keeps its inflated layout as it is.
        when (holder) {
            is ViewHolder -> holder.bind(games[position])
        }

    }


    /**
     * Any type other than DATA gets the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bingo_game, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_bingo, parent, false)
                FooterHolder(view)
            }
        }
    }

    fun updateList(newItems: List<BingoGameDomain>) {
        // The diff covers only the games lists, so the positions it reports match adapter
        // positions. The footer sits after them and shifts as the count changes.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(games, newItems))
        diffResult.dispatchUpdatesTo(this)
        games = newItems
    }

    /**
     * Declared inner so it can read games, style and the adapter's listeners. Its views are looked
     * up once and reused as the holder is recycled across games.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val gameTitleSecond: TextView = view.findViewById(R.id.game_title_second)
        private val gameTitle: TextView = view.findViewById(R.id.game_title_first)
        private val header: ConstraintLayout = view.findViewById(R.id.header)
        private val gameDetailInfo: ImageView = view.findViewById(R.id.game_detail_icon)
        private val gameImage: ImageView = view.findViewById(R.id.game_icon)
        private val gameInfoIcon: ImageView = view.findViewById(R.id.game_info)
        private val gameInfo1: BingoGameInfoView = view.findViewById(R.id.game_info_1)

        private val gameInfo2: BingoGameInfoView = view.findViewById(R.id.game_info_2)

        private val gameInfo3: BingoGameInfoView = view.findViewById(R.id.game_info_3)

        private val gameInfo4: BingoGameInfoView = view.findViewById(R.id.game_info_4)
        val timer: BingoGameInfoView = view.findViewById(R.id.timer)


        private val play: TextView = view.findViewById(R.id.play_button)

        init {
            gameInfoIcon.setOnClickListener {
                // The game is looked up at tap time from the holder's current position. getOrNull
                // drops the tap when the position is -1 or lies past the list.
                val game = games.getOrNull(adapterPosition) ?: return@setOnClickListener
                gameClickListener?.onGameClick(
                    game = game,
                    transitionView = gameImage
                )
            }
        }

        private fun setupTimer(gameId: String) {

            val timerListener = object : TimerListener {
                // Returns the game this holder shows now, not the id the timer started with. After
                // recycling it reports the new game, or null when the holder has no position.
                override fun getGameId(): String? {
                    return games.getOrNull(adapterPosition)?.gameId
                }

                override fun onTick(printTime: String, timerEnding: Boolean) {
                    // When timerEnding is true, both the text and the icon switch to the
                    // time_expiring styles; otherwise they use the timer styles.
                    showData(
                        view = timer,
                        text = printTime,
                        textStyle = if (timerEnding) LABEL_TIME_EXPIRING else LABEL_TIMER,
                        imageStyle = if (timerEnding) IMAGEVIEW_TIME_EXPIRING else IMAGEVIEW_TIMER
                    )
                }

            }

            // Runs on every bind. With a null timerParent no countdown runs, and the timer row
            // keeps whatever it showed last.
            timerParent?.startTimer(gameId,
                timerListener)
        }

        fun showData(view: BingoGameInfoView, text: String?, imageStyle: String, textStyle: String) {
            // Null text hides the row with GONE so the layout closes the gap. Non-null text sets
            // VISIBLE again, because a recycled holder may have hidden this row for an earlier
            // game.
            if (text != null) {
                view.setTextInfo(text)
                view.applyStyle(
                    style.getContentStyle(imageStyle),
                    style.getContentStyle(textStyle)
                )
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }


        /**
         * A null amount hides the row. Otherwise priceFormatter formats the amount with the game's
         * currency before it goes to showData.
         */
        private fun showPrice(view: BingoGameInfoView, price: Long?, currency: String, imageStyle: String, textStyle: String) {
            if (price != null) {
                showData(
                    view,
                    priceFormatter.formatMoney(price, currency),
                    imageStyle,
                    textStyle
                )
            } else {
                view.visibility = View.GONE
            }
        }

        fun bind(game: BingoGameDomain) {

            // The icon address comes from the game and the shared base URL in
            // bingoImageUrlContainer.
            val icon = game.getImageIcon(bingoImageUrlContainer.bingoImagesUrl)

            // Loads at immediate priority and shows the placeholder drawable until the image
            // arrives.
            GlideImageProvider.ImageLoaderBuilder.forView(gameImage)
                .path(icon)
                .priority(Priority.IMMEDIATE)
                .placeholderDrawable(gameImage.resources.getDrawable(AndroidUtils.drawableByName(gameImage.context, placeholderImage), null))
                .build()
            // A name unique to each game, so a shared-element transition can match this image.
            ViewCompat.setTransitionName(gameImage, game.gameId)
            gameTitleSecond.apply {
                text = game.ticketName
                StyleHelper.applyLabelStyle(this,
                    style.getContentStyle(LABEL_GAME_NAME))
            }
            gameTitle.apply {
                text = game.displayName
                StyleHelper.applyLabelStyle(this,
                    style.getContentStyle(LABEL_HEADER_TITLE))
            }
            StyleHelper.applyViewStyle(header,
                style.getContentStyle(
                    HEADER))
            // Color.parseColor throws IllegalArgumentException if backgroundColor is not a color
            // string it can parse.
            itemView.setBackgroundColor(Color.parseColor(style.backgroundColor))
            val currency = game.currency
            showPrice(gameInfo1, game.prizesTotal, currency, IMAGEVIEW_PRIZE_TOTAL, LABEL_PRIZE_TOTAL)
            showPrice(gameInfo2, game.totalJackpotAmount, currency, IMAGEVIEW_BIGGEST_JACKPOT, LABEL_BIGGEST_JACKPOT)
            // The player count is shown as given, with no formatting; null hides it.
            showData(gameInfo3, game.numOfUsers, IMAGEVIEW_PLAYERS_NUMBER, LABEL_PLAYERS_NUMBER)
            showPrice(gameInfo4, game.cardPrice, currency, IMAGEVIEW_TICKET_PRICE, LABEL_TICKET_PRICE)
            var contentStyle = style.getContentStyle(IMAGEVIEW_GAME_ICON)
            StyleHelper.applyImageStyle(gameImage, contentStyle)
            // The info button is styled in two steps: first applyImageStyle, then its background
            // from the style's buttonImage. buttonImage is read null-safely, because the key may
            // have no style.
            contentStyle = style.getContentStyle(BUTTON_GAME_INFO_BUTTON)
            StyleHelper.applyImageStyle(gameInfoIcon, contentStyle)
            // This icon's background comes from the game's own lobby info icon, not from Style.
            StyleHelper.setBgImage(gameDetailInfo, game.infoIconLobby)
            contentStyle = style.getContentStyle(BUTTON_GAME_INFO_BUTTON)
            StyleHelper.setBgImage(gameInfoIcon, normal = contentStyle?.buttonImage, defaultPressedState = true)
            contentStyle = style.getContentStyle(BUTTON_PLAY_BUTTON)
            StyleHelper.applyButtonStyle(play, contentStyle)
            // The listener is replaced on each bind, so it captures the game shown now.
            play.setOnClickListener {
                gameClickListener?.onPlayClick(game)
            }
            // Started last, after the card is filled.
            setupTimer(game.gameId)
        }
    }

    /**
     * Plain holder for the footer layout, with no bound data.
     */
    class FooterHolder(view: View) : RecyclerView.ViewHolder(view)

    open class MyDiffCallback(private val oldItems: List<BingoGameDomain>,
        private val newItems: List<BingoGameDomain>) : DiffUtil.Callback() {
        /**
         * DiffUtil calls this only for pairs that areItemsTheSame matched. Any difference under
         * equals rebinds the card.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The same gameId counts as the same card, so a game whose details change is updated
            // in place rather than removed and inserted.
            return oldItems[oldItemPosition].gameId == newItems[newItemPosition].gameId
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}

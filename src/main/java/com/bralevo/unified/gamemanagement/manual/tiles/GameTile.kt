/*
 * Declares the styling hooks a tile layout applies to each part of a game-management row. It also
 * declares a lookup of the icon URI for a given game and login state. An implementation may leave
 * a part unchanged when the view does not fit its expectations.
 */
package com.bralevo.unified.gamemanagement.manual.tiles

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.unified.commons.model.LobbyGameInfo

interface GameTile {

  fun favouriteIcon(favouriteIcon: ImageView)
  fun gameInfoContainer(gameInfoContainer: ViewGroup)
  fun gameTileContainer(container: ViewGroup)
  fun gameTileImage(gameTileImage: ImageView)
  fun gameTitle(title: TextView)
  fun getIconSize(gameInfo: LobbyGameInfo?, loginState: Boolean): Uri?
  fun placeholder(placeholder: ImageView)
  fun selectCheckbox(selectCheckbox: ImageView)

}

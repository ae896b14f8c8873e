package com.bralevo.unified.gamemanagement.auto

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.gamemanagement.BaseGameManagementFragmentWithSubHeader
import com.bralevo.unified.header.HeaderFragment

/**
 * Automatic game removal: a switch turns it on, and a slider sets after how long an unplayed game
 * is removed, within the range the config allows.
 */
class GameManagementAutoFragment :
    BaseGameManagementFragmentWithSubHeader<GameManagementAutoContract.Presenter, GameManagementAutoContract.Navigator>(),
    GameManagementAutoContract.View {

    private lateinit var statusSwitch: SwitchCompat
    private lateinit var periodLabel: TextView
    private lateinit var periodSeekBar: SeekBar
    private var minPeriod = 0

    override val configType get() = LobbyCommonStyles.CONFIG_GAME_MANAGEMENT_AUTOMATICALLY_PAGE

    override val configStyle: Style get() = middle.lobbyRepository.commonStyles.requireConfigStyle(configType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = middle.repository.gamesAutoremovalConfig
        minPeriod = config.minValue
        val context = requireContext()
        statusSwitch = SwitchCompat(context).apply {
            text = I18N.get("LOBBY_ALERT_GAME_MANAGEMENT_AUTO_REMOVAL_TITTLE")
        }
        periodLabel = TextView(context)
        periodSeekBar = SeekBar(context).apply { max = config.maxValue - config.minValue }
        val controlsLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusSwitch)
            addView(periodLabel)
            addView(periodSeekBar)
        }
        view.findViewById<ViewGroup>(R.id.container_fragment)!!.addView(controlsLayout)

        statusSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                periodSeekBar.isEnabled = isChecked
                presenter?.setAutoRemovalStatus(isChecked)
            }
        }
        periodSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter?.setAutoRemovalValue(seekBar.progress + minPeriod)
            }
        })
    }

    override fun setAutoRemovalState(enabled: Boolean, period: Int, periodLabel: String) {
        statusSwitch.isChecked = enabled
        periodSeekBar.isEnabled = enabled
        periodSeekBar.progress = period - minPeriod
        this.periodLabel.text = periodLabel
    }

    override fun setAutoRemovalStatus(enabled: Boolean) {
        statusSwitch.isChecked = enabled
        periodSeekBar.isEnabled = enabled
    }

    override fun scrollContentUp() {
        appBarLayout.setExpanded(true, true)
    }

    override fun createPresenter(savedInstanceState: Bundle?): GameManagementAutoContract.Presenter =
        GameManagementAutoPresenter(this, navigator, middle, lifecycleScope)

    class Builder : HeaderFragment.Builder<GameManagementAutoFragment>() {
        override fun createFragment(): GameManagementAutoFragment = GameManagementAutoFragment()
    }

    companion object {
        fun newInstance(): GameManagementAutoFragment = Builder().withBack().noSearch().build()
    }
}

package com.bralevo.unified.realitycheck

import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs

/**
 * Strategy class to show the message as soon as possible
 */
abstract class ImmediateMessageShowStrategy(realityCheckDialogs: RealityCheckDialogs, activity: FragmentActivity) :
        MessageShowStrategy(realityCheckDialogs, activity)

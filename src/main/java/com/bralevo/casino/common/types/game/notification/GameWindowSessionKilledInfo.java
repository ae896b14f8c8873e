/*
 * Notification type with no fields beyond AbstractCasinoGameInfo; toString only wraps the
 * superclass text in brackets after the class label.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Game Window Session Killed Info
 */
public class GameWindowSessionKilledInfo extends AbstractCasinoGameInfo {

	@GwtIncompatible
    @Override
    public String toString() {
        return "GameWindowSessionKilledInfo[" + super.toString() + "]";
    }
}

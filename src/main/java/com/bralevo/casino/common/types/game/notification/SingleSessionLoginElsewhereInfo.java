/*
 * Adds no fields to the shared game info and only overrides toString to wrap the parent's text in
 * its own label.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Notification about session termination on other place (device)
 */
public class SingleSessionLoginElsewhereInfo extends AbstractCasinoGameInfo {

    @Override
    @GwtIncompatible
    public String toString() {
        // Output reads "SingleSessionLoginElsewhereInfo [<parent text>]".
        return "SingleSessionLoginElsewhereInfo ["
                + super.toString() + "]";
    }
}

/*
 * Game response that passes pending features as one raw JSON string. This class neither parses nor
 * validates it, and its toString leaves out the inherited fields.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class GameSuitePendingFeaturesInfo extends AbstractCasinoGameInfo {

    /**
     * Kept as text, so an empty or malformed value passes through unchanged.
     */
    private String pendingFeaturesJson;

    public String getPendingFeaturesJson() {
        return pendingFeaturesJson;
    }

    public void setPendingFeaturesJson(String pendingFeaturesJson) {
        this.pendingFeaturesJson = pendingFeaturesJson;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GameSuitePendingFeaturesInfo{" +
                "pendingFeaturesJson='" + pendingFeaturesJson + '\'' +
                '}';
    }
}

package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

/**
 * Holds a nullable list of strings that is stored and returned as given.
 */
public class UnlockedFeaturesInfo implements IInfo {

    private List<String> featuresParams;

    public List<String> getFeaturesParams() {
        return featuresParams;
    }

    public void setFeaturesParams(List<String> featuresParams) {
        this.featuresParams = featuresParams;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The label reads GetUnlockedFeatures rather than the class name; log searches must use
        // that label.
        final StringBuilder sb = new StringBuilder("GetUnlockedFeatures{");
        sb.append("featuresParams=").append(featuresParams);
        sb.append('}');
        return sb.toString();
    }
}

package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Plain holder for one string value; nothing parses it here, so callers get exactly what was set,
 * including null.
 */
public class GetGoldenChipPlatformConfInfo implements IInfo {

	private String gcPlatformConf;

    public String getGcPlatformConf() {
        return gcPlatformConf;
    }

    public void setGcPlatformConf(String gcPlatformConf) {
        this.gcPlatformConf = gcPlatformConf;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The value is wrapped in single quotes, so an empty string shows as '' and null shows as
        // 'null'.
        final StringBuilder sb = new StringBuilder("GetGoldenChipPlatformConfInfo{");
        sb.append("gcPlatformConf='").append(gcPlatformConf).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

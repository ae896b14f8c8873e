/*
 * Wraps a list of GetUrlsResponseUrlWrapper entries as an IInfo, exposed through a Lombok getter
 * and setter.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UMSGetUrlsInfo implements IInfo {
    /**
     * Null until set, in which case toString prints null.
     */
    private List<GetUrlsResponseUrlWrapper> urlList;

    @Override
    @GwtIncompatible
    public String toString() {
        return "UMSGetUrlsInfo [urlList=" + urlList + "]";
    }
}

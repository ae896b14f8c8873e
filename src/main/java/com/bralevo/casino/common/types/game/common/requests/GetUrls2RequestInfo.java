/*
 * Request payload carrying a list of custom key-value parameters and a list of URL type strings,
 * plus a fixed type name reported through get_type. Fields are stored and returned as given, with
 * no copying or validation, so callers share the list instances they pass in.
 */
package com.bralevo.casino.common.types.game.common.requests;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class GetUrls2RequestInfo implements IData {
    @SuppressWarnings("unused")
    private final String _type          = "com.pt.casino.platform.settings.GetUrlsRequest";
    private List<GetUrls2KeyValueData>     customParameters;
    private List<String>                urlType;

    public List<GetUrls2KeyValueData> getCustomParameters() {
        return customParameters;
    }

    public List<String> getUrlType(){
        return urlType;
    }

    public void setCustomParameters(List<GetUrls2KeyValueData> customParameters) {
        this.customParameters = customParameters;
    }

    public void setUrlType(List<String> uType) {this.urlType = uType;}

    @Override
    public String get_type() {
        return "com.pt.casino.platform.settings.GetUrlsRequest";
    }

    @Override
    public void set_type(String _type) {

    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GetUrls2Info{" +
                "customParameters=" + customParameters +
                ", urlType=" + urlType +
                '}';
    }
}

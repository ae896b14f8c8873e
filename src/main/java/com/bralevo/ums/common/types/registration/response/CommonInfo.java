/*
 * Abstract base for response payloads that carry a change timestamp and a string-to-string map,
 * built on AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.HashMap;

/**
 * Base info carrying a change timestamp and a map of data values.
 */
public abstract class CommonInfo extends AbstractCorrelationIdInfo {

    private String               changeTimestamp;
    /**
     * Starts empty rather than null. getDataMap returns this same map so callers can fill it in
     * place, and setDataMap swaps in the given map without copying it.
     */
    private HashMap<String, String> dataMap = new HashMap<String, String>();

    public String getChangeTimestamp() {
        return changeTimestamp;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public void setChangeTimestamp(String changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    public void setDataMap(HashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        return "CommonInfo [changeTimestamp=" + changeTimestamp + ", dataMap=" + dataMap + ", [" + super.toString() + "]]";
    }
}

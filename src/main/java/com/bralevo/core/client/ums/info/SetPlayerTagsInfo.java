/*
 * Holds a correlation id and a list of PlayerTagValuesData, both null until set. The list is kept
 * by reference, and toString prints it through each element's own toString.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class SetPlayerTagsInfo implements IInfo {
    private String correlationId;
    private List<PlayerTagValuesData> tags;

    public SetPlayerTagsInfo() {
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public List<PlayerTagValuesData> getTags() {
        return tags;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setTags(List<PlayerTagValuesData> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "SetPlayerTagsInfo [correlationId=" + correlationId
                + ", tags=" + tags + "]";
    }
}

/*
 * Holds a correlation id and a list of PlayerTagData; both start null. The list is kept and
 * returned without copying, and toString prints it through the list's own toString, which renders
 * each element.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GetPlayerTagsInfo implements IInfo {
    private String correlationId;
    private List<PlayerTagData> tags;


    public GetPlayerTagsInfo() {
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public List<PlayerTagData> getTags() {
        return tags;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setTags(List<PlayerTagData> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "GetPlayerTagsInfo [correlationId=" + correlationId
                + ", tags=" + tags + "]";
    }
}

package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

/**
 * One entry of the urls list; nothing here enforces uniqueness of type or an order by priority.
 */
public class GetUrls2ResponseData implements IData {

    private Integer priority;

    private String type;

    private String url;

    public Integer getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetUrls2ResponseData{");
        // Priority is an Integer yet is printed in quotes, so 5 appears as '5' and null as 'null'.
        sb.append("priority='").append(priority).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

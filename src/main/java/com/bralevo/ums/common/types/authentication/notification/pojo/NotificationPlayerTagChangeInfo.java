/*
 * Describes a change to one player tag as a notification payload built on NotificationDataInfo:
 * the tag name, its value, and a removed flag.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.NotificationDataInfo;

public class NotificationPlayerTagChangeInfo extends NotificationDataInfo {

    /**
     * Boxed Boolean, so null is possible alongside true and false when the flag was never set.
     */
    private Boolean removed;
    private String tag;
    private String value;

    public NotificationPlayerTagChangeInfo() {
    }

    public Boolean getRemoved() {
        return removed;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "NotificationPlayerTagChangeInfo [tag=" + tag + ", value=" + value + ", removed=" + removed + "]";
    }
}

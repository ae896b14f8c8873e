/*
 * Serializable container that carries one player tag change notification, exposed through a single
 * getter and setter pair.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.core.common.types.api.IInfo;

import java.io.Serializable;

public class NotificationDataWrapper implements IInfo, Serializable {

    /**
     * Changing this value makes previously serialized wrappers fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7928395656150114875L;

    /**
     * Null until set, since the constructor leaves it empty.
     */
    private NotificationPlayerTagChangeInfo notificationPlayerTagChangeInfo;

    public NotificationDataWrapper() {
    }

    public NotificationPlayerTagChangeInfo getNotificationPlayerTagChangeInfo() {
	return notificationPlayerTagChangeInfo;
    }

    public void setNotificationPlayerTagChangeInfo(NotificationPlayerTagChangeInfo notificationPlayerTagChangeInfo) {
	this.notificationPlayerTagChangeInfo = notificationPlayerTagChangeInfo;
    }

    @Override
    public String toString() {
	return "NotificationDataWrapper [notificationPlayerTagChangeInfo=" + notificationPlayerTagChangeInfo + "]";
    }
}

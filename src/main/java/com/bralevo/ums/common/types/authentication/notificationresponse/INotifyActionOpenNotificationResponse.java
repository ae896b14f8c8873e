/*
 * Readable and writable galaxy message id and reply-to address of an action-open notification
 * response; unlike the logout response view, both fields can be set.
 */
package com.bralevo.ums.common.types.authentication.notificationresponse;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the notify action open notification response.
 *
 * @see IGalaxyRequest
 */
public interface INotifyActionOpenNotificationResponse extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();

    void setGalaxyMessageId(java.lang.Long galaxyMessageId);

    void setReplyToAddress(byte[] replyToAddress);
}

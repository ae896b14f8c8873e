/*
 * Readable and writable galaxy message id and reply-to address of an action-closed notification
 * response; unlike the logout response view, both fields can be set.
 */
package com.bralevo.ums.common.types.authentication.notificationresponse;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the notify action closed notification response.
 *
 * @see IGalaxyRequest
 */
public interface INotifyActionClosedNotificationResponse extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();

    void setGalaxyMessageId(java.lang.Long galaxyMessageId);

    void setReplyToAddress(byte[] replyToAddress);
}

/*
 * Read-only view of a logout notification response: the galaxy message id and the reply-to
 * address, with no setters.
 */
package com.bralevo.ums.common.types.authentication.notificationresponse;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the logout notification response.
 *
 * @see IGalaxyRequest
 */
public interface ILogoutNotificationResponse extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();
}

/*
 * Same shape as the other notify types here: a settable Long galaxy message id and byte-array
 * reply-to address over IGalaxyRequest.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the notify player timeout response.
 *
 * @see IGalaxyRequest
 */
public interface INotifyPlayerTimeoutResponse extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();

    void setGalaxyMessageId(Long galaxyMessageId);

    void setReplyToAddress(byte[] replyToAddress);
}

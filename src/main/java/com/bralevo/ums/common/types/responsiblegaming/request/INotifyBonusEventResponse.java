/*
 * Though named a response, it extends IGalaxyRequest, with a settable galaxy message id and raw
 * byte reply-to address.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the notify bonus event response.
 *
 * @see IGalaxyRequest
 */
public interface INotifyBonusEventResponse extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();

    void setGalaxyMessageId(Long galaxyMessageId);

    void setReplyToAddress(byte[] replyToAddress);
}

/*
 * Standalone interface, not an IGalaxyRequest, listing emails with mode, poker nickname,
 * remote-create and secret key strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import java.util.List;

/**
 * Fields of the invite friends request.
 */
public interface IInviteFriendsRequest {

    List<String> getEmails();

    String getMode();

    String getPokerNickName();

    String getRemoteCreate();

    String getSecretKey();
}

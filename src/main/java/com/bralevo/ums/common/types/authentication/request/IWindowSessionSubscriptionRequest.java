/*
 * Describes what a window session subscribes to: action types, balance types, bonus events, tags,
 * and requested player data. The window session id ties these choices to one session.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

public interface IWindowSessionSubscriptionRequest extends IGalaxyRequest {
    Boolean getSubscribeGoldenChipsBalanceType();
    List<String> getSubscriptionActionTypes();
    List<String> getSubscriptionBalanceTypes();
    List<String> getSubscriptionBonusEvents();
    /**
     * Unlike the other subscription lists, requested player data is keyed by integer codes rather
     * than strings.
     */
    List<Integer> getSubscriptionRequestedPlayerData();
    List<String> getSubscriptionTags();
    String getWindowSessionId();

}

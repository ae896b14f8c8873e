/*
 * Describes a request for dynamic balances, naming the balance types wanted and the client's
 * platform, type and language.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

public interface IDynamicBalancesRequest extends IGalaxyRequest {
    List<String> getBalanceTypes();
    String getClientPlatform();
    String getClientType();
    String getLanguageCode();
}

/*
 * Gathers the player data of an update: address and contact address objects, custom key-value
 * data, a free string map, network player data and a change timestamp kept as a String.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.KeyValue;
import java.util.List;
import java.util.Map;

/**
 * Fields of the update player info request.
 *
 * @see IGalaxyRequest
 */
public interface IUpdatePlayerInfoRequest extends IGalaxyRequest {

    AddressDetailsData getAddressDetails();

    String getChangeTimestamp();

    ContactAddressData getContactAddress();

    List<KeyValue> getCustomData();

    Map<String, String> getDataMap();

    List<NetworkPlayerDataData> getPlayerNetworkData();
}

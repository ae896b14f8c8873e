/*
 * Player creation request: casino, token, change timestamp string, address details and contact
 * address, a KeyValue list of custom data, a string map of data, and a list of network player
 * data.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.KeyValue;
import java.util.List;
import java.util.Map;

/**
 * Fields of the create player info request.
 *
 * @see IGalaxyRequest
 */
public interface ICreatePlayerInfoRequest extends IGalaxyRequest {

    AddressDetailsData getAddressDetails();

    String getCasinoName();

    String getChangeTimestamp();

    ContactAddressData getContactAddress();

    List<KeyValue> getCustomData();

    Map<String, String> getDataMap();

    List<NetworkPlayerDataData> getPlayerNetworkData();

    String getToken();
}

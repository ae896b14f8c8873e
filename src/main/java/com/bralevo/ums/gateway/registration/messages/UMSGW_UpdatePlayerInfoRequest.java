/*
 * Carries a player-info update under the MessagesEnum id given to the base class. It holds a
 * change timestamp, a flat string map of fields, optional custom key-value data, address and
 * contact details, and network player data. Two constructors fill the timestamp, the map and,
 * optionally, the custom data in one step, and the remaining fields are set through setters.
 * toString builds a copy of the map in which each key stays readable and each value goes through
 * SecurityUtils.getMaskedValue.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.AddressDetailsData;
import com.bralevo.ums.common.types.registration.requests.ContactAddressData;
import com.bralevo.ums.common.types.registration.requests.IUpdatePlayerInfoRequest;
import com.bralevo.ums.common.types.registration.requests.NetworkPlayerDataData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSGW_UpdatePlayerInfoRequest
			extends AbstractCorrelationIdGalaxyRequest
			implements IUpdatePlayerInfoRequest {
	/**
	 * Changing this number stops instances serialized under the previous value from being
	 * deserialized.
	 */
	private static final long serialVersionUID = -3210426631776593091L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSUpdatePlayerInfoRequest.getId();

	private String changeTimestamp;
	
	/**
	 * The map starts out empty, but the constructors and setDataMap store whatever reference they
	 * are given, including null. The map is held by reference, not copied.
	 */
	private Map<String, String> dataMap = new HashMap<String, String>();

	private List<KeyValue> customData;
	
	private AddressDetailsData addressDetails;
	
	private ContactAddressData contactAddress;

	private List<NetworkPlayerDataData> playerNetworkData;

	public UMSGW_UpdatePlayerInfoRequest() {
		super(ID);
	}
	
	public UMSGW_UpdatePlayerInfoRequest(String changeTimestamp, Map<String,String> dataMap) {
		// Chaining to this() first hands the message id to the base class, and only then are the
		// fields assigned.
		this();
		this.changeTimestamp = changeTimestamp;
		this.dataMap = dataMap;
	}

	public UMSGW_UpdatePlayerInfoRequest(String changeTimestamp, Map<String,String> dataMap, List<KeyValue> customData) {
		this();
		this.changeTimestamp = changeTimestamp;
		this.dataMap = dataMap;
		this.customData = customData;
	}

	@Override
	public AddressDetailsData getAddressDetails() {
		return addressDetails;
	}

	@Override
	public String getChangeTimestamp() {
		return changeTimestamp;
	}

	@Override
	public ContactAddressData getContactAddress() {
		return contactAddress;
	}

	@Override
	public List<KeyValue> getCustomData() {
		return customData;
	}

	@Override
	public Map<String, String> getDataMap() {
		return dataMap;
	}

	@Override
	public List<NetworkPlayerDataData> getPlayerNetworkData() {
		return playerNetworkData;
	}

	@SuppressWarnings("unused")
	public void setAddressDetails(AddressDetailsData addressDetails) {
		this.addressDetails = addressDetails;
	}

	@SuppressWarnings("unused")
	public void setChangeTimestamp(String changeTimestamp) {
		this.changeTimestamp = changeTimestamp;
	}

	@SuppressWarnings("unused")
	public void setContactAddress(ContactAddressData contactAddress) {
		this.contactAddress = contactAddress;
	}

	@SuppressWarnings("unused")
	public void setCustomData(List<KeyValue> customData) {
		this.customData = customData;
	}

	@SuppressWarnings("unused")
	public void setDataMap(Map<String, String> dataMap) {
		this.dataMap = dataMap;
	}

	@SuppressWarnings("unused")
	public void setPlayerNetworkData(List<NetworkPlayerDataData> playerNetworkData) {
		this.playerNetworkData = playerNetworkData;
	}

	@Override
	public String toString() {
		// values are masked so player data does not end up in logs
		Map<String, String> hiddenMap = new HashMap<String, String>();
		// A null dataMap is skipped, so the output shows an empty map "{}" instead of failing.
		if (dataMap != null) {
			for (Map.Entry<String, String> entry : dataMap.entrySet()) {
				// Keys are kept as they are and only the values are masked, so {"city"="Paris"}
				// becomes {"city"=<masked "Paris">}. Because hiddenMap is a HashMap, the order of
				// the entries in the output is not fixed.
				hiddenMap.put(entry.getKey(), SecurityUtils.getMaskedValue(entry.getValue()));
			}
		}
		
		// Nested objects such as customData and addressDetails are printed through their own
		// toString, and no masking is applied to them here.
		return new StringBuilder().append("UpdatePlayerInfoRequest [")
				.append("changeTimestamp=").append(changeTimestamp)
				.append(", dataMap=").append(hiddenMap)
				.append(", customData=").append(customData)
				.append(", addressDetails=").append(addressDetails)
				.append(", contactAddress=").append(contactAddress)
				.append(", [").append(super.toString())
				.append("]").append("]")
				.toString();
	}
}

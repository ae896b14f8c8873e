/*
 * Carries a create-player-info request through the gateway. The no-argument constructor tags the
 * message with its ID, and either the setters or the two convenience constructors fill the player
 * fields that the ICreatePlayerInfoRequest getters expose. dataMap holds string key/value player
 * data and starts as an empty HashMap, but any constructor or setter that takes a map replaces it,
 * possibly with null. toString builds a log line in which dataMap values other than username go
 * through SecurityUtils.getMaskedValue and the token goes through
 * SecurityUtils.getMaskedPartiallyValue, with the superclass text nested at the end.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.AddressDetailsData;
import com.bralevo.ums.common.types.registration.requests.ContactAddressData;
import com.bralevo.ums.common.types.registration.requests.ICreatePlayerInfoRequest;
import com.bralevo.ums.common.types.registration.requests.NetworkPlayerDataData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSGW_CreatePlayerInfoRequest extends AbstractCorrelationIdGalaxyRequest implements ICreatePlayerInfoRequest {

	private static final long serialVersionUID = 8156410518025958682L;
	/**
	 * Message type id from MessagesEnum, handed to the superclass by the no-argument constructor,
	 * which every other constructor chains to.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSCreatePlayerInfoRequest.getId();
	
	private String changeTimestamp;
	private List<KeyValue> customData;
	private AddressDetailsData addressDetails;
	private ContactAddressData contactAddress;
	private String token;
	/**
	 * Starts empty, so a request built with the no-argument constructor returns a non-null map
	 * from getDataMap. setDataMap and the other constructors store the caller's map reference
	 * itself, not a copy.
	 */
	private Map<String, String> dataMap = new HashMap<>();	
	private String casinoName;
	private List<NetworkPlayerDataData> playerNetworkData;

	public UMSGW_CreatePlayerInfoRequest() {
		super(ID);
	}

	@Override
	public AddressDetailsData getAddressDetails() {
		return addressDetails;
	}

	@Override
	public String getCasinoName() {
		return casinoName;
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

	@Override
	public String getToken() {
		return token;
	}

	public void setAddressDetails(AddressDetailsData addressDetails) {
		this.addressDetails = addressDetails;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setChangeTimestamp(String changeTimestamp) {
		this.changeTimestamp = changeTimestamp;
	}

	public void setContactAddress(ContactAddressData contactAddress) {
		this.contactAddress = contactAddress;
	}

	public void setCustomData(List<KeyValue> customData) {
		this.customData = customData;
	}

	public void setDataMap(Map<String, String> dataMap) {
		this.dataMap = dataMap;
	}

	public void setPlayerNetworkData(List<NetworkPlayerDataData> playerNetworkData) {
		this.playerNetworkData = playerNetworkData;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		// mask every value except the username
		Map<String, String> mapValues = new HashMap<>();
		// dataMap may be null after setDataMap(null) or a constructor given null. In that case the
		// loop is skipped and an empty map is printed.
		if (dataMap != null) {
			for (Map.Entry<String, String> entry : dataMap.entrySet()) {
				String key = entry.getKey();
				String rawValue = entry.getValue();
				String maskedValue = SecurityUtils.getMaskedValue(rawValue);
				// The key match ignores case, so USERNAME or UserName also print raw. For example,
				// {username=bob, pin=1234} prints bob unchanged and pin as whatever getMaskedValue
				// returns for 1234. The masked value is computed for the username entry too but
				// not used.
				if(!"username".equalsIgnoreCase(key)){
					mapValues.put(key, maskedValue);
				}else{
					mapValues.put(key, rawValue);
				}
			}
		}
		StringBuilder builder = new StringBuilder();
		// The log label is CreatePlayerInfoRequest, without the class name's UMSGW_ prefix, which
		// matters when searching logs.
		builder.append("CreatePlayerInfoRequest [casinoName=");
		builder.append(casinoName);
		builder.append(", changeTimestamp=");
		builder.append(changeTimestamp);
		builder.append(", customData=");
		builder.append(customData);
		builder.append(", addressDetails=");
		builder.append(addressDetails);
		builder.append(", contactAddress=");
		builder.append(contactAddress);			
		builder.append(", token=");
		// The token uses getMaskedPartiallyValue rather than the getMaskedValue applied to dataMap
		// entries.
		builder.append(SecurityUtils.getMaskedPartiallyValue(token));
		builder.append(", dataMap=");
		builder.append(mapValues);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
	/**
	 * Calls this() first so the message ID is set before the fields are filled. The given map then
	 * replaces the default empty one.
	 */
	public UMSGW_CreatePlayerInfoRequest(String changeTimestamp, Map<String, String> dataMap, String casinoName) {		
		this();
		this.changeTimestamp = changeTimestamp;
		this.dataMap = dataMap;
		this.casinoName = casinoName;
	}
	
	public UMSGW_CreatePlayerInfoRequest(String changeTimestamp, Map<String, String> dataMap, String casinoName, List<KeyValue> customData) {
		this();				
		this.changeTimestamp = changeTimestamp;
		this.dataMap = dataMap;
		this.casinoName = casinoName;
		this.customData = customData;
	}	
	
}

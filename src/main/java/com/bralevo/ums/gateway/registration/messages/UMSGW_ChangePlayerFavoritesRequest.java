/*
 * Request that carries a list of game type names and a request type string for changing a player's
 * favorites, on top of the correlation data from AbstractCorrelationIdGalaxyRequest. The getters
 * satisfy IChangePlayerFavorites, and the setters fill the fields after default construction.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IChangePlayerFavorites;

import java.util.List;

public class UMSGW_ChangePlayerFavoritesRequest extends AbstractCorrelationIdGalaxyRequest implements IChangePlayerFavorites {

	private static final long serialVersionUID = 1384102174651437613L;

	public final static Integer ID = MessagesEnum.UMSGW_UMSChangePlayerFavoritesRequest.getId();

	/**
	 * The setter stores the caller's list reference as given, and the getter returns that same
	 * reference.
	 */
	private List<String> gameTypes;
	private String requestType;

	/**
	 * Default constructor
	 */
	public UMSGW_ChangePlayerFavoritesRequest() {
		super(ID);
	}

	@Override
	public List<String> getGameTypes() {
		return gameTypes;
	}

	@Override
	public String getRequestType() {
		return requestType;
	}

	public void setGameTypes(List<String> gameTypes) {
		this.gameTypes = gameTypes;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChangePlayerFavoritesRequest [requestType=").append(requestType);
		// The list is printed through its own toString, so an ArrayList shows as "[a, b]" and an
		// unset list shows as "null".
		builder.append(", gameTypes=").append(gameTypes);
		builder.append(", [").append(super.toString()).append("]").append("]");
		return builder.toString();
	}
}

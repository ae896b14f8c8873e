/*
 * Declares the client calls for player registration data: username checks, creating and updating
 * player info, lookups, favourites, contact preferences, tags, player search, email tokens and
 * email change. Every method is a void signature. Its @RequestPOJO names the request class built
 * for the call, and its @BindToMethod strings name the setter each argument is passed to. A setter
 * renamed on any request class must also be renamed in the matching string here.
 */
package com.bralevo.ums.client.registration.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.ums.common.types.registration.requests.ContactChannelSettingData;
import com.bralevo.ums.common.types.registration.requests.PlayerTagData;
import com.bralevo.ums.common.types.registration.requests.PlayerTagEntryData;
import com.bralevo.ums.common.types.registration.requests.RequestedPlayerData;
import com.bralevo.ums.common.types.registration.requests.SearchCriteria;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangeEmailErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangeEmailRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangeEmailResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangePlayerFavoritesErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangePlayerFavoritesRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangePlayerFavoritesResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CheckUsernameAvailabilityErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CheckUsernameAvailabilityRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CheckUsernameAvailabilityResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreateEmailTokenErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreateEmailTokenRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreateEmailTokenResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreatePlayerInfoRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreateTagsErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreateTagsRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_CreateTagsResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetNetworkPlayerDataErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetNetworkPlayerDataRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetNetworkPlayerDataResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerFavoritesErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerFavoritesRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerFavoritesResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerInfoErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerInfoRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerInfoResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerTagsErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerTagsRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerTagsResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_RemovePlayerTagsErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_RemovePlayerTagsRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_RemovePlayerTagsResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SearchPlayersErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SearchPlayersRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SearchPlayersResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SearchTagsErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SearchTagsRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SearchTagsResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerContactPreferencesErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerContactPreferencesRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerContactPreferencesResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerInfoErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerInfoResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerTagsErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerTagsRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_SetPlayerTagsResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_UpdatePlayerInfoRequest;

import java.util.List;
import java.util.Map;

/**
 * Classes are listed mostly as request, response and error response triples; the create and update
 * player info requests appear alone, followed by the set-player-info response and error response.
 */
@ResolverTypes(
        messages = {
                UMSGW_CheckUsernameAvailabilityRequest.class, UMSGW_CheckUsernameAvailabilityResponse.class, UMSGW_CheckUsernameAvailabilityErrorResponse.class,
                UMSGW_CreatePlayerInfoRequest.class,
                UMSGW_UpdatePlayerInfoRequest.class,
                UMSGW_SetPlayerInfoResponse.class,
                UMSGW_SetPlayerInfoErrorResponse.class,
                UMSGW_GetNetworkPlayerDataResponse.class,
                UMSGW_GetNetworkPlayerDataErrorResponse.class,
                UMSGW_GetPlayerInfoRequest.class, UMSGW_GetPlayerInfoResponse.class, UMSGW_GetPlayerInfoErrorResponse.class,
                UMSGW_GetPlayerFavoritesRequest.class, UMSGW_GetPlayerFavoritesResponse.class, UMSGW_GetPlayerFavoritesErrorResponse.class,
                UMSGW_ChangePlayerFavoritesRequest.class, UMSGW_ChangePlayerFavoritesResponse.class, UMSGW_ChangePlayerFavoritesErrorResponse.class,
                UMSGW_SetPlayerContactPreferencesRequest.class,
                UMSGW_GetPlayerTagsRequest.class, UMSGW_GetPlayerTagsResponse.class, UMSGW_GetPlayerTagsErrorResponse.class,
                UMSGW_SetPlayerContactPreferencesResponse.class, UMSGW_SetPlayerContactPreferencesErrorResponse.class,
                UMSGW_SearchPlayersRequest.class, UMSGW_SearchPlayersResponse.class, UMSGW_SearchPlayersErrorResponse.class,
                UMSGW_SearchTagsRequest.class, UMSGW_SearchTagsResponse.class, UMSGW_SearchTagsErrorResponse.class,
                UMSGW_RemovePlayerTagsRequest.class, UMSGW_RemovePlayerTagsResponse.class, UMSGW_RemovePlayerTagsErrorResponse.class,
                UMSGW_SetPlayerTagsRequest.class, UMSGW_SetPlayerTagsResponse.class, UMSGW_SetPlayerTagsErrorResponse.class,
                UMSGW_CreateTagsRequest.class, UMSGW_CreateTagsResponse.class, UMSGW_CreateTagsErrorResponse.class,
                UMSGW_ChangeEmailRequest.class, UMSGW_ChangeEmailResponse.class, UMSGW_ChangeEmailErrorResponse.class,
                UMSGW_CreateEmailTokenRequest.class, UMSGW_CreateEmailTokenResponse.class, UMSGW_CreateEmailTokenErrorResponse.class
        }
)
public interface IRegistrationService extends IService {
    // Six arguments are copied one-to-one into setters of the availability request, from user name
    // through country, with the casino name last.
    @RequestPOJO(UMSGW_CheckUsernameAvailabilityRequest.class)
    public void checkUsernameAvailability(@BindToMethod("setUserName") String userName,
                                          @BindToMethod("setFirstName") String firstName,
                                          @BindToMethod("setLastName") String lastName,
                                          @BindToMethod("setEmail") String email,
                                          @BindToMethod("setCountry") String country,
                                          @BindToMethod("setCasinoName") String casinoName
    );

    // Player fields go as a string-to-string map through setDataMap and extra entries as a
    // KeyValue list through setCustomData. The change timestamp is a plain String, not a date
    // type.
    @RequestPOJO(UMSGW_CreatePlayerInfoRequest.class)
    public void createPlayerInfo(@BindToMethod("setCasinoName") String casinoName,
                                 @BindToMethod("setChangeTimestamp") String changeTimeStamp,
                                 @BindToMethod("setDataMap") Map<String, String> playerData,
                                 @BindToMethod("setCustomData") List<KeyValue> customData
    );

    // Binds the same timestamp, data map and custom data setters as createPlayerInfo but sets no
    // casino name, and builds the update request class instead.
    @RequestPOJO(UMSGW_UpdatePlayerInfoRequest.class)
    public void updatePlayerInfo(@BindToMethod("setChangeTimestamp") String changeTimeStamp,
                                 @BindToMethod("setDataMap") Map<String, String> playerData,
                                 @BindToMethod("setCustomData") List<KeyValue> customData
    );

    // Sets only the network id on the request.
    @RequestPOJO(UMSGW_GetNetworkPlayerDataRequest.class)
    public void getNetworkPlayerData(@BindToMethod("setNetworkId") String networkId);

    // Requested player data is given as a list of Integer codes, while the network data filters
    // are strings; returnContactPreferences is a boxed Boolean bound through its own setter.
    @RequestPOJO(UMSGW_GetPlayerInfoRequest.class)
    public void getPlayerInfo(@BindToMethod("setRequestType") String requestType,
                              @BindToMethod("setRequestedPlayerData") List<Integer> requestedPlayerData,
                              @BindToMethod("setPlayerNetworkDataFilters") List<String> playerNetworkDataFilters,
                              @BindToMethod("setReturnContactPreferences") Boolean returnContactPreferences,
                              @BindToMethod("setCustomData") List<KeyValue> customData
    );

    // Passes the list of favourites to fetch through setRequestedFavorites.
    @RequestPOJO(UMSGW_GetPlayerFavoritesRequest.class)
    public void getPlayerFavorites(@BindToMethod("setRequestedFavorites") List<String> requestedFavorites);

    // A request type string and a list of game types are set together; the same request class is
    // built whatever the request type says.
    @RequestPOJO(UMSGW_ChangePlayerFavoritesRequest.class)
    public void changePlayerFavorites(@BindToMethod("setRequestType") String requestType,
                                      @BindToMethod("setGameTypes") List<String> gameTypes);

    // Sends the whole list of contact channel settings in a single setter call.
    @RequestPOJO(UMSGW_SetPlayerContactPreferencesRequest.class)
    public void setPlayerContactPreferences(@BindToMethod("setContactPreferences") List<ContactChannelSettingData> contactPreferences);

    // Takes no arguments, so the request is built with no bound setter called.
    @RequestPOJO(UMSGW_GetPlayerTagsRequest.class)
    public void getPlayerTags();

    // Combines a timeout and a result cap, both boxed Integers, with RequestedPlayerData and
    // SearchCriteria objects that are each passed whole to their own setter.
    @RequestPOJO(UMSGW_SearchPlayersRequest.class)
    public void searchPlayers(@BindToMethod("setQueryTimeout") Integer queryTimeout,
                              @BindToMethod("setMaxResults") Integer maxResults,
                              @BindToMethod("setRequestedPlayerData") RequestedPlayerData requestedData,
                              @BindToMethod("setSearchCriteria") SearchCriteria criteria);

    // Sets a tag name and a casino name on the search request.
    @RequestPOJO(UMSGW_SearchTagsRequest.class)
    public void searchTags(@BindToMethod("setName") String name,
                           @BindToMethod("setCasinoName") String casinoName);

    // Removal binds a list of PlayerTagEntryData to setTags. setPlayerTags binds a PlayerTagData
    // list to the same setter name on its own request class, so the element types differ.
    @RequestPOJO(UMSGW_RemovePlayerTagsRequest.class)
    public void removePlayerTags(@BindToMethod("setTags") List<PlayerTagEntryData> tags);

    // Creating tags binds its PlayerTagData list to setPlayerTags, not setTags. It also sets the
    // casino name, which setPlayerTags does not.
    @RequestPOJO(UMSGW_CreateTagsRequest.class)
    public void createTags(@BindToMethod("setPlayerTags") List<PlayerTagData> playerTags,
                           @BindToMethod("setCasinoName") String casinoName);

    // Only the PlayerTagData list is set; no casino name is bound here.
    @RequestPOJO(UMSGW_SetPlayerTagsRequest.class)
    public void setPlayerTags(@BindToMethod("setTags") List<PlayerTagData> tags);

    // The email change carries only a token, set through setToken.
    @RequestPOJO(UMSGW_ChangeEmailRequest.class)
    public void changeEmail(@BindToMethod("setToken") String token);

    // sendMail is a boxed Integer rather than a Boolean and is passed as it is to setSendMail,
    // along with the email address and template name.
    @RequestPOJO(UMSGW_CreateEmailTokenRequest.class)
    public void createEmailToken(@BindToMethod("setEmail") String email,
                                 @BindToMethod("setSendMail") Integer sendMail,
                                 @BindToMethod("setTemplate") String template
    );
}

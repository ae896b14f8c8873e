/*
 * Describes a window session to start: its id, name and game type, plus subscription choices for
 * balance types, action types, requested player data, bonus events, a golden-chips flag and tags.
 * The seven-argument constructor chains to the no-arg one, which passes the message id to the
 * superclass, and then stores its arguments. subscribeGoldenChipsBalanceType and subscriptionTags
 * are left out of that constructor and are set only through their setters. Every list is held by
 * reference, and toString prints all nine fields before the superclass's text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IStartWindowSession;

import java.util.List;

public class UMSGW_StartWindowSessionRequest extends AbstractCorrelationIdGalaxyRequest
    implements IStartWindowSession {

  /**
   * A fixed serialization version; changing it makes previously serialized instances of this class
   * incompatible with the new class.
   */
  private static final long serialVersionUID = -5774477547107914726L;

  public UMSGW_StartWindowSessionRequest() {
    super(ID);
  }

  /**
   * Arguments arrive with action types before balance types, but they are assigned by name, so the
   * body's different order has no effect on which field receives which list.
   */
  public UMSGW_StartWindowSessionRequest(
      final String windowSessionId,
      final String name,
      final String gameType,
      final List<String> subscriptionActionTypes,
      final List<String> subscriptionBalanceTypes,
      final List<Integer> subscriptionRequestedPlayerData,
      final List<String> subscriptionBonusEvents) {
    // Runs first so that super(ID) executes before any field is written.
    this();
    this.windowSessionId = windowSessionId;
    this.name = name;
    this.gameType = gameType;
    this.subscriptionBalanceTypes = subscriptionBalanceTypes;
    this.subscriptionActionTypes = subscriptionActionTypes;
    this.subscriptionRequestedPlayerData = subscriptionRequestedPlayerData;
    this.subscriptionBonusEvents = subscriptionBonusEvents;
  }

  public static final Integer ID = MessagesEnum.UMSGW_UMSStartWindowSessionRequest.getId();

  private String windowSessionId;

  private String name;

  private String gameType;

  /**
   * Each list field stores the caller's reference without copying, so changes made to the original
   * list after construction appear through the getters.
   */
  private List<String> subscriptionBalanceTypes;

  private List<String> subscriptionActionTypes;

  /**
   * The only list of Integer values; the others hold Strings.
   */
  private List<Integer> subscriptionRequestedPlayerData;

  private List<String> subscriptionBonusEvents;

  /**
   * Boxed Boolean, so three states are possible: true, false, or null when it is never set, which
   * holds after either constructor.
   */
  private Boolean subscribeGoldenChipsBalanceType;

  /**
   * Not taken by the multi-argument constructor, so it remains null unless setSubscriptionTags is
   * called.
   */
  private List<String> subscriptionTags;

  @Override
  public String getGameType() {
    return gameType;
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Returns the boxed value directly; a caller that unboxes it will get a NullPointerException if
   * it was never set.
   */
  @Override
  public Boolean getSubscribeGoldenChipsBalanceType() {
    return subscribeGoldenChipsBalanceType;
  }

    @Override
    public List<String> getSubscriptionActionTypes() {
        return subscriptionActionTypes;
    }

    @Override
    public List<String> getSubscriptionBalanceTypes() {
        return subscriptionBalanceTypes;
    }

    @Override
    public List<String> getSubscriptionBonusEvents() {
        return subscriptionBonusEvents;
    }

    @Override
    public List<Integer> getSubscriptionRequestedPlayerData() {
        return subscriptionRequestedPlayerData;
    }

    @Override
    public List<String> getSubscriptionTags() {
    return subscriptionTags;
  }

  @Override
    public String getWindowSessionId() {
        return windowSessionId;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscribeGoldenChipsBalanceType(Boolean subscribeGoldenChipsBalanceType) {
        this.subscribeGoldenChipsBalanceType = subscribeGoldenChipsBalanceType;
    }

    public void setSubscriptionActionTypes(List<String> subscriptionActionTypes) {
        this.subscriptionActionTypes = subscriptionActionTypes;
    }

    public void setSubscriptionBalanceTypes(List<String> subscriptionBalanceTypes) {
        this.subscriptionBalanceTypes = subscriptionBalanceTypes;
    }

    public void setSubscriptionBonusEvents(List<String> subscriptionBonusEvents) {
        this.subscriptionBonusEvents = subscriptionBonusEvents;
    }

    public void setSubscriptionRequestedPlayerData(List<Integer> subscriptionRequestedPlayerData) {
        this.subscriptionRequestedPlayerData = subscriptionRequestedPlayerData;
    }

    public void setSubscriptionTags(List<String> subscriptionTags) {
        this.subscriptionTags = subscriptionTags;
    }

    public void setWindowSessionId(String windowSessionId) {
        this.windowSessionId = windowSessionId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label reads StartWindowSessionRequest, without the class's UMSGW_ prefix, so log
        // searches must use that shorter text.
        builder.append("StartWindowSessionRequest [windowSessionId=");
        builder.append(windowSessionId);
        builder.append(", name=");
        builder.append(name);
        builder.append(", gameType=");
        builder.append(gameType);
        // Balance types are printed before action types, following the field declarations rather
        // than the getter or constructor order.
        builder.append(", subscriptionBalanceTypes=");
        builder.append(subscriptionBalanceTypes);
        builder.append(", subscriptionActionTypes=");
        builder.append(subscriptionActionTypes);
        builder.append(", subscriptionRequestedPlayerData=");
        builder.append(subscriptionRequestedPlayerData);
        builder.append(", subscriptionBonusEvents=");
        builder.append(subscriptionBonusEvents);
        // Both the golden-chips flag and the tags print as null when they were never set, for
        // example ", subscribeGoldenChipsBalanceType=null, subscriptionTags=null, [superclass
        // text]]".
        builder.append(", subscribeGoldenChipsBalanceType=");
        builder.append(subscribeGoldenChipsBalanceType);
        builder.append(", subscriptionTags=");
        builder.append(subscriptionTags);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}

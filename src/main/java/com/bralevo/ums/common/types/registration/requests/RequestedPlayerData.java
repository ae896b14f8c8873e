/*
 * Describes what a player data request should return: a list of requested field names, a flag for
 * returning related players, and two lists that filter those related players by relationship type
 * and by account business phase. All four values are nullable and are kept as the caller passes
 * them. No method ties the filters to the flag.
 */
package com.bralevo.ums.common.types.registration.requests;

import java.util.List;

public class RequestedPlayerData {

    private List<String> accountBusinessPhaseFilter;
    private List<String> field;
    private List<String> linkedPlayersTypeFilter;
    /**
     * A Boolean wrapper, so null is distinct from false. Testing it directly in an if unboxes it
     * and throws NullPointerException when it is null.
     */
    private Boolean returnRelatedPlayers;

    /**
     * @return the account business phases to filter the linked accounts by
     */
    public List<String> getAccountBusinessPhaseFilter() {
        return accountBusinessPhaseFilter;
    }

    /**
     * @return list of names of requested fields
     */
    public List<String> getField() {
        return field;
    }

    /**
     * @return the list of relationship types to filter the related players by
     */
    public List<String> getLinkedPlayersTypeFilter() {
        return linkedPlayersTypeFilter;
    }

    public Boolean getReturnRelatedPlayers() {
        return returnRelatedPlayers;
    }

    public void setAccountBusinessPhaseFilter(List<String> accountBusinessPhaseFilter) {
        this.accountBusinessPhaseFilter = accountBusinessPhaseFilter;
    }

    /**
     * The list reference is stored, not copied, so later changes to the caller's list change the
     * requested fields.
     */
    public void setField(List<String> field) {
        this.field = field;
    }

    public void setLinkedPlayersTypeFilter(List<String> linkedPlayersTypeFilter) {
        this.linkedPlayersTypeFilter = linkedPlayersTypeFilter;
    }

    public void setReturnRelatedPlayers(Boolean returnRelatedPlayers) {
        this.returnRelatedPlayers = returnRelatedPlayers;
    }

    @Override
    public String toString() {
        // Lists are appended through their own toString, so an ArrayList of "a" and "b" prints as
        // [a, b], and a null list prints as null.
        StringBuilder builder = new StringBuilder("RequestedPlayerData [field=");
        builder.append(field);
        builder.append(", returnRelatedPlayers=");
        builder.append(returnRelatedPlayers);
        builder.append(", linkedPlayersTypeFilter=");
        builder.append(linkedPlayersTypeFilter);
        builder.append(", accountBusinessPhaseFilter=");
        builder.append(accountBusinessPhaseFilter);
        builder.append("]");
        return builder.toString();
    }
}

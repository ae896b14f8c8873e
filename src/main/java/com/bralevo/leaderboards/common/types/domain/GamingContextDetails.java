/*
 * Describes one gaming context by a numeric code and three selections: client platforms, client
 * types and games. Each selection is given as an all-selected flag plus a list of chosen string
 * values. Setters return this, so a context can be built in one chained call. Each flag and its
 * list are stored apart: setting a flag to true does not clear or fill the list, and nothing here
 * decides which one wins when both are set.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GamingContextDetails implements IInfo {
    /**
     * Primitive booleans start as false, so a new instance has no all-selected flag on until a
     * setter sets one. The getters use the get prefix rather than is.
     */
    private boolean allClientPlatformsSelected;
    private boolean allClientTypesSelected;
    private boolean allGamesSelected;
    /**
     * Primitive long, so an unset code reads 0.
     */
    private long code;
    private List<String> selectedClientPlatforms;
    private List<String> selectedClientTypes;
    private List<String> selectedGames;

    public boolean getAllClientPlatformsSelected() {
        return allClientPlatformsSelected;
    }

    public boolean getAllClientTypesSelected() {
        return allClientTypesSelected;
    }

    public boolean getAllGamesSelected() {
        return allGamesSelected;
    }

    public long getCode() {
        return code;
    }

    public List<String> getSelectedClientPlatforms() {
        return selectedClientPlatforms;
    }

    public List<String> getSelectedClientTypes() {
        return selectedClientTypes;
    }

    public List<String> getSelectedGames() {
        return selectedGames;
    }

    public GamingContextDetails setAllClientPlatformsSelected(boolean allClientPlatformsSelected) {
        this.allClientPlatformsSelected = allClientPlatformsSelected;
        return this;
    }

    public GamingContextDetails setAllClientTypesSelected(boolean allClientTypesSelected) {
        this.allClientTypesSelected = allClientTypesSelected;
        return this;
    }

    public GamingContextDetails setAllGamesSelected(boolean allGamesSelected) {
        this.allGamesSelected = allGamesSelected;
        return this;
    }

    public GamingContextDetails setCode(long code) {
        this.code = code;
        return this;
    }

    public GamingContextDetails setSelectedClientPlatforms(List<String> selectedClientPlatforms) {
        this.selectedClientPlatforms = selectedClientPlatforms;
        return this;
    }

    public GamingContextDetails setSelectedClientTypes(List<String> selectedClientTypes) {
        this.selectedClientTypes = selectedClientTypes;
        return this;
    }

    public GamingContextDetails setSelectedGames(List<String> selectedGames) {
        this.selectedGames = selectedGames;
        return this;
    }
}

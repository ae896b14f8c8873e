/*
 * Wraps a list of selected game strings; the setter keeps the caller's list and the getter returns
 * that same list, so edits made by either side are shared.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class GamingContext implements IData {
    private List<String> selectedGames;

    public GamingContext() {
    }

    public List<String> getSelectedGames() {
        return selectedGames;
    }

    public void setSelectedGames(List<String> selectedGames) {
        this.selectedGames = selectedGames;
    }

    @Override
    public String toString() {
        return "GamingContext{" +
                "selectedGames=" + selectedGames +
                '}';
    }
}

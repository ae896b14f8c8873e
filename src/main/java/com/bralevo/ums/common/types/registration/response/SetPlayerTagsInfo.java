/*
 * Carries a list of player tag entries and a list of action wrappers on top of the inherited
 * correlation-id info; both lists start null and are stored as given, without copying.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;
import com.bralevo.ums.common.types.registration.requests.PlayerTagEntryData;

import java.util.List;

public class SetPlayerTagsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private List<ActionDataWrapper> actions;
    private List<PlayerTagEntryData> tags;

    public List<ActionDataWrapper> getActions() {
        return actions;
    }

    public List<PlayerTagEntryData> getTags() {
        return tags;
    }

    public void setActions(List<ActionDataWrapper> actions) {
        this.actions = actions;
    }

    public void setTags(List<PlayerTagEntryData> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Prints tags before actions, then the inherited string in its own nested brackets, e.g.
        // SetPlayerTagsInfo [tags=[], actions=null, [...]].
        return "SetPlayerTagsInfo [tags=" + tags + ", actions=" + actions + ", [" + super.toString() + "]"
               + "]";
    }

}

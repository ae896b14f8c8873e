/*
 * Part of the Urban Airship stand-in (com.urbanairship), which is not served: collects tag changes
 * for a channel; apply() writes them.
 */
package com.urbanairship;

import java.util.ArrayList;
import java.util.List;

public class TagEditor {

    private final AirshipChannel channel;
    private final List<String> added = new ArrayList<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor addTag(String tag) {
        added.add(tag);
        return this;
    }

    public void apply() {
        channel.addTags(added);
    }
}

/*
 * Part of the Urban Airship stand-in (com.urbanairship), which is not served: the device's channel,
 * holding the tags the app adds.
 */
package com.urbanairship;

import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AirshipChannel {

    private final Set<String> tags = new LinkedHashSet<>();

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    synchronized void addTags(Collection<String> added) {
        tags.addAll(added);
        Log.d("UAirship", "Channel tags: " + tags);
    }
}

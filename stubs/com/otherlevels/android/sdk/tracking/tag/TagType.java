/*
 * Stand-in for the OtherLevels SDK's TagType (com.otherlevels.android.sdk.tracking.tag), which is
 * not served: the kind of value a tag holds.
 */
package com.otherlevels.android.sdk.tracking.tag;

public enum TagType {
    TIMESTAMP,
    NUMERIC,
    STRING
}

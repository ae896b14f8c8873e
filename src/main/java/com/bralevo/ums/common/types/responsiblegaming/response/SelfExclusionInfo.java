package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 *
 * <pre>
 * Contains the self exclusion information of a player in a gaming group
 * </pre>
 */
public class SelfExclusionInfo extends AbstractSelfExclusion {

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SelfExclusionInfo [");
        // The inner "]" and the appended "]" produce a doubled closing bracket, as in
        // "SelfExclusionInfo [...]]".
        builder.append(super.toString() + "]");
        builder.append("]");
        return builder.toString();
    }
}

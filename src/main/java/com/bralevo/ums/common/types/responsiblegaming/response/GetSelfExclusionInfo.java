/*
 * Self-exclusion lookup response that adds no fields of its own to AbstractSelfExclusion and only
 * prefixes its toString with the class name.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

public class GetSelfExclusionInfo extends AbstractSelfExclusion {

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetSelfExclusionInfo [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}

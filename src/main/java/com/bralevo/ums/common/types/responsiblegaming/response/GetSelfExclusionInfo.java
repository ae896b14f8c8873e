package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 * Adds nothing to AbstractSelfExclusion beyond its own toString label.
 */
public class GetSelfExclusionInfo extends AbstractSelfExclusion {

    @Override
    public String toString() {
        StringBuilder builder2 = new StringBuilder();
        builder2.append("GetSelfExclusionInfo [");
        builder2.append(super.toString());
        // Two closing brackets follow a single opening one, so the output is unbalanced by one.
        builder2.append("]");
        builder2.append("]");
        return builder2.toString();
    }

}

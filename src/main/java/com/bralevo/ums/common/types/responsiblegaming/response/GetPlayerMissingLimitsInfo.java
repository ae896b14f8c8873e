/*
 * Carries a list of limit descriptions together with the inherited correlation-id data. The setter
 * stores the reference it is given, with no copy or check, so an empty list and a null list stay
 * distinct, and the getter returns that same reference.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LimitDescription;

import java.util.List;

public class GetPlayerMissingLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {

   /**
    * Null until setMissingLimits is called.
    */
   private List<LimitDescription> missingLimits;

    /**
     * @return the missingLimits
     */
    public List<LimitDescription> getMissingLimits() {
        return missingLimits;
    }

    /**
     * @param missingLimits
     *            the missingLimits to set
     */
    public void setMissingLimits(List<LimitDescription> missingLimits) {
        this.missingLimits = missingLimits;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "GetPlayerMissingLimitsInfo [missingLimits=" + missingLimits
                + ", [" + super.toString() + "]]";
    }

}

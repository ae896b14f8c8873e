/*
 * Holds a list of accepted-terms records next to the correlation-id data from
 * AbstractCorrelationIdInfo. The list is stored and returned by reference, with no copy or null
 * check.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerTermsAndConditionsHistoryInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = -572990855783836270L;
    
    private List<PlayerAcceptedTermsData> playerAcceptedTerms;

	public List<PlayerAcceptedTermsData> getPlayerAcceptedTerms() {
		return playerAcceptedTerms;
	}

	public void setPlayerAcceptedTerms(List<PlayerAcceptedTermsData> playerAcceptedTerms) {
		this.playerAcceptedTerms = playerAcceptedTerms;
	}
	
    @Override
    public String toString() {
        // Prints only the list; unlike the parent, the inherited fields do not appear in this
        // text.
        return "GetPlayerTermsAndConditionsHistoryInfo [playerAcceptedTerms=" + playerAcceptedTerms + "]";
    }

}

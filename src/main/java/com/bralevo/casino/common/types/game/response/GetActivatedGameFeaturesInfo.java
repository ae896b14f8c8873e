/*
 * Holds a feature count and a list of feature names as a mutable info object.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GetActivatedGameFeaturesInfo implements IInfo {

	/**
	 * Set on its own, separately from featureNames; nothing here keeps it equal to that list's
	 * size.
	 */
	private Integer featureAmount;
	private List<String> featureNames;

	public GetActivatedGameFeaturesInfo() {
	}

	public Integer getFeatureAmount() {
		return featureAmount;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<String> getFeatureNames() {
		return featureNames;
	}

	public void setFeatureAmount(Integer featureAmount) {
		this.featureAmount = featureAmount;
	}

	public void setFeatureNames(List<String> featureNames) {
		this.featureNames = featureNames;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "GetActivatedGameFeaturesInfo{" + "featureAmount=" + featureAmount + ", featureNames=" + featureNames + '}';
	}
}

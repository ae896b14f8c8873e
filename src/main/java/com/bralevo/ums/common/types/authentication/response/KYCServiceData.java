/*
 * Groups a named service with its list of providers; unlike the correlated response types, it has
 * no base class or interface here.
 */
package com.bralevo.ums.common.types.authentication.response;

import java.util.List;

public class KYCServiceData {

	private String	name;
	/**
	 * Stored by reference; null when never set.
	 */
	private List<KYCProviderData> providers;
	
	
	public String getName() {
		return name;
	}
	public List<KYCProviderData> getProviders() {
		return providers;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProviders(List<KYCProviderData> providers) {
		this.providers = providers;
	}
	
	@Override
	public String toString() {
		// Produces "KYCServiceData [name=N, providers=[...]]" with no superclass text, since the
		// class extends nothing here.
		StringBuilder buffer = new StringBuilder("KYCServiceData [name=").append(name).append(", providers=");
		return buffer.append(providers).append("]").toString();
	}
}

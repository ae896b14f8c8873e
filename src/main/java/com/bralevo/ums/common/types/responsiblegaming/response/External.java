/*
 * External form of the shared per-product record; it adds only its own toString labels.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

public class External extends AbstractClientAppliesInformation {

	@Override
	public String toString() {
		return "External [startdate()=" + getStartdate() + ", enddate()=" + getEnddate() + ", endtype()=" + getEndtype()
				+ ", product()=" + getProduct() + "]";
	}
	

}

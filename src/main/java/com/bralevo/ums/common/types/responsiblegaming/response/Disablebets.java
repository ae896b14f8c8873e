/*
 * Per-category Integers inherited from AbstractClientPlayerInformation; toString prints casino,
 * poker, sportsbook and bingo, leaving out all and external.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

public class Disablebets extends AbstractClientPlayerInformation {

	@Override
	public String toString() {
		return "Disablebets [casino()=" + getCasino() + ", poker()=" + getPoker() + ", sportsbook()="
				+ getSportsbook() + ", bingo()=" + getBingo() + "]";
	}

}

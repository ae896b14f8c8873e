/*
 * Carries one Integer per category (all, bingo, casino, external, poker, sportsbook) as a plain
 * bean. Disablebets extends it, and AbstractSelfExclusion holds a Disablebets as its disablebets
 * value. No setter checks its input, so any field may be null when read.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

public abstract class AbstractClientPlayerInformation implements IData {
	
	private Integer all;
	private Integer bingo;
	private Integer casino;
	private Integer external;
	private Integer poker;
	private Integer sportsbook;
	public Integer getAll() {
		return all;
	}
	public Integer getBingo() {
		return bingo;
	}
	public Integer getCasino() {
		return casino;
	}
	public Integer getExternal() {
		return external;
	}
	public Integer getPoker() {
		return poker;
	}
	public Integer getSportsbook() {
		return sportsbook;
	}
	public void setAll(Integer all) {
		this.all = all;
	}
	public void setBingo(Integer bingo) {
		this.bingo = bingo;
	}
	public void setCasino(Integer casino) {
		this.casino = casino;
	}
	public void setExternal(Integer external) {
		this.external = external;
	}
	public void setPoker(Integer poker) {
		this.poker = poker;
	}
	public void setSportsbook(Integer sportsbook) {
		this.sportsbook = sportsbook;
	}
	@Override
	public String toString() {
		// Prints all six fields in an order that differs from the declarations; Disablebets
		// replaces this with a shorter form.
		return "AbstractClientPlayerInformation [casino=" + casino + ", poker="
				+ poker + ", sportsbook=" + sportsbook + ", bingo=" + bingo
				+ ", all=" + all + ", external=" + external + "]";
	}
	

}

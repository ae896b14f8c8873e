/*
 * Gathers a player's self-exclusion settings into one response that also carries correlation data
 * from AbstractCorrelationIdInfo. Per-product blocks such as Bingo, Casino and External each carry
 * their own dates and end type, and Disablebets carries per-category Integers. Endtypes and
 * Emailnotifications each carry a pair of Integers, and the remaining members are single Integers
 * or Strings. The class only stores and returns what callers set and checks nothing, so any member
 * can be null. Its toString reads every member through its getter and then appends the superclass
 * text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class AbstractSelfExclusion extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

	private Bingo bingo;
	private Casino casino;
	private Integer crossproduct;
	private Disablebets disablebets;
	private Integer disabledeposits;
	private Integer disablepromoemail;
	private Emailnotifications emailnotifications; 
	private Endtypes endtypes;
	private External external;
	private Integer panicbuttoninterval;
	private String periods;
	private String player;
	private Poker poker;
	private Products products;
	private Integer selfexclusionallowed;
	private Sportsbook sportsbook;
	private System system;
	private String timezone;
	/**
	 * Getters return the stored reference itself, so a caller that changes a returned Bingo,
	 * Casino or Disablebets changes the state of this object too.
	 */
	public Bingo getBingo() {
		return bingo;
	}
	public Casino getCasino() {
		return casino;
	}
	public Integer getCrossproduct() {
		return crossproduct;
	}
	public Disablebets getDisablebets() {
		return disablebets;
	}
	public Integer getDisabledeposits() {
		return disabledeposits;
	}
	public Integer getDisablepromoemail() {
		return disablepromoemail;
	}
	public Emailnotifications getEmailnotifications() {
		return emailnotifications;
	}
	public Endtypes getEndtypes() {
		return endtypes;
	}
	public External getExternal() {
		return external;
	}
	public Integer getPanicbuttoninterval() {
		return panicbuttoninterval;
	}
	public String getPeriods() {
		return periods;
	}
	public String getPlayer() {
		return player;
	}
	public Poker getPoker() {
		return poker;
	}
	public Products getProducts() {
		return products;
	}
	public Integer getSelfexclusionallowed() {
		return selfexclusionallowed;
	}
	public Sportsbook getSportsbook() {
		return sportsbook;
	}
	public System getSystem() {
		return system;
	}
	public String getTimezone() {
		return timezone;
	}
	/**
	 * Setters keep the passed reference as it is, so later changes to the passed object show up
	 * here; passing null clears the member.
	 */
	public void setBingo(Bingo bingo) {
		this.bingo = bingo;
	}
	public void setCasino(Casino casino) {
		this.casino = casino;
	}
	public void setCrossproduct(Integer crossproduct) {
		this.crossproduct = crossproduct;
	}
	public void setDisablebets(Disablebets disablebets) {
		this.disablebets = disablebets;
	}
	public void setDisabledeposits(Integer disabledeposits) {
		this.disabledeposits = disabledeposits;
	}
	public void setDisablepromoemail(Integer disablepromoemail) {
		this.disablepromoemail = disablepromoemail;
	}
	public void setEmailnotifications(Emailnotifications emailnotifications) {
		this.emailnotifications = emailnotifications;
	}
	public void setEndtypes(Endtypes endtypes) {
		this.endtypes = endtypes;
	}
	public void setExternal(External external) {
		this.external = external;
	}
	public void setPanicbuttoninterval(Integer panicbuttoninterval) {
		this.panicbuttoninterval = panicbuttoninterval;
	}
	public void setPeriods(String periods) {
		this.periods = periods;
	}
	public void setPlayer(String player) {
		this.player = player;
	}
	public void setPoker(Poker poker) {
		this.poker = poker;
	}
	public void setProducts(Products products) {
		this.products = products;
	}
	public void setSelfexclusionallowed(Integer selfexclusionallowed) {
		this.selfexclusionallowed = selfexclusionallowed;
	}
	public void setSportsbook(Sportsbook sportsbook) {
		this.sportsbook = sportsbook;
	}
	public void setSystem(System system) {
		this.system = system;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	@Override
	public String toString() {
		// Reads members through their getters, so a subclass that overrides a getter also changes
		// this text. Nested objects print through their own toString and null members print as
		// null. The superclass text is placed last, inside its own bracket pair.
		return "AbstractSelfExclusion ["
				+ "selfexclusionallowed=" + getSelfexclusionallowed() + ", player=" + getPlayer() + ", products="
				+ getProducts() + ", disablebets=" + getDisablebets() + ", poker()=" + getPoker() + ", casino="
				+ getCasino() + ", sportsbook=" + getSportsbook() + ", bingo=" + getBingo() + ", external="
				+ getExternal() + ", system=" + getSystem() + ", periods=" + getPeriods() + ", disabledeposits="
				+ getDisabledeposits() + ", disablepromoemail=" + getDisablepromoemail() + ", panicbuttoninterval="
				+ getPanicbuttoninterval() + ", endtypes=" + getEndtypes() + ", emailnotifications="
				+ getEmailnotifications() + ", crossproduct=" + getCrossproduct() + ", timezone=" + getTimezone()
				+ ", [" + super.toString() + "]";
	} 

	
	
	
	
	
	
}

package com.bralevo.ums.common.types;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Describes one balance update. It holds both the delta and the full resulting balance, so a
 * receiver can apply the change or replace the balance outright. Every field is boxed and may be
 * null when unset.
 */
public class BalanceUpdateInfo implements IInfo {
	
	private  String balanceChangeId;
	/**
	 * Balance type is held as a Byte here, whereas the other balance types in this package use a
	 * String; values are not interchangeable without mapping.
	 */
	private  Byte balanceType;
	/**
	 * A Long version that increases per update would let receivers drop stale updates; nothing in
	 * this class enforces ordering itself.
	 */
	private  Long balanceVersion;
	private  OGPMoneyInfo delta;
	private  String excludeBalanceId;
	private  OGPMoneyInfo fullBalance;
	/**
	 * ignoredAmount is a Double, not OGPMoneyInfo, so it carries no currency of its own.
	 */
	private  Double ignoredAmount;
	private  Long ignoredConnectionId;
	private  Boolean showBalanceChange;


    /**
     * Gets the balanceChangeId
     * @return The balanceChangeId
     */
	
	public String getBalanceChangeId( ){
		return balanceChangeId;
	}
    /**
     * Gets the balanceType
     * @return The balanceType
     */
	
	public Byte getBalanceType( ){
		return balanceType;
	}
    /**
     * Gets the balanceVersion
     * @return The balanceVersion
     */
	
	public Long getBalanceVersion( ){
		return balanceVersion;
	}
    /**
     * Gets the delta
     * @return The delta
     */
	
	public OGPMoneyInfo getDelta( ){
		return delta;
	}
    /**
     * Gets the excludeBalanceId
     * @return The excludeBalanceId
     */
	
	public String getExcludeBalanceId( ){
		return excludeBalanceId;
	}
    /**
     * Gets the fullBalance
     * @return The fullBalance
     */
	
	public OGPMoneyInfo getFullBalance( ){
		return fullBalance;
	}
    /**
     * Gets the ignoredAmount
     * @return The ignoredAmount
     */
	
	public Double getIgnoredAmount( ){
		return ignoredAmount;
	}
    /**
     * Gets the ignoredConnectionId
     * @return The ignoredConnectionId
     */
	
	public Long getIgnoredConnectionId( ){
		return ignoredConnectionId;
	}
    /**
     * Gets the showBalanceChange
     * @return The showBalanceChange
     */
	
	public Boolean getShowBalanceChange( ){
		return showBalanceChange;
	}
    /**
     * Sets the balanceChangeId
     * @param balanceChangeId The balanceChangeId
     */
	
	public void setBalanceChangeId( String balanceChangeId) {
	   this.balanceChangeId = balanceChangeId;
	}
    /**
     * Sets the balanceType
     * @param balanceType The balanceType
     */
	
	public void setBalanceType( Byte balanceType) {
	   this.balanceType = balanceType;
	}
    /**
     * Sets the balanceVersion
     * @param balanceVersion The balanceVersion
     */
	
	public void setBalanceVersion( Long balanceVersion) {
	   this.balanceVersion = balanceVersion;
	}
    /**
     * Sets the delta
     * @param delta The delta
     */
	
	public void setDelta( OGPMoneyInfo delta) {
	   this.delta = delta;
	}
    /**
     * Sets the excludeBalanceId
     * @param excludeBalanceId The excludeBalanceId
     */
	
	public void setExcludeBalanceId( String excludeBalanceId) {
	   this.excludeBalanceId = excludeBalanceId;
	}
    /**
     * Sets the fullBalance
     * @param fullBalance The fullBalance
     */
	
	public void setFullBalance( OGPMoneyInfo fullBalance) {
	   this.fullBalance = fullBalance;
	}
    /**
     * Sets the ignoredAmount
     * @param ignoredAmount The ignoredAmount
     */
	
	public void setIgnoredAmount( Double ignoredAmount) {
	   this.ignoredAmount = ignoredAmount;
	}
    /**
     * Sets the ignoredConnectionId
     * @param ignoredConnectionId The ignoredConnectionId
     */
	
	public void setIgnoredConnectionId( Long ignoredConnectionId) {
	   this.ignoredConnectionId = ignoredConnectionId;
	}
    /**
     * Sets the showBalanceChange
     * @param showBalanceChange The showBalanceChange
     */
	
	public void setShowBalanceChange( Boolean showBalanceChange) {
	   this.showBalanceChange = showBalanceChange;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Field order here differs from declaration order; log parsers that depend on it must
		// follow this sequence. Null fields print as "null".
		StringBuilder strBuilder = new StringBuilder("BalanceUpdateInfo [");
		strBuilder.append( "ignoredAmount=" );
		strBuilder.append( ignoredAmount );
		strBuilder.append( ", ignoredConnectionId=" );
		strBuilder.append( ignoredConnectionId );
		strBuilder.append( ", excludeBalanceId=" );
		strBuilder.append( excludeBalanceId );
		strBuilder.append( ", balanceVersion=" );
		strBuilder.append( balanceVersion );
		strBuilder.append( ", balanceType=" );
		strBuilder.append( balanceType );
		strBuilder.append( ", delta=" );
		strBuilder.append( delta );
		strBuilder.append( ", fullBalance=" );
		strBuilder.append( fullBalance );
		strBuilder.append( ", balanceChangeId=" );
		strBuilder.append( balanceChangeId );
		strBuilder.append( ", showBalanceChange=" );
		strBuilder.append( showBalanceChange );
		strBuilder.append( "]" );
		return strBuilder.toString();
	}
}

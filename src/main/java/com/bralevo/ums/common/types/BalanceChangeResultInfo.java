package com.bralevo.ums.common.types;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Result of one balance change: the amount applied, the balance left afterwards, and which balance
 * type it hit.
 */
public class BalanceChangeResultInfo implements IInfo {
	
	private  OGPMoneyInfo amount;
	private  OGPMoneyInfo balanceAfter;
	private  String balanceType;


    /**
     * Gets the amount
     * @return The amount
     */
	
	public OGPMoneyInfo getAmount( ){
		return amount;
	}
    /**
     * Gets the balanceAfter
     * @return The balanceAfter
     */
	
	public OGPMoneyInfo getBalanceAfter( ){
		return balanceAfter;
	}
    /**
     * Gets the balanceType
     * @return The balanceType
     */
	
	public String getBalanceType( ){
		return balanceType;
	}
    /**
     * Sets the amount
     * @param amount The amount
     */
	
	public void setAmount( OGPMoneyInfo amount) {
	   this.amount = amount;
	}
    /**
     * Sets the balanceAfter
     * @param balanceAfter The balanceAfter
     */
	
	public void setBalanceAfter( OGPMoneyInfo balanceAfter) {
	   this.balanceAfter = balanceAfter;
	}
    /**
     * Sets the balanceType
     * @param balanceType The balanceType
     */
	
	public void setBalanceType( String balanceType) {
	   this.balanceType = balanceType;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints balanceType first, unlike the field order, so log lines lead with the balance
		// affected. Null fields print as "null".
		StringBuilder strBuilder = new StringBuilder("BalanceChangeResultInfo [");
		strBuilder.append( "balanceType=" );
		strBuilder.append( balanceType );
		strBuilder.append( ", amount=" );
		strBuilder.append( amount );
		strBuilder.append( ", balanceAfter=" );
		strBuilder.append( balanceAfter );
		strBuilder.append( "]" );
		return strBuilder.toString();
	}
}

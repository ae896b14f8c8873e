package com.bralevo.ums.common.types;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.io.Serializable;

/**
 * Serializable, unlike the other info types here, so its serialVersionUID must stay fixed for
 * stored or sent instances to keep deserializing.
 */
public class DynamicBalanceInfo implements IInfo, Serializable {
	
    private static final long serialVersionUID = -3120070317246481362L;
	private  OGPMoneyInfo balance;
	private  String balanceType;
	
	/**
	 * A no-argument constructor is kept beside the full one so the object can be built empty and
	 * filled through setters.
	 */
	public DynamicBalanceInfo() {
	}

    /**
     * Gets the balance
     * @return The balance
     */
	
	public OGPMoneyInfo getBalance( ){
		return balance;
	}
	
    /**
     * Gets the balanceType
     * @return The balanceType
     */
	
	public String getBalanceType( ){
		return balanceType;
	}
	
    /**
     * Sets the balance
     * @param balance The balance
     */
	
	public void setBalance( OGPMoneyInfo balance) {
	   this.balance = balance;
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
		StringBuilder strBuilder = new StringBuilder("DynamicBalanceInfo [");
		strBuilder.append( "balance=" );
		strBuilder.append( balance );
		strBuilder.append( ", balanceType=" );
		strBuilder.append( balanceType );
		strBuilder.append( "]" );
		return strBuilder.toString();
	}

	public DynamicBalanceInfo(OGPMoneyInfo balance, String balanceType) {
		this.balance = balance;
		this.balanceType = balanceType;
	}
}

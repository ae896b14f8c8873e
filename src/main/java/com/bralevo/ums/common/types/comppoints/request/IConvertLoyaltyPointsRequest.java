package com.bralevo.ums.common.types.comppoints.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * This interface contains all data required for loyalty points convert request with its business methods
 *
 */
public interface IConvertLoyaltyPointsRequest extends IGalaxyRequest{
	
	/**
	 * Every value, including amounts, rate and date, is passed as a String. Parsing is left to the
	 * caller.
	 */
	String getConversionRate();
	String getConversionRuleId();
	String getConvertType();
	String getDescription();
	String getPointsAmount();
	String getRemoteIp();
	String getTransactionCode();
	String getTransactionDate();
	
}

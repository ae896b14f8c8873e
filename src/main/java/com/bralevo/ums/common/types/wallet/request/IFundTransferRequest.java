/*
 * Read-only view of a request to transfer funds from a source wallet to a target wallet. It adds
 * transaction, amount, client and promotion fields to the IGalaxyRequest contract, and
 * implementers supply every getter.
 */
package com.bralevo.ums.common.types.wallet.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public interface IFundTransferRequest extends IGalaxyRequest {

	String getTransactionCode();

	String getTransactionDate();

	String getActionType();

	OGPMoneyInfo getAmount();

	String getSourceFTWallet();

	String getTargetFTWallet();

	String getBehavior();

	String getDescription();

	String getClientType();

	String getClientPlatform();

	String getClientChannel();

	String getPromotionCode();

}

/*
 * Declares the wallet operations a client can call through a proxy, one method per gateway
 * request. Each method's @RequestPOJO names the request message class to build, and each
 * parameter's @BindToMethod names the setter on that message that receives the argument, so the
 * field filled follows the annotation rather than the parameter name. Both
 * UMSGW_FundTransferRequest overloads build the same message class but fill different setters: one
 * for transfers between wallets, and one for moves between balance types. Every method returns
 * void and declares Exception, so no response value comes back through these calls; the response
 * and error classes are registered on the interface instead.
 */
package com.bralevo.ums.client.wallet.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.ums.common.types.pager.PagerRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_BuyBonusErrorResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_BuyBonusRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_BuyBonusResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_FundTransferErrorResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_FundTransferRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_FundTransferResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetBalanceHistoryErrorResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetBalanceHistoryRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetBalanceHistoryResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetGoldenChipsBalancesRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetGoldenChipsBalancesResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerLifetimeStatisticsErrorResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerLifetimeStatisticsRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerLifetimeStatisticsResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerYearlyStatisticsErrorResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerYearlyStatisticsRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerYearlyStatisticsResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetTransactionTotalAmountsErrorResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetTransactionTotalAmountsRequest;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetTransactionTotalAmountsResponse;
import com.bralevo.ums.gateway.wallet.messages.UMSGW_NotifyBalanceChangeNotification;

import java.util.List;

/**
 * Registers the message classes this service works with, grouped by operation: for each one its
 * request, its response and, for all but the golden chips balances call, an error response. It
 * also lists a balance-change notification class that no method here sends. A new operation needs
 * its request, response and error classes added here as well as a method below.
 */
@ResolverTypes(messages = {
	UMSGW_GetBalanceHistoryRequest.class,
	UMSGW_GetBalanceHistoryResponse.class,
	UMSGW_GetBalanceHistoryErrorResponse.class,
	UMSGW_NotifyBalanceChangeNotification.class,
	UMSGW_FundTransferRequest.class,
	UMSGW_FundTransferResponse.class,
	UMSGW_FundTransferErrorResponse.class,
	UMSGW_FundTransferRequest.class,
	UMSGW_FundTransferResponse.class,
	UMSGW_FundTransferErrorResponse.class,
	UMSGW_BuyBonusRequest.class,
	UMSGW_BuyBonusResponse.class,
	UMSGW_BuyBonusErrorResponse.class,
	UMSGW_GetGoldenChipsBalancesRequest.class,
	UMSGW_GetGoldenChipsBalancesResponse.class,			
	UMSGW_GetPlayerYearlyStatisticsRequest.class,
	UMSGW_GetPlayerYearlyStatisticsResponse.class,
	UMSGW_GetPlayerYearlyStatisticsErrorResponse.class,	
	UMSGW_GetPlayerLifetimeStatisticsRequest.class,
	UMSGW_GetPlayerLifetimeStatisticsResponse.class,
	UMSGW_GetPlayerLifetimeStatisticsErrorResponse.class,
	UMSGW_GetTransactionTotalAmountsRequest.class,
	UMSGW_GetTransactionTotalAmountsResponse.class,
	UMSGW_GetTransactionTotalAmountsErrorResponse.class
} )
public interface IWalletService extends IService {
	/**
	 * Fund transfer between wallets, identified by transaction code and date.
	 */
	@RequestPOJO( UMSGW_FundTransferRequest.class )
	public void UMSGW_FundTransferRequest(
			@BindToMethod("setBehavior") String isCasinoToCasinoTransfer,
			@BindToMethod("setTransactionCode") String uniqueTransactionCodes, 
			@BindToMethod("setTransactionDate") String dates, 
			@BindToMethod("setAmount") OGPMoneyInfo transfersInfo, 
			@BindToMethod("setActionType") String actionType, 
			@BindToMethod("setDescription") String description,
			@BindToMethod("setClientType") String clientType, 
			@BindToMethod("setClientPlatform") String clientPlatform,
			@BindToMethod("setSourceFTWallet") String sourceFTWallet, 
			@BindToMethod("setTargetFTWallet") String targetFTWallet,
			@BindToMethod("setPromotionCode") String promotionCode,
			@BindToMethod("setClientChannel") String clientChannel) throws Exception;
	
	/**
	 * Internal fund transfer between balance types.
	 */
	@RequestPOJO( UMSGW_FundTransferRequest.class )
	public void UMSGW_FundTransferRequest(
			@BindToMethod("setInternalFundTransferCode") String uniqueFTCodes,
			@BindToMethod("setInternalFundTransferDate") String issueDate, 
			@BindToMethod("setSourceBalanceType") String sourceBalanceType, 
			@BindToMethod("setTargetBalanceType") String targetBalanceType, 
			@BindToMethod("setAmount") OGPMoneyInfo amount, 
			@BindToMethod("setAdminComment") String comment,
			@BindToMethod("setPromotionalCode") String promotionID,
			@BindToMethod("setClientType") String originatorRole,
			@BindToMethod("setClientPlatform") String originatorLogin,
			@BindToMethod("setLoseBonus") Boolean loseBonus) throws Exception;
	
	// Builds a UMSGW_BuyBonusRequest. The price goes to setAmount and the client address to
	// setRemoteIp. The bonusInfo key-value list goes to setParameters, so any extra bonus details
	// travel as generic pairs rather than as typed fields.
	@RequestPOJO(UMSGW_BuyBonusRequest.class)
	public void buyBonus(
			@BindToMethod("setTransactionCode") String transactionCode, 
			@BindToMethod("setTransactionDate") String buyDate,
			@BindToMethod("setRemoteIp") String ipAdr,
			@BindToMethod("setAmount") OGPMoneyInfo bonusPrice,
			@BindToMethod("setParameters") List<KeyValue> bonusInfo) throws Exception;
	
	// Builds a UMSGW_GetBalanceHistoryRequest. The date range is passed as start and end strings,
	// and transactionGroups narrows which groups are asked for. The two flags are Boolean
	// wrappers, so null can be passed as well as true or false. The PagerRequest is bound to
	// setPagerRequest and carries the paging of the result.
	@RequestPOJO( UMSGW_GetBalanceHistoryRequest.class )
	public void getBalanceHistory(
                @BindToMethod("setClientPlatform")String clientPlatform,
                @BindToMethod("setClientType")String clientType,
                @BindToMethod("setEndDate")String endDate,
                @BindToMethod("setTransactionGroups")List<String> transactionGroups,
                @BindToMethod("setStartDate")String startDate,
                @BindToMethod("setIgnoreStartingEndingBalances") Boolean ignoreStartingEndingBalances,
                @BindToMethod("setIgnorePlayerViewConf") Boolean ignorePlayerViewConf,
                @BindToMethod("setPagerRequest") PagerRequest pagerRequest
                ) throws Exception;
	
	// Takes no arguments, so the request message is built without any setter being called.
	@RequestPOJO( UMSGW_GetGoldenChipsBalancesRequest.class )
	public void getGoldenChipsBalances() throws Exception;
	
	// Builds a UMSGW_GetPlayerLifetimeStatisticsRequest. Both lists are passed through as strings,
	// one naming the statistics types to return and one the regulated game types to include,
	// together with a product string.
	@RequestPOJO(UMSGW_GetPlayerLifetimeStatisticsRequest.class)
	public void getPlayerLifetimeStatistics(
			@BindToMethod("setClientType") String clientType, 
			@BindToMethod("setClientPlatform") String clientPlatform, 
			@BindToMethod("setStatisticsTypes") List<String> statisticsTypes, 
			@BindToMethod("setIncludeRegulatedGameTypes") List<String> includeRegulatedGameTypes,
			@BindToMethod("setProduct") String product) throws Exception;

	// The year is passed as a String to setYear, not as a number.
	@RequestPOJO( UMSGW_GetPlayerYearlyStatisticsRequest.class )
	public void getPlayerYearlyStatistics(@BindToMethod("setYear") String year) throws Exception;
	
	// Builds a UMSGW_GetTransactionTotalAmountsRequest. It uses the same client type and platform
	// binding as the lifetime statistics call, plus a start and end date string and a product.
	@RequestPOJO( UMSGW_GetTransactionTotalAmountsRequest.class )
	public void getTransactionTotalAmounts(
			@BindToMethod("setClientType") String clientType, 
			@BindToMethod("setClientPlatform") String clientPlatform, 
			@BindToMethod("setStartDate") String startDate, 
			@BindToMethod("setEndDate") String endDate, 
			@BindToMethod("setProduct") String product) throws Exception;
	
}

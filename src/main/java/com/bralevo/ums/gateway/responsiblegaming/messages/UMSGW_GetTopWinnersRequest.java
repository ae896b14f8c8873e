package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetTopWinnersRequest;

/**
 * The Class UMSGW_GetTopWinnersRequest.
 *
 */

public class UMSGW_GetTopWinnersRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTopWinnersRequest{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Resolved once at class load from MessagesEnum; every instance of this request uses it.
     */
    public static final Integer ID = MessagesEnum.UMSGW_GetTopWinnersRequest.getId();
    
    /**
     * The dates are held as plain strings and are not parsed or checked here.
     */
    private String startDate;
    private String endDate;
    private String currency;
    /**
     * Boxed so an absent value stays null rather than defaulting to zero.
     */
    private Integer topLength;
    private String casino;

    public UMSGW_GetTopWinnersRequest() {
        // Tags the base request with this message type's id.
        super(ID);
    }
	
	@Override
	public String getCasino(){
		return casino;
	}
	
	@Override
	public String getCurrency(){
		return currency;
	}
	
	@Override
	public String getEndDate(){
		return endDate;
	}
	@Override
	public String getStartDate(){
		return startDate;
	}
	@Override
	public Integer getTopLength(){
		return topLength;
	}
	
	/**
	 * Sets the casino.
	 *
	 * @param casino the new casino
	 */
	public void setCasino(String casino){
		this.casino = casino;
	}
	
	/**
	 * Sets the currency.
	 *
	 * @param currency the new currency
	 */
	public void setCurrency(String currency){
		this.currency = currency;
	}
	
	/**
	 * Sets the end date.
	 *
	 * @param endDate the new end date
	 */
	public void setEndDate(String endDate){
		this.endDate = endDate;
	}
	
	/**
	 * Sets the start date.
	 *
	 * @param startDate the new start date
	 */
	public void setStartDate(String startDate){
		this.startDate = startDate;
	}
	
	/**
	 * Sets the top length.
	 *
	 * @param topLength the new top length
	 */
	public void setTopLength(Integer topLength){
		this.topLength = topLength;
	}
    
    @Override
    public String toString()
    {
        // Every field is printed as-is, nulls included, followed by the parent's output in nested
        // brackets.
        return new StringBuilder().append("UMSGW_GetTopWinnersRequest [startDate=")
            .append(startDate).append(", endDate=").append(endDate)
            .append(", currency=").append(currency).append(", topLength=")
            .append(topLength).append(", casino=").append(casino).append("[")
            .append(super.toString()).append("]").append("]").toString();
    }
   
	
}

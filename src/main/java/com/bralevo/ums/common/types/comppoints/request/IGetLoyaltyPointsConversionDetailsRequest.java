package com.bralevo.ums.common.types.comppoints.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * This interface represents the get loyalty points conversion details request
 *
 */
public interface IGetLoyaltyPointsConversionDetailsRequest extends IGalaxyRequest{
	
}

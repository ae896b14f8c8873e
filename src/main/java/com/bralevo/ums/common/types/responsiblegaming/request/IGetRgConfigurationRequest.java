/*
 * Adds casino and currency code strings plus a list of integer types; despite its singular name,
 * getType returns a list.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the get rg configuration request.
 *
 * @see IGalaxyRequest
 */
public interface IGetRgConfigurationRequest extends IGalaxyRequest {

    String getCasino();

    String getCurrencyCode();

    List<Integer> getType();
}

package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Inputs for a username availability check; every getter may return null if the caller did not
 * supply the value.
 */
public interface ICheckUsernameAvailabilityRequest extends IGalaxyRequest {

    String getCasinoName();

    String getCountry();

    String getEmail();

    /**
     * @return first name of player
     */
    String getFirstName();

    /**
     * @return last name of player
     */
    String getLastName();

    String getPhone();

    String getToken();

    /**
     * @return username to check
     */
    String getUserName();
}

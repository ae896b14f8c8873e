/*
 * Error response for time-slot exclusion lookups, with a no-argument constructor and one that
 * hands an int code and message to OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetTimeSlotExclusionsError extends OGPBaseUmsgwError {

    /**
     * The default constructor
     */
    public GetTimeSlotExclusionsError() {
    }

    public GetTimeSlotExclusionsError(int code, String errorMessage) {
        super(code, errorMessage);
    }

}

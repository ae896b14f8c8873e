/*
 * An error class with no fields of its own. Its constructor only calls super, and serialVersionUID
 * is fixed at 1L.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class SetPlayerGameTypeSelfExclusionError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

    public SetPlayerGameTypeSelfExclusionError() {
        super();
    }
}

/*
 * Holds an authentication token, and its toString never prints the whole token: it shows at most
 * six characters of a longer token, or only the length of a short one.
 */
package com.bralevo.casino.common.types.gts.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class GtsAuthenticateInfo implements IInfo {
    private String token;

    public GtsAuthenticateInfo() {
    }

    public String getToken() {
        return token;
    }

    
    public void setToken(String token) {
        this.token = token;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append(
                "GtsAuthenticateInfo [token="); //$NON-NLS-1$ 
        // A null token prints as the word null, so the length checks below never see null.
        if (token == null)
        {
            ret.append("null"); //$NON-NLS-1$ 
        }
        else if (token.length()>8) {
            // For a token longer than 8 characters, 3 characters from each end are shown; for
            // example, "abcdef123456" prints as abc..456.
            ret.append(token.substring(0, 3));
            ret.append(".."); //$NON-NLS-1$ 
            ret.append(token.substring(token.length() - 3));
        }
        else {
            // A token of up to 8 characters, including an empty one, prints only its length; for
            // example, "abc" prints as (3), so no character of it is shown.
            ret.append("("); //$NON-NLS-1$ 
            ret.append(token.length());
            ret.append(")"); //$NON-NLS-1$ 
        }
        ret.append("]"); //$NON-NLS-1$ 
        return ret.toString();
    }
}

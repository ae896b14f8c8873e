/*
 * Bonus confirmation dialog submission: an accept flag that may be null, the balance updates to
 * apply, and the bonus identifier.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.authentication.GWBalanceUpdate;
import java.util.List;

/**
 * Fields of the bonus confirmation submit dialog request.
 *
 * @see IGalaxyRequest
 */
public interface IBonusConfirmationSubmitDialogRequest extends IGalaxyRequest {

    Boolean getAccept();

    List<GWBalanceUpdate> getBalanceUpdates();

    /**
     * Deprecated twin of getBonusIdentifier with a misspelled name; new callers use the correctly
     * spelled getter.
     */
    @Deprecated
    String getBonusIdenifier();

    String getBonusIdentifier();
}

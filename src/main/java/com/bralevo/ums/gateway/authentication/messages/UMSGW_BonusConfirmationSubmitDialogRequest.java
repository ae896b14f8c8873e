/*
 * Request message that submits a yes-or-no answer for a bonus together with a list of balance
 * updates, sent under a fixed message id. Two identifier fields exist side by side, a deprecated
 * one and its replacement. Each has its own getter and setter, and nothing copies a value from one
 * field to the other.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.GWBalanceUpdate;
import com.bralevo.ums.common.types.authentication.request.IBonusConfirmationSubmitDialogRequest;

import java.util.List;

public class UMSGW_BonusConfirmationSubmitDialogRequest extends AbstractCorrelationIdGalaxyRequest implements IBonusConfirmationSubmitDialogRequest {

	private static final long serialVersionUID = -8747543688374324718L;
	public static final Integer ID = MessagesEnum.UMSGW_BonusConfirmationSubmitDialogRequest.getId();
	
	/**
	 * Setting this field never updates bonusIdentifier, so getBonusIdentifier still returns null
	 * when only this field was set.
	 */
	private @Deprecated String bonusIdenifier;
	private String bonusIdentifier;
	private List<GWBalanceUpdate> balanceUpdates;
	/**
	 * Boxed, so besides true or false it can also be null when no answer was set.
	 */
	private Boolean accept;
	
	public UMSGW_BonusConfirmationSubmitDialogRequest() {
		super(ID);
	}
	
	@Override
	public Boolean getAccept() {
		return accept;
	}

	@Override
	public List<GWBalanceUpdate> getBalanceUpdates() {
		return balanceUpdates;
	}
	
	@Override
	@Deprecated
	public String getBonusIdenifier() {
		return bonusIdenifier;
	}
	
	@Override
	public String getBonusIdentifier() {
		return bonusIdentifier;
	}

	public void setAccept(Boolean accept) {
		this.accept = accept;
	}

	public void setBalanceUpdates(List<GWBalanceUpdate> balanceUpdates) {
		this.balanceUpdates = balanceUpdates;
	}

    @Deprecated
	public void setBonusIdenifier(String bonusIdenifier) {
		this.bonusIdenifier = bonusIdenifier;
	}

	public void setBonusIdentifier(String bonusIdentifier) {
		this.bonusIdentifier = bonusIdentifier;
	}

	/**
	 * Shows bonusIdentifier and falls back to the deprecated field only when bonusIdentifier is
	 * null. For example, with bonusIdentifier null and the old field set to "B7", the output reads
	 * "bonusIdentifier=B7". The getters do not do this fallback.
	 */
	@Override
	public String toString() {
		return "UMSGW_BonusConfirmationSubmitDialogRequest [accept=" + accept + ", bonusIdentifier=" + (bonusIdentifier != null ? bonusIdentifier : bonusIdenifier) + ", balanceUpdates="
				+ balanceUpdates + ", [" + super.toString() + "]" + "]";
	}
}

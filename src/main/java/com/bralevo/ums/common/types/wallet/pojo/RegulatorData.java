package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.core.common.types.api.IData;

/**
 * Regulator specific data attached to a wallet transaction.
 */
public interface RegulatorData extends IData {
}

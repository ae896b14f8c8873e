/*
 * Abstract base for validation data info types; its toString prints a fixed label and no field
 * values.
 */
package com.bralevo.system.common.types.api.security.authentication

import com.bralevo.core.common.types.api.IInfo

abstract class ValidationDataInfo : IInfo {
    override fun toString(): String {
        return "ValidationDataInfo []"
    }

}

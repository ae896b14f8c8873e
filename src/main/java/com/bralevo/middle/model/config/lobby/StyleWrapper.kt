/*
 * Holds one nullable Style that can be set after construction.
 */
package com.bralevo.middle.model.config.lobby

import com.bralevo.middle.model.config.lobby.style.Style

class StyleWrapper {
    var style: Style? = null
}

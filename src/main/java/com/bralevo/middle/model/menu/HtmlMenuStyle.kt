/*
 * MenuStyle subtype with no added members, offering copy-from-Style and empty constructors.
 */
package com.bralevo.middle.model.menu

import com.bralevo.middle.model.config.lobby.style.Style

class HtmlMenuStyle : MenuStyle {
    constructor(other: Style) : super(other)
    constructor() : super()
}

/*
 * Supplies the boolean state of a menu item for an Action.
 */
package com.bralevo.unified.commons.menu

interface MenuItemValueProvider {
	fun getBooleanValueByAction(action: Action?): Boolean
}

/*
 * After-login action that opens the menu item with the given id.
 */
package com.bralevo.middle.userservice

class MenuItemAction (val menuItemId: String) : AfterLoginAction()

/*
 * Declares LobbyActivity, an interface with no members.
 */
package com.bralevo.unified

interface LobbyActivity

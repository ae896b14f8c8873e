package com.bralevo.unified.ui

/**
 * The view side of a screen's contract; a presenter holds one and calls the methods its contract
 * adds.
 */
interface IView

/*
 * Turns a click on the header into a request for the view to scroll its current list back up.
 */
package com.bralevo.unified.mygames

import com.bralevo.unified.header.HeaderPresenter

class MyGamesPresenter(
    view: MyGamesContract.View,
    navigator: MyGamesContract.Navigator
) : HeaderPresenter<MyGamesContract.View, MyGamesContract.Navigator>(view, navigator),
    MyGamesContract.Presenter {

    override fun headerClicked() {
        view.scrollContentUp()
    }
}

/*
 * Defines the view and presenter roles for a main screen with category tabs, extending the header
 * contracts. The presenter receives init and tab clicks; the view shows categories, search or
 * home.
 */
package com.bralevo.unified.main.withtabs

import com.bralevo.middle.model.Category
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

class MainScreenWithTabsContract {
	interface View : IView {
		fun showCategories(categories: List<Category>)
		fun showCategory(category: Category)
		fun scrollToTop()
		fun showSearch()
		fun hideSearch()
		fun showHome()
		fun isSearchShownInHeader(): Boolean
	}

	interface Navigator : HeaderContract.Navigator {
	}

	interface Presenter : HeaderContract.Presenter {
		fun init()
		fun categoryClicked(category: Category)
		fun homeClicked()
	}

}

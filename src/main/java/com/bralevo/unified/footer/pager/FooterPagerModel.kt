/*
 * Splits a list of footer Style entries into pages of icon groups, so that each page holds at most
 * a configured number of content items. create walks the entries in order and turns each non-empty
 * entry into one Group, made of its localized title and its icons. It fills the current page until
 * the next group would overflow it. A group bigger than a whole page is cut into slices spread
 * over several pages. Page.iconCount adds up its groups' icons, and the adapter reads it to decide
 * whether to center a page.
 */
package com.bralevo.unified.footer.pager

import android.content.Context
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.ActionData

class FooterPagerModel private constructor(val pageList: List<Page>) {
    class Page(val groupList: List<Group>) {
        val iconCount: Int
            get() {
                return groupList.fold(0) { count: Int, group: Group ->
                    count + group.iconList.size
                }
            }
    }

    class Group(val title: String, val iconList: List<Icon>)

    class Icon(val imageUrl: String, val actionData: ActionData)

    companion object {
        fun create(context: Context, itemList: List<Style>): FooterPagerModel {
            val pageItemCount = context.resources.getInteger(R.integer.footer_page_item_count)
            val pageList = mutableListOf<Page>()
            var groupList = mutableListOf<Group>()
            var pageItemCounter = 0
            itemList.forEach {
                // An entry with null or empty content is skipped entirely and never starts a page.
                if (it.content != null && !it.content.isEmpty()) {
                    val size = it.content.size
                    // A group larger than one page is split across pages, and its last slice
                    // starts the running counter of the next page.
                    if (size > pageItemCount) {
                        // if content or group too big
                        var leftItemCount = size
                        var start = 0
                        while (leftItemCount > pageItemCount) {
                            // The first slice fills only what is left of the current page. For
                            // example, with a page size of 5, a counter of 2 and 9 items, [0,3)
                            // completes the current page, [3,8) fills a page of its own, and [8,9)
                            // opens the next page with the counter at 1.
                            val end = start + pageItemCount - pageItemCounter
                            val subList = it.content.orderedContent.subList(start, end)
                            val titleAndIconInfos = createGroup(it.text, subList)
                            groupList.add(titleAndIconInfos)
                            pageList.add(Page(groupList))
                            groupList = mutableListOf()
                            pageItemCounter = 0
                            leftItemCount = size - end
                            start = end
                        }
                        if (leftItemCount > 0) {
                            val restList = it.content.orderedContent.subList(start, size)
                            groupList.add(createGroup(it.text, restList))
                            pageItemCounter = leftItemCount
                        }
                    } else {
                        // Pages are counted in content items, but createGroup may drop items that
                        // lack an image or action data, so a page can show fewer icons than the
                        // counter says.
                        if ((pageItemCounter + size) > pageItemCount) {
                            pageList.add(Page(groupList))
                            groupList = mutableListOf()
                            pageItemCounter = 0
                        }
                        pageItemCounter += size
                        val titleAndIconInfos = createGroup(it.text, it.content.orderedContent)
                        groupList.add(titleAndIconInfos)
                    }

                    // A page that is exactly full is closed at once, so the next group starts on a
                    // new page.
                    if (pageItemCounter == pageItemCount) {
                        pageList.add(Page(groupList))
                        groupList = mutableListOf()
                        pageItemCounter = 0
                    }
                }
            }
            // Whatever is left after the last entry becomes the final page, which may be only
            // partly full.
            if (groupList.isNotEmpty()) {
                pageList.add(Page(groupList))
            }
            return FooterPagerModel(pageList)
        }

        private fun createGroup(title: String?, itemList: List<Style>): Group {
            val titleAndIconInfos = mutableListOf<Icon>()
            itemList.forEach {
                // Items without a button image are left out as well, so a Group can end up with
                // fewer icons than the slice it was built from, or none.
                if ((it.buttonImage != null)) {
                    // items without action data are skipped
                    val actionData = it.actionData ?: return@forEach
                    titleAndIconInfos.add(Icon(it.buttonImage!!, actionData))
                }
            }
            val localizedTitle = I18N.get(title ?: "")
            return Group(localizedTitle, titleAndIconInfos)
        }
    }
}

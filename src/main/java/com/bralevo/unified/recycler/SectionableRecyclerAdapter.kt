/*
 * Presents an ordered list of sections as one flat RecyclerView list, where each section's index
 * in the list is also its view type. After every section change, recalculateItemCount rebuilds the
 * start offsets and the total. getItemViewType and convertAbsolutePositionToDataSource then use
 * those offsets to map an absolute position to a section and to a position inside it. Holder state
 * is kept per view type in sectionStates: it is saved when holders are recycled or the adapter is
 * detached, restored on bind, and carried through a Bundle by saveInstanceState and the
 * constructor.
 */
package com.bralevo.unified.recycler

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.unified.main.openedcategory.fixedcolumns.CategoryTitleSection
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.sorting.ExtendedSortFiltersSection
import com.bralevo.unified.recycler.sticky.StickyAdapter
import com.bralevo.unified.recycler.stickyheaders.exposed.StickyHeaderHandler
import com.bralevo.unified.utils.Logger

import kotlin.reflect.KClass

class SectionableRecyclerAdapter(
        private val itemLayouter: ItemLayouter<*>?,
        savedInstanceState: Parcelable?
) : StickyAdapter<BaseViewHolder>(), StickyHeaderHandler, RecyclerView.OnChildAttachStateChangeListener {

    companion object {
        private const val KEY_SECTIONS_STATE = "sections_state"

        const val LOG_TAG = "SectionableRecyclerAda"
    }

    /**
     * Without a layouter, onBindViewHolder skips the layoutItem step.
     */
    constructor(savedInstanceState: Parcelable?) : this(null, savedInstanceState)

    private val sections = mutableListOf<Section<out BaseViewHolder>>()
    /**
     * sectionsBegins[i] is the absolute position of section i's first row; it holds just [0]
     * before any section is added.
     */
    private var sectionsBegins = intArrayOf(0)
    /**
     * Cached total of all section counts; only recalculateItemCount changes it.
     */
    private var itemCount = 0

    /**
     * Any change in a section's content forces a full rebuild of the offsets and a full refresh,
     * because the positions of every later section shift.
     */
    private val viewTypesObserver: Section.Observer = object : Section.Observer {
        override fun onDataSetChanged() {
            recalculateItemCount()
            notifyDataSetChanged()
        }
    }

    /**
     * Saved holder states keyed by view type, which is the section index, so a state stays with an
     * index and not with a section object; the map is non-null once init has run.
     */
    private var sectionStates: SparseArray<Parcelable>?

    init {
        // Null or anything that is not a Bundle leaves no saved array, so an empty map is created
        // below.
        val state = savedInstanceState as? Bundle

        sectionStates = state?.getSparseParcelableArray(KEY_SECTIONS_STATE)

        if (sectionStates == null) {
            sectionStates = SparseArray()
        }
    }

    /**
     * With begins [0,2,2], absolute position 3 in view type 2 gives 3 - 2 = 1.
     */
    private fun convertAbsolutePositionToDataSource(itemViewType: Int, absolutePosition: Int): Int {
        return absolutePosition - sectionsBegins[itemViewType]
    }

    /**
     * Counts [2,0,3] give begins [0,2,2] and a total of 5; an empty section shares its begin with
     * the next one.
     */
    private fun recalculateItemCount() {
        itemCount = 0
        sectionsBegins = IntArray(sections.size)
        for (i in sections.indices) {
            sectionsBegins[i] = itemCount
            itemCount += sections[i].getItemCount()
        }
    }

    /**
     * Removes every section whose class is one of the given types
     *
     * @param sectionType - section classes to remove
     */
    private fun removeSection(vararg sectionType: KClass<out Section<*>>) {
        // Iterates over a copy so that removing from sections inside the loop is allowed; matching
        // is by exact class, so subclasses of the given types stay.
        for (section in sections.toList()) {
            if (sectionType.contains(section::class)) {
                sections.remove(section)
                section.unRegisterObserver(viewTypesObserver)
            }
        }
        recalculateItemCount()
        notifyDataSetChanged()
    }

    fun addNewLine(context: Context?) {
        addSection(NewLineSection(context!!), false)
    }

    @JvmOverloads
    fun addSection(section: Section<out BaseViewHolder>, isSticky: Boolean = false) {
        // The old total is read before adding, so the inserted range starts there: 5 existing rows
        // plus a 3-row section notifies rows 5 to 7.
        val itemCount = getItemCount()
        sections.add(section)
        section.isSticky = isSticky
        section.registerObserver(viewTypesObserver)
        recalculateItemCount()
        notifyItemRangeInserted(itemCount, section.getItemCount())
    }

    fun addSectionAfterSortFilterSection(section: Section<out BaseViewHolder>, offsetPos: Int = 0, isSticky: Boolean = false) {
        // Does nothing when no ExtendedSortFiltersSection is present; offsetPos counts extra
        // sections to skip past it.
        findSection(ExtendedSortFiltersSection::class)?.let { lastSection ->
            val indexOfLastSection = sections.indexOf(lastSection)
            val itemCount = getItemCount()
            sections.add(indexOfLastSection + offsetPos + 1, section)
            section.isSticky = isSticky
            section.registerObserver(viewTypesObserver)
            recalculateItemCount()
            // Inserting in the middle renumbers the view types of all later sections, so a full
            // refresh is used instead of a range insert.
            notifyDataSetChanged()
        }
    }

    fun addTopSection(section: Section<out BaseViewHolder>, isSticky: Boolean = false) {
        // Shifts the index, and with it the view type, of every existing section.
        sections.add(0, section)
        section.isSticky = isSticky
        section.registerObserver(viewTypesObserver)
        recalculateItemCount()
        notifyDataSetChanged()
    }

    fun clearSections() {
        // Observers are removed first so the dropped sections no longer trigger refreshes of this
        // adapter.
        sections.forEach { section ->
            section.unRegisterObserver(viewTypesObserver)
        }
        sections.clear()
        recalculateItemCount()
        notifyDataSetChanged()
    }

    /**
     * @return first GamesSection or null
     */
    fun findGameSection(): GamesSection? =
            sections.toList().find { it is GamesSection } as? GamesSection

    /**
     * @return GamesSection with same filter id or null
     */
    fun findGameSection(filterId: String): GamesSection? =
            sections.toList().find { it is GamesSection && it.filterId == filterId } as? GamesSection

    /**
     * @return first section whose class is [kClass], or null
     */
    fun findSection(kClass: KClass<out Section<*>>): Section<*>? = sections.toList().find { it::class == kClass }

    /**
     * Returns the live mutable list, not a copy.
     */
    override fun getAdapterData(): List<Section<out BaseViewHolder>> {
        return sections
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Linear scan for the first non-empty section whose next begin lies past the position, falling
     * through to the last index. With counts [2,0,3], position 1 gives 0, while position 2 skips
     * the empty section 1 and gives 2. With no sections the loop never runs and 0 is returned.
     */
    override fun getItemViewType(position: Int): Int {
        var i = 0
        while (i < sectionsBegins.size - 1) {
            if (position < sectionsBegins[i + 1] && sections[i].getItemCount() > 0) {
                break
            }
            i++
        }
        return i
    }

    fun getSectionCount(): Int = sections.size

    fun getSectionPosition(section: Section<out BaseViewHolder>): Int {
        val sectionIndex = sections.indexOf(section)
        // The section's first absolute position, or -1 when it is not in the adapter.
        return if (sectionIndex >= 0) sectionsBegins[sectionIndex] else sectionIndex
    }

    override fun getSectionState(sectionViewType: Int): Parcelable? {
        // Null when nothing was saved for this view type.
        return sectionStates!![sectionViewType]
    }

    fun getViewHolderForFirstAvailableStickyView(recyclerView: RecyclerView): RecyclerView.ViewHolder? {
        // The begin offset of the first sticky section is passed as a layout position.
        return recyclerView.findViewHolderForLayoutPosition(
                sections.indexOfFirst { it.isSticky }.let { if (it >= 0) sectionsBegins[it] else it }
        )
    }

    fun getViewHolderForStickyView(recyclerView: RecyclerView, itemViewType: Int): NestedRecyclerViewHolder? {
        // Scans only the currently attached children and returns the first nested holder whose
        // view type matches.
        recyclerView.childCount.takeIf { it > 0 }?.let { count ->
            for (i in 0 until count) {
                (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as BaseViewHolder)
                        .takeIf { (it.itemViewType == itemViewType) and (it is NestedRecyclerViewHolder) }
                        ?.let { return it as NestedRecyclerViewHolder}
            }
        }
        return null
    }

    /**
     * Returns the Section that owns the position, not an int view type.
     */
    fun getViewType(position: Int): Section<*> {
        return sections[getItemViewType(position)]
    }

    fun isGameSectionFirstInTheList(section: Section<out BaseViewHolder>): Boolean {
        // A section not in the list gives false and the first section gives true. Otherwise the
        // result is true only when the section before it is neither a GamesSection nor a
        // CategoryTitleSection, whatever the type of the section itself.
        sections.indexOf(section).takeIf { it >= 0 }?.let { index ->
            if (index == 0) return true
            val previousSection = sections[index - 1]
            return !(
                    ((previousSection is GamesSection) or (previousSection is CategoryTitleSection))
                    )
        }
        return false
    }

    fun isSectionBegin(position: Int): Boolean {
        val viewType = getItemViewType(position)
        // True when the position is the first row of its section.
        return convertAbsolutePositionToDataSource(viewType, position) == 0
    }

    override fun onChildViewAttachedToWindow(view: View) {
        Logger.d("tag", "onChildViewAttachedToWindow + $view")
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        Logger.d("tag", "onChildViewDetachedFromWindow + $view")
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Save the state of every attached child view holder
        recyclerView.childCount.takeIf { it > 0 }?.let { count ->
            for (i in 0 until count) {
                // Several attached holders of one section write to the same key, so the last one
                // scanned wins.
                BaseViewHolder::class.java.cast(
                            recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).also {
                    sectionStates!!.put(it.itemViewType, it.onSaveInstanceState())
                }
            }
        }
    }

    override fun putSectionState(sectionViewType: Int, sectionState: Parcelable?) {
        sectionStates!!.put(sectionViewType, sectionState)
    }

    fun removeAllGameSectionsAndTitleSections() {
        removeSection(CategoryTitleSection::class, GamesSection::class)
    }

    fun saveInstanceState(): Parcelable {
        val result = Bundle()
        result.putSparseParcelableArray(KEY_SECTIONS_STATE, sectionStates)
        return result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeIndex: Int): BaseViewHolder {
        Logger.d("onCreateViewHolder $viewTypeIndex")
        // The view type is the section index, so that section builds its own holder.
        return sections[viewTypeIndex].createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.onViewDetachedFromWindow()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder stores its state so a later bind of the same view type can restore it.
        sectionStates!!.put(holder.itemViewType, holder.onSaveInstanceState())
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val section = (sections[holder.itemViewType] as Section<BaseViewHolder>).also {
            // The relative position comes from holder.adapterPosition rather than from the
            // position argument.
            it.bindViewHolder(holder, convertAbsolutePositionToDataSource(holder.itemViewType, holder.adapterPosition))
        }
        // Restore the saved state of this section's view holder
        if (sectionStates!![holder.itemViewType] != null) {
            holder.onRestoreInstanceState(sectionStates!![holder.itemViewType])
        }

        // The layouter receives both the absolute position and the position inside the section.
        itemLayouter?.let {
            it.layoutItem(section, holder.itemView,
                    position, convertAbsolutePositionToDataSource(holder.itemViewType, holder.adapterPosition))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Delegates to the superclass, so payloads get no separate handling here.
        super.onBindViewHolder(holder, position, payloads)
    }

}

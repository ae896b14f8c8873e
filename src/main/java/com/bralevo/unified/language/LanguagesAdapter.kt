/*
 * Shows a list of languages in a RecyclerView where one row is marked selected, and reports that
 * language's ISO code to the listener. Apart from the list, the only state is the selected
 * position, which can be saved to and restored from a Bundle. Clicking a row changes that
 * position, redraws every row and notifies the listener. setLanguages must run before anything
 * else reads the list.
 */
package com.bralevo.unified.language

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.language.Language
import com.bralevo.middle.model.config.lobby.style.Style

class LanguagesAdapter(
        private val itemStyle: Style?,
        private val listener: LanguageSelectedListener?
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * This is lateinit, so getItemCount, binding and getSelectedLanguage throw if they run before
     * setLanguages.
     */
    private lateinit var languages: List<Language>
    private var selectedLanguagePosition: Int = 0

    class ViewHolder(val languageItemView: LanguageItemView) : RecyclerView.ViewHolder(languageItemView)

    interface LanguageSelectedListener {
        fun onLanguageSelected(languageIso: String)
    }

    private fun fireLanguageSelected() {
        val languageIndex = languages.size -1
        // The range check skips the callback for an empty list or an out-of-range position, for
        // example a restored position of 3 with only two languages.
        if (selectedLanguagePosition in 0..languageIndex) {
            listener?.onLanguageSelected(languages[selectedLanguagePosition].isoCode)
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    fun getSelectedLanguage(): Language {
        return languages[selectedLanguagePosition]
    }

    /**
     * Only a non-null bundle changes the position. If this runs before setLanguages, the first
     * callback reports the restored language.
     */
    fun restoreState(bundle: Bundle?) {
        bundle?.let {
            selectedLanguagePosition = it.getInt(SELECTED_LANG, 0)
        }
    }

    fun saveState(bundle: Bundle) {
        bundle.putInt(SELECTED_LANG, selectedLanguagePosition)
    }

    fun setLanguages(languages: List<Language>) {
        this.languages = languages
        notifyDataSetChanged()
        fireLanguageSelected()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.languageItemView.update(languages[position], position == selectedLanguagePosition)
        holder.languageItemView.setOnClickListener {
            // The position is read when the click happens, so it matches the row's current place.
            // If it is NO_POSITION (-1), the range check skips the callback.
            selectedLanguagePosition = holder.adapterPosition
            notifyDataSetChanged()
            fireLanguageSelected()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LanguageItemView.newInstance(parent.context, parent, itemStyle)
        return ViewHolder(view)
    }

    companion object {
        const val SELECTED_LANG = "selectedLang"
    }
}

/*
 * Starts the adapter with three null placeholder items and tracks at most one selected position.
 * icons and selectedIcons each hold three resources, unchecked and checked, one per placeholder.
 */
package ui.selector

import android.content.Context

import app.base.ItemAdapter

import com.jalsatra.candyswipe.cheer.databinding.ItemMainBinding
import com.jalsatra.candyswipe.cheer.R

class IconSelectorAdapter(context: Context): ItemAdapter<ItemMainBinding, Any?>(context) {
    init {
        // 三个空占位项
        val list = mutableListOf(null, null, null)
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    var selectedIndex: Int? = null
        private set

    /**
     * The previous row is notified first, then the new one, so only those rows rebind. Passing
     * null clears the selection, and an unchanged index does nothing.
     */
    fun setSelectedIndex(index: Int?) {
        if (selectedIndex != index) {
            val lastSelected = selectedIndex
            selectedIndex = index
            if (lastSelected != null) {
                notifyItemChanged(lastSelected)
            }
            selectedIndex?.let { notifyItemChanged(it) }
        }
    }

    /**
     * Index i here pairs with index i in selectedIcons.
     */
    val icons = arrayOf(R.mipmap.ic_tab_home_unchecked, R.mipmap.ic_tab_video_unchecked, R.mipmap.ic_tab_info_unchecked)
    val selectedIcons = arrayOf(R.mipmap.ic_tab_home_checked, R.mipmap.ic_tab_video_checked, R.mipmap.ic_tab_info_checked)
}

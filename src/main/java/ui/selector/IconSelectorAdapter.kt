package ui.selector

import android.content.Context

import app.base.ItemAdapter

import com.jalsatra.candyswipe.cheer.databinding.ItemMainBinding

class IconSelectorAdapter(context: Context): ItemAdapter<ItemMainBinding, Any?>(context) {
    init {
        // 三个空占位项
        val list = mutableListOf(null, null, null)
        // Three null placeholders keep the item count at 3, one for each entry in the icon id
        // arrays.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    var selectedIndex: Int? = null
        private set

    /**
     * Only the old and new positions are refreshed; null clears the selection.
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
    val icons = arrayOf(2131558408, 2131558412, 2131558410)
    val selectedIcons = arrayOf(2131558407, 2131558411, 2131558409)
}

/*
 * Base adapter that keeps its rows in a mutable list and binds each row as an icon selector entry.
 * It treats the concrete subclass as an IconSelectorAdapter and every holder as an ItemViewHolder
 * built from the item_main layout. A row shows the plain icon for its position, or a tinted
 * selected icon when its position equals selectedIndex. Clicks on a row are forwarded to
 * itemClickListener.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalsatra.candyswipe.cheer.databinding.ItemMainBinding
import ui.selector.IconSelectorAdapter
import com.jalsatra.candyswipe.cheer.R

abstract class ItemAdapter<B : ViewBinding, T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    val items:ArrayList<T> = ArrayList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ivh = holder as ItemViewHolder
        val itemBinding = ItemMainBinding.bind(ivh.itemView)
        val item = items[position]
        val selectorAdapter = this as IconSelectorAdapter
        val selectedIndex = selectorAdapter.selectedIndex
        // Icons are looked up by position in icons and selectedIcons, so both need at least
        // items.size entries.
        if (selectedIndex == null || selectedIndex != position) {
            itemBinding.icon.setImageResource(selectorAdapter.icons[position])
        } else {
            // 选中项显示着色后的图标
            val drawable = context.getDrawable(selectorAdapter.selectedIcons[position])
            if (drawable != null) {
                drawable.setTint(context.resources.getColor(R.color._1a4dcd))
                itemBinding.icon.setImageDrawable(drawable)
            }
        }
        itemBinding.root.setOnClickListener {
            // The listener is read when the click happens, so a listener assigned after binding
            // still applies.
            itemClickListener?.invoke(
                it, itemBinding, item, position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemBinding = ItemMainBinding.bind(inflater.inflate(R.layout.item_main, parent, false))
        return ItemViewHolder(itemBinding.root)
    }

    var itemClickListener: ((view: View, viewBinding: B, item:T, position: Int) -> Unit)? = null

}

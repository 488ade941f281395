/*
 * Plain holder that wraps a row view and adds no state.
 */
package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView)

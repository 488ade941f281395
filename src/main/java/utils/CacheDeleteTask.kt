package utils

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Clears Glide's disk cache; Glide allows that only off the main thread.
 */
class CacheDeleteTask(private val context: Context) : Runnable {
    override fun run() {
        Glide.get(context).clearDiskCache()
    }
}

/*
 * Shows a cancelable, center-scale-animated confirmation dialog with the current cache size. On
 * confirm, it clears Glide's disk and memory caches and the image cache folder, then resets the
 * settings screen's cache label. When invoked with a ConfiguredDialogFragment.Builder, it sets the
 * binding factory and dialog args, then installs a viewBoundCallback that wires both buttons once
 * a binding exists. Each button ends by dismissing the fragment.
 */
package cachedialog

import android.content.Context
import android.os.Looper
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.jalsatra.candyswipe.cheer.ui.set.SetActivity
import app.dialog.ConfiguredDialogFragment
import app.tracking.ToastUtil
import databinding.DialogStanardBinding
import java.io.File
import utils.CacheDeleteTask
import app.util.CacheManager
import viewext.setOnClick
import com.jalsatra.candyswipe.cheer.R

class CacheDialogBuilder(private val activity: SetActivity) :
    (ConfiguredDialogFragment.Builder<DialogStanardBinding>) -> Unit {
    override fun invoke(builder: ConfiguredDialogFragment.Builder<DialogStanardBinding>) {
        builder.apply {
            bindingFactory = StandardDialogInflater.instance
            args.putInt("anim_res", R.style.dialog_anim_center_scale)
            args.putBoolean("dialog_cancelable", true)
            args.putBoolean("is_cancelable_outside", true)
            // If binding is null, the let block is skipped and no button gets a click handler.
            viewBoundCallback = { fragment, _, binding ->
                binding?.let {
                    // The size text is read once, when the view is bound, so it is not refreshed
                    // while the dialog stays open.
                    it.tvTitle.text = "当前缓存${CacheManager.instance.getCacheSizeText(activity)}，\n确认要清理吗？"
                    it.tvConfirm.setOnClick {
                        ToastUtil.show("缓存已清空")
                        val context: Context = activity
                        // Disk cache must be cleared off the main thread
                        try {
                            // Glide's clearDiskCache blocks on disk I/O and must not run on the
                            // main thread. On the main thread the work goes to a new thread via
                            // CacheDeleteTask; on any other thread it runs inline.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                Thread(CacheDeleteTask(context)).start()
                            } else {
                                Glide.get(context).clearDiskCache()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Memory cache must be cleared on the main thread
                        try {
                            // Glide's clearMemory must run on the main thread, so when this click
                            // runs elsewhere the memory cache is left as it is.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                Glide.get(context).clearMemory()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // externalCacheDir is nullable; toString() on null gives "null", so the
                        // path would become "null/image_manager_disk_cache".
                        CacheManager.instance.deleteRecursively(
                            context.externalCacheDir.toString() + File.separator + "image_manager_disk_cache"
                        )
                        // The label is set to a fixed zero value rather than measured again, and
                        // greyed with text_9.
                        activity.binding.tvCacheData.text = "0.00MB"
                        activity.binding.tvCacheData.setTextColor(ContextCompat.getColor(activity, R.color.text_9))
                        fragment.dismiss()
                    }
                    it.tvCancel.setOnClick {
                        fragment.dismiss()
                    }
                }
            }
        }
    }
}

package app.util2

import android.content.Context
import com.jalsatra.candyswipe.cheer.model.WebInfo

object CompatUtils {
    // Title and url for the next WebViewActivity, set just before it is started.
    var webInfo: WebInfo? = null

    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}

/*
 * Keeps a shared list of activities and starts a new activity from the last one in it; when the
 * list is empty, nothing is started.
 */
package app.util

import android.app.Activity
import android.content.Intent

object ActivityNavigator {

    val activityStack = arrayListOf<Activity>()

    fun <T : Activity> startTopActivity(cla: Class<T>) {
        activityStack.getOrNull(activityStack.size - 1)?.let { topActivity ->
            topActivity.startActivity(Intent(topActivity, cla))
        }
    }
}

/*
 * Reads and writes the teenager mode switch and its password in the private sp_basic_config
 * preferences. Writes use apply, so they reach disk in the background but are visible to later
 * reads at once.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

private fun basicConfig(context: Context): SharedPreferences =
    context.getSharedPreferences("sp_basic_config", Context.MODE_PRIVATE)

fun enableTeenagerMode(context: Context, enable: Boolean) {
    basicConfig(context).edit().putBoolean("teenager_mode", enable).apply()
}

fun isTeenagerModeEnabled(context: Context): Boolean {
    return basicConfig(context).getBoolean("teenager_mode", false)
}

// Empty when no password is stored.
fun getTeenagerModePassword(context: Context): String {
    return basicConfig(context).getString("teenager_mode_password", "") ?: ""
}

fun setTeenagerModePassword(context: Context, password: String) {
    basicConfig(context).edit().putString("teenager_mode_password", password).apply()
}

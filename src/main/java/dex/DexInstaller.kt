package dex

import android.content.Context
import androidx.multidex.MultiDex
import java.io.File

object DexInstaller {
    /**
     * The test MultiDex makes: a VM of version 2.1 or later loads secondary dex files itself.
     */
    val vmHasMultidexSupport: Boolean = run {
        val parts = System.getProperty("java.vm.version")?.split('.').orEmpty()
        val major = parts.getOrNull(0)?.toIntOrNull()
        val minor = parts.getOrNull(1)?.toIntOrNull()
        major != null && minor != null && (major > 2 || (major == 2 && minor >= 1))
    }

    fun install(context: Context?, sourceApk: File, dataDir: File) {
        MultiDex.install(context)
    }
}

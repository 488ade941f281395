/*
 * Deletes file trees and reports the size of the image disk cache as readable text.
 * getCacheSizeText sums the files under cacheDir/image_manager_disk_cache through calculateDirSize
 * and turns the byte total into text with formatSize. deleteRecursively walks a path depth-first
 * and deletes children before their directory. One shared instance is reached through the
 * companion's instance, which is taken from a private holder object.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.math.BigDecimal

class CacheManager {

    private object CacheManagerHolder {
        val INSTANCE =
            CacheManager()
    }

    companion object {
        val instance = CacheManagerHolder.INSTANCE
    }

    fun deleteRecursively(path: String?) {
        // A null or empty path returns at once without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return
        }

        try {
            val file = File(path)
            if (file.isDirectory) {
                for (child in file.listFiles()) {
                    deleteRecursively(child.absolutePath)
                }
            }
            // A directory is deleted only when it is empty after its children were handled, so one
            // child that fails to delete keeps all its parents.
            if (!file.isDirectory)
                file.delete()
            else if (file.listFiles().isEmpty())
                file.delete()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun getCacheSizeText(context: Context): String {
        try {
            var cacheSize = 0L
            //计算glide磁盘缓存大小
            cacheSize += calculateDirSize(File(context.cacheDir.toString() + "/image_manager_disk_cache"))

            return formatSize(cacheSize.toDouble())

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    //循环计算目录文件大小
    @Throws(Exception::class)
    fun calculateDirSize(file: File): Long {
        var sum = 0L
        try {
            // listFiles gives null for a missing directory, so this loop throws. The catch logs it
            // and the sum so far is returned, which is 0 when the cache folder does not exist yet.
            for (child in file.listFiles()) {
                sum += if (child.isDirectory)
                    calculateDirSize(child)
                else
                    child.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sum
    }


    /**
     * Divides by 1024 per unit and keeps two decimals, rounding half up. For example, 1536 bytes
     * is 1.5 KB, still under 1 MB, so it becomes "1.50KB". Anything under 1024 bytes, including 0,
     * returns "0.00MB".
     */
    fun formatSize(size: Double): String {
        val kb = size / 1024   //byte-->kb
        if (kb < 1) {
            return "0.00MB"
        }
        val mb = kb / 1024     //kb-->mb
        if (mb < 1) {
            val bd = BigDecimal(kb.toString())
            val kb2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            return kb2 + "KB"
        }
        val gb = mb / 1024     //mb-->gb
        if (gb < 1) {
            val bd = BigDecimal(mb.toString())
            val mb2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            return mb2 + "MB"
        }
        val tb = gb / 1024     //gb-->tb
        if (tb < 1) {
            val bd = BigDecimal(gb.toString())
            val gb2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            return gb2 + "GB"
        }
        val bd = BigDecimal(tb)
        val tb2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        return tb2 + "TB"
    }
}

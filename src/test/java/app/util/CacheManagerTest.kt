/*
 * Checks CacheManager's size text and its directory walks on a temporary tree of three files, of
 * 10, 20 and 30 bytes, at three depths.
 */
package app.util

import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val cm = CacheManager.instance

    private fun tree(): File = tmp.newFolder("root").also {
        File(it, "d/e").mkdirs()
        File(it, "a").writeBytes(ByteArray(10))
        File(it, "d/b").writeBytes(ByteArray(20))
        File(it, "d/e/c").writeBytes(ByteArray(30))
    }

    @Test
    fun formatSizeUnitsAndHalfUpRounding() {
        val k = 1024.0
        // Below 1024 bytes the text falls back to MB: 1023 / 1024 / 1024 is about 0.00098, shown
        // as 0.00MB.
        assertEquals("0.00MB", cm.formatSize(k - 1))
        assertEquals("1.00KB", cm.formatSize(k))
        // 1.125 KB ties at the third decimal and rounds half up to 1.13.
        assertEquals("1.13KB", cm.formatSize(1.125 * k))
        assertEquals("1.00MB", cm.formatSize(k * k))
        // 1,572,864 is 1.5 × 1024 × 1024.
        assertEquals("1.50MB", cm.formatSize(1_572_864.0))
        assertEquals("1.00GB", cm.formatSize(k * k * k))
        assertEquals("1.00TB", cm.formatSize(k * k * k * k))
        assertEquals("1.13TB", cm.formatSize(1.125 * k * k * k * k))
    }

    @Test
    fun calculateDirSizeSumsNestedDirs() {
        val root = tree()
        assertEquals(60L, cm.calculateDirSize(root))
        // A missing path counts as zero rather than failing.
        assertEquals(0L, cm.calculateDirSize(File(root, "missing")))
    }

    @Test
    fun deleteRecursivelyRemovesTreeAndIgnoresEmptyPaths() {
        val root = tree()
        // Null and empty paths must do nothing, so the deepest file still exists afterwards.
        cm.deleteRecursively(null)
        cm.deleteRecursively("")
        assertTrue(File(root, "d/e/c").exists())
        cm.deleteRecursively(root.absolutePath)
        assertFalse(root.exists())
    }
}

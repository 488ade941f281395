/*
 * Runs FingerprintTask under Robolectric against the app context and records each callback as a
 * string in log, so the tests can check the exact order and content of results. reset clears the
 * current client and installs a fresh Configuration, namespace key and AdInitializer before each
 * test, because these are process-wide statics that would otherwise carry over. client registers a
 * FingerprintClient as FingerprintHolder.currentClient, which is the client FingerprintTask then
 * runs.
 */
package app.fingerprint

import android.os.Build
import android.provider.Settings
import ads.init.AdInitHolder
import ads.init.AdInitializer
import deviceid.Configuration
import deviceid.ConfigurationHolder
import deviceid.DeviceIdCache
import deviceid.FingerprintHolder
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FingerprintTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<String>()
    private val cb = object : FingerprintCallback {
        override fun onSuccess(cacheEntry: String, fingerprint: String) { log += "ok:$cacheEntry:$fingerprint" }
        override fun onError(code: Int, message: String) { log += "err:$code:$message" }
    }

    @Before
    fun reset() {
        FingerprintHolder.currentClient = null
        ConfigurationHolder.configuration = Configuration().apply { packageName = app.packageName }
        AdInitializer.namespaceKey = "KWE_NS"
        AdInitHolder.instance = AdInitializer()
    }

    private fun client(withContext: Boolean = true) =
        FingerprintClient().apply { if (withContext) context = app; callback = cb; FingerprintHolder.currentClient = this }

    /**
     * Puts a two-app device map in system settings, with this app's entry set to value, in the
     * Base64 JSON form that DeviceIdCache decodes.
     */
    private fun settingsMap(value: String) = Settings.System.putString(app.contentResolver, "k_w_o_d_out_dtt",
        DeviceIdCache.getInstance(app).encode(linkedMapOf("other.app" to "x", app.packageName to value)))

    @Test
    fun taskReportsFingerprintThenReadsItBackAndRejectsMissingContext() {
        client(); FingerprintTask().run()
        // With nothing cached, the first run reports an empty cache entry, so the logged line is
        // ok:: followed by the fingerprint.
        val fp = log.single().removePrefix("ok::")
        assertTrue(fp, fp.startsWith("DFP") && fp.length == 64)
        client(); FingerprintTask().run()
        // The second run finds the fingerprint the first one saved and reports it as both the
        // cache entry and the fingerprint.
        assertEquals("ok:$fp:$fp", log[1])
        client(false); FingerprintTask().run()
        assertEquals("err:-3:parameter error", log[2])
    }

    @Test
    fun saveAcceptsOnlyDfpPrefixed64Chars() {
        val c = client()
        val prefs = app.getSharedPreferences("kscfg_outdfp", 0)
        // A wrong prefix, 63 characters and 65 characters must each be rejected without touching
        // memory, the kwtk preference or system settings.
        for (bad in listOf("XFP" + "a".repeat(61), "DFP" + "a".repeat(60), "DFP" + "a".repeat(62))) {
            assertFalse(bad, c.saveFingerprint(app, bad))
        }
        assertTrue(DeviceIdCache.getInstance(app).memory.isEmpty())
        assertFalse(prefs.contains("kwtk"))
        assertNull(FingerprintHolder.getSystemGuid(app))
        val good = "DFP" + "a".repeat(61)
        assertTrue(c.saveFingerprint(app, good))
        assertTrue(prefs.contains("kwtk"))
        assertEquals(good, DeviceIdCache.getInstance(app).decode(FingerprintHolder.getSystemGuid(app))[app.packageName])
    }

    @Test
    fun loadPrefersMemoryThenEncryptedPrefThenSettingsMap() {
        val saved = "DFP" + "1".repeat(61)
        val inSettings = "DFP" + "2".repeat(61)
        val cache = DeviceIdCache.getInstance(app)
        client().saveFingerprint(app, saved)
        settingsMap(inSettings)
        // Memory answers first; once memory is cleared, the kwtk preference answers; once both are
        // gone the entry is empty at the test's SDK level, and with SDK_INT set to 28 the settings
        // map supplies it.
        assertEquals(saved, client().apply { loadCachedFingerprint() }.cacheEntry)
        cache.memory.clear()
        assertEquals(saved, client().apply { loadCachedFingerprint() }.cacheEntry)
        cache.memory.clear()
        app.getSharedPreferences("kscfg_outdfp", 0).edit().clear().commit()
        assertEquals("", client().apply { loadCachedFingerprint() }.cacheEntry)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            assertEquals(inSettings, client().apply { loadCachedFingerprint() }.cacheEntry)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}

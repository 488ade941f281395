package provider

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Parcel
import ads.init.AdInitHolder
import ads.init.AdInitializer
import ads.init.ResultCallback
import app.util3.StreamEncoder
import common.ContextLoader
import lenovo.LenovoProvider
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vivo.VivoProvider

@RunWith(RobolectricTestRunner::class)
class VendorProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<String>()
    private lateinit var init: AdInitializer

    @Before
    fun reset() {
        AdInitializer.namespaceKey = "KWE_NS"
        init = AdInitializer().apply { loader = ContextLoader(app) }
        AdInitHolder.instance = init
        val encoder = StreamEncoder(init)
        init.listener = ResultCallback { ok, p -> log += "$ok:${p?.id}"; encoder.onResult(ok, p) }
    }

    @Test
    fun lenovoIdFromBoundServiceReachesNamespaceKey() {
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        LenovoProvider(app, init).connect(init)
        assertEquals("false:null", log[0])
        assertEquals("KWE_NS", AdInitializer.namespaceKey)
        assertNull(init.loader.id)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"),
            object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface")
                    reply.writeNoException(); reply.writeString(if (code == 1) "LENOVO-ID" else null); return true
                }
            })
        LenovoProvider(app, init).connect(init)
        assertEquals("true:LENOVO-ID", log[1])
        assertEquals("LENOVO-ID", AdInitializer.namespaceKey)
        assertEquals("LENOVO-ID", init.loader.id)
        assertEquals("LENOVO-ID", app.getSharedPreferences("kscfg_outdfp", 0).getString("namespace", null))
    }

    class VivoIds : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("value")).apply { if (u.path == "/IdentifierId/OAID") addRow(arrayOf("VIVO-ID")) }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun vivoReadyProviderAnswersFromContentProvider() {
        assertFalse(VivoProvider(app).isSupported)
        Robolectric.setupContentProvider(VivoIds::class.java, "com.vivo.vms.IdProvider")
        val vivo = VivoProvider(app)
        assertTrue(vivo.isReady && vivo.isSupported)
        init.onResult(true, vivo)
        assertEquals("VIVO-ID", AdInitializer.namespaceKey)
        assertEquals("VIVO-ID", init.loader.id)
    }
}

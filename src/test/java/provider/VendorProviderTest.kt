/*
 * Tests the device-id providers. Each one finds an id in a bound service, a content provider or a
 * static field, and reports the result to AdInitializer. The listener set up in reset logs each
 * result as "ok:id" and then passes it to StreamEncoder. The Lenovo test shows what a success
 * does: the id is written to AdInitializer.namespaceKey, to the IdStore, and to the "namespace"
 * entry of the kscfg_outdfp prefs. A failure leaves the key at its "KWE_NS" default. Robolectric's
 * shadows stand in for the services, packages and providers, so each test controls which sources
 * answer.
 */
package provider

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import ads.init.AdInitHolder
import ads.init.AdInitializer
import ads.init.ResultCallback
import app.util3.StreamEncoder
import com.android.id.impl.IdProviderImpl
import common.CommonProvider
import common.IdStore
import id.oaid.OpenIdHolder
import id.oaid.OpenIdSession
import id.oaid.OpenIdSupplier
import lenovo.LenovoProvider
import msa.MsaHolder
import msa.MsaSession
import nubia.NubiaProvider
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
        // namespaceKey is static, so each test resets it to the default that the failure cases
        // expect to see unchanged.
        AdInitializer.namespaceKey = "KWE_NS"
        init = AdInitializer().apply { idStore = IdStore(app) }
        AdInitHolder.instance = init
        val encoder = StreamEncoder(init)
        // A log entry reads like "true:LENOVO-ID". The id part prints "null" when the provider or
        // its id is null.
        init.listener = ResultCallback { ok, p -> log += "$ok:${p?.id}"; encoder.onResult(ok, p) }
        OpenIdHolder.instance = OpenIdSession()
        MsaHolder.instance = MsaSession()
        // Makes bindService call onServiceConnected synchronously, so a connect result is logged
        // before the next line runs.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
    }

    private fun serve(pkg: String, cls: String, answer: (Int, Parcel) -> String?) =
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(pkg, cls), object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
                reply.writeNoException(); reply.writeString(answer(code, data)); return true
            }
        })

    /**
     * Registers only the package name, which is enough for a provider that checks that a package
     * is installed.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    @Test
    fun lenovoIdFromBoundServiceReachesNamespaceKey() {
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        LenovoProvider(app, init).connect(init)
        // No binder is registered for the service yet, so the first connect reports failure and
        // changes nothing.
        assertEquals("false:null", log[0])
        assertEquals("KWE_NS", AdInitializer.namespaceKey)
        assertNull(init.idStore.id)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"),
            object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
                    // enforceInterface throws on a different token, so the test also pins the
                    // interface descriptor the provider writes.
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface")
                    // Only transaction code 1 answers with an id.
                    reply.writeNoException(); reply.writeString(if (code == 1) "LENOVO-ID" else null); return true
                }
            })
        LenovoProvider(app, init).connect(init)
        assertEquals("true:LENOVO-ID", log[1])
        assertEquals("LENOVO-ID", AdInitializer.namespaceKey)
        assertEquals("LENOVO-ID", init.idStore.id)
        // A success is also persisted to the prefs.
        assertEquals("LENOVO-ID", app.getSharedPreferences("kscfg_outdfp", 0).getString("namespace", null))
    }

    @Test
    fun vivoReadyProviderAnswersFromContentProvider() {
        // No provider is registered yet, so the provider reports unsupported.
        assertFalse(VivoProvider(app).isSupported)
        // Registers Ids under the authority; queries on path /IdentifierId/OAID return the
        // "VIVO-ID" row.
        Robolectric.setupContentProvider(Ids::class.java, "com.vivo.vms.IdProvider")
        val vivo = VivoProvider(app)
        assertTrue(vivo.isReady && vivo.isSupported)
        // The result is fed to onResult directly, without going through connect.
        init.onResult(true, vivo)
        assertEquals("VIVO-ID", AdInitializer.namespaceKey)
        assertEquals("VIVO-ID", init.idStore.id)
    }

    @Test
    fun msaIdFromBoundServiceNeedsItsPackage() {
        val msa = OpenIdSupplier(app, init, 1)
        msa.connect(init)
        // As the registration below shows, supplier 1 targets the com.mdid.msa service, and it
        // stays unsupported while that package is missing.
        assertFalse(msa.isSupported)
        assertEquals("false:null", log[0])
        install("com.mdid.msa")
        serve("com.mdid.msa", "com.mdid.msa.service.MsaIdService") { c, d ->
            d.enforceInterface("com.bun.lib.MsaIdInterface"); if (c == 3) "MSA-ID" else null
        }
        msa.connect(init)
        assertTrue(msa.isSupported)
        assertEquals("true:MSA-ID", log[1])
        assertEquals("MSA-ID", init.idStore.id)
    }

    @Test
    fun openIdServiceGetsPackageAndSignatureDigest() {
        OpenIdSupplier(app, init, 0).connect(init)
        assertEquals("false:null", log[0])
        install("com.heytap.openid")
        // Gives the app a signature, so the supplier has signature data to put in its request.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0102"))
        serve("com.heytap.openid", "com.heytap.openid.IdentifyService") { c, d ->
            d.enforceInterface("com.heytap.openid.IOpenID")
            // The fake service echoes the three strings it reads, joined with ", ", so the logged
            // id shows exactly what the supplier sent.
            if (c == 1) listOf(d.readString(), d.readString(), d.readString()).joinToString() else null
        }
        OpenIdSupplier(app, init, 0).connect(init)
        // The request carries the app's package, a fixed hex string and "OUID", in that order.
        assertEquals("true:${app.packageName}, 0ca623e2855f2c75c842ad302fe820e41b4d197d, OUID", log[1])
    }

    /**
     * One fake provider serves several authorities. call answers code 0 only for the method
     * "getOAID", with id "NUBIA-ID". query adds "MEIZU-ID" only when the selection args are
     * exactly ["oaid"], adds "VIVO-ID" for path /IdentifierId/OAID, and otherwise returns an empty
     * cursor.
     */
    class Ids : ContentProvider() {
        override fun onCreate() = true
        override fun call(m: String, a: String?, e: Bundle?) =
            Bundle().apply { putInt("code", if (m == "getOAID") 0 else 1); putString("id", "NUBIA-ID") }
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("value")).apply {
                if (a?.toList() == listOf("oaid")) addRow(arrayOf("MEIZU-ID"))
                if (u.path == "/IdentifierId/OAID") addRow(arrayOf("VIVO-ID"))
            }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun nubiaMeizuAndXiaomiAnswerFromTheirSources() {
        // The static id is cleared first, so CommonProvider(app, 1) has no source left over from
        // another test.
        IdProviderImpl.oaid = null
        assertFalse(NubiaProvider(app).isSupported || CommonProvider(app, 0).isSupported || CommonProvider(app, 1).isSupported)
        Robolectric.setupContentProvider(Ids::class.java, "cn.nubia.identity")
        Robolectric.setupContentProvider(Ids::class.java, "com.meizu.flyme.openidsdk")
        IdProviderImpl.oaid = "XIAOMI-ID"
        // The expected list gives each source: NubiaProvider uses call, CommonProvider(app, 0)
        // queries the meizu authority, and CommonProvider(app, 1) reads IdProviderImpl.oaid.
        assertEquals(listOf("NUBIA-ID", "MEIZU-ID", "XIAOMI-ID"),
            listOf(NubiaProvider(app), CommonProvider(app, 0), CommonProvider(app, 1)).map { it.getId() })
    }
}

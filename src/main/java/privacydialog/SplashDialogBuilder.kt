/*
 * Builds the privacy-consent dialog shown from SplashActivity, with both cancel flags off, so only
 * its buttons act on it. The bound callback fills the content text with a SpannableString whose
 * two bracketed agreement titles are colored and clickable. Each title stores a WebInfo in
 * CompatUtils before opening WebViewActivity. Agreeing saves a consent flag in the sp_basic_config
 * preferences, initializes KsAdSDK, moves on to the main screen and dismisses. The cancel button
 * is handed to DisagreeClickListener together with the activity and the fragment.
 */
package privacydialog

import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.CompatUtils
import com.jalsatra.candyswipe.cheer.R
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.jalsatra.candyswipe.cheer.model.WebInfo
import com.jalsatra.candyswipe.cheer.ui.set.WebViewActivity
import com.jalsatra.candyswipe.cheer.ui.splash.SplashActivity
import app.dialog.ConfiguredDialogFragment
import databinding.DialogPrivatePolicyBinding
import app.util.ActivityNavigator
import viewext.setOnClick

class SplashDialogBuilder(private val activity: SplashActivity) :
    (ConfiguredDialogFragment.Builder<DialogPrivatePolicyBinding>) -> Unit {
    override fun invoke(builder: ConfiguredDialogFragment.Builder<DialogPrivatePolicyBinding>) {
        builder.apply {
            bindingFactory = PrivacyDialogInflater.instance
            args.putInt("anim_res", R.style.dialog_anim_center_scale)
            // Unlike the cache dialog, both cancel args are false here, matching a dialog whose
            // only intended exits are the two buttons.
            args.putBoolean("dialog_cancelable", false)
            args.putBoolean("is_cancelable_outside", false)
            viewBoundCallback = { fragment, _, binding ->
                binding?.let {
                    val context = activity
                    val tvContent = it.tvContent
                    // The bracketed titles are embedded verbatim so the indexOf calls below can
                    // find them; only the app name comes from resources.
                    val spannedContent = SpannableString("非常感谢您选择" +
                            context.getString(R.string.app_name) +
                            "，我们特别重视您的个人信息和隐私保护。为了安全保障您的个人权益，" +
                            "在您使用我们的产品前，请务必谨慎阅读" +
                            "《用户协议》" +
                            "和" +
                            "《隐私政策》" +
                            "内的所有条款及权限获取说明。\n\n" +
                            "您点击“同意”的行为即表示您已阅读完毕并同意协议的全部内容。"
                    )

                    // 用户协议
                    var linkStart = spannedContent.toString().indexOf("《用户协议》")
                    // Two spans share one range: ForegroundColorSpan supplies the color and
                    // ClickableSpan the tap. The title is six characters (two brackets plus four),
                    // so the range is linkStart to linkStart + 6, exclusive at both ends.
                    spannedContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color._1a4dcd
                            )
                        ),
                        linkStart,
                        linkStart + "《用户协议》".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // onClick assigns CompatUtils.webInfo before starting WebViewActivity, so the
                    // value is already set when navigation begins.
                    spannedContent.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            CompatUtils.webInfo = WebInfo(title = "用户协议", url = "http://203.0.113.10/lssAgreement.html")
                            ActivityNavigator.startTopActivity(WebViewActivity::class.java)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // 不使用默认的链接样式，颜色由 ForegroundColorSpan 提供
                        }
                    }, linkStart, linkStart + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // 隐私政策
                    linkStart = spannedContent.toString().indexOf("《隐私政策》")
                    // linkStart is recomputed on the full text, so this range does not depend
                    // on the first link's range. The same rule applies: the literal must be
                    // present or setSpan throws.
                    spannedContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color._1a4dcd
                            )
                        ),
                        linkStart,
                        linkStart + "《隐私政策》".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Same pattern as the first link; both clickable spans live in the one
                    // SpannableString and fire only for taps inside their own range.
                    spannedContent.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            CompatUtils.webInfo = WebInfo(title = "隐私政策", url = "http://203.0.113.10/lssPrivacyPolicy.html")
                            ActivityNavigator.startTopActivity(WebViewActivity::class.java)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // 不使用默认的链接样式，颜色由 ForegroundColorSpan 提供
                        }
                    }, linkStart, linkStart + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Without LinkMovementMethod, the TextView would not route touches to
                    // ClickableSpan.onClick, and both titles would only be colored text.
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    tvContent.text = spannedContent

                    it.tvOk.setOnClick {
                        val prefContext: Context = activity
                        // MODE_PRIVATE keeps the sp_basic_config file readable only by this app;
                        // apply() updates the in-memory values at once and writes to disk in the
                        // background.
                        val editor: SharedPreferences.Editor = prefContext.getSharedPreferences(
                            "sp_basic_config",
                            Context.MODE_PRIVATE
                        ).edit()
                        // The consent flag is stored before SDK initialization and navigation, so
                        // it is already saved if either later step throws.
                        editor.putBoolean("the_user_agrees_the_privacy_agreement", true)
                        editor.apply()

                        // 初始化广告SDK
                        KsAdSDK.init(
                            activity,
                            SdkConfig.Builder()
                                .appId("YOUR_KS_APP_ID")
                                .appName(
                                    activity.getString(R.string.app_name)
                                )
                                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                                .showNotification(true)
                                .debug(false)
                                .build()
                        )
                        // Navigation to the main screen is requested before the dialog is
                        // dismissed; both happen only after the flag and SDK setup above.
                        SplashActivity.navigateToMain(activity)
                        fragment.dismiss()
                    }

                    // Unlike the other buttons, cancel uses a plain setOnClickListener with
                    // DisagreeClickListener, which receives both the activity and this fragment.
                    it.tvCancel.setOnClickListener(
                        DisagreeClickListener(
                            activity,
                            fragment
                        )
                    )
                }
            }
        }
    }
}

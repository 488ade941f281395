/*
 * Hosts either a teenager-mode fragment or an SDK horizontal feed page in one container, chosen
 * from a shared-preferences flag, and turns horizontal flings from the activity's touch stream
 * into EventBus posts. initView loads the feed page, shows the chosen fragment, then wraps a
 * GestureDetector in a TouchForwarder. Resume, pause and event 2000003 register or unregister that
 * forwarder with MainActivity. Event 3000001 re-runs the fragment choice, and event 2000002
 * updates topBarEnabled, which a rightward fling posts under 2000001.
 */
package app.home

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFragment
import app.teenager.TeenagerModeFragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsHorizontalFeedPage
import com.kwad.sdk.api.KsScene
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.R
import databinding.FragmentChoicenessBinding
import org.greenrobot.eventbus.EventBus
import util.holder.IndexedValue

class ChoicenessFragment : BaseFragment<FragmentChoicenessBinding>(), GestureDetector.OnGestureListener {
    override val binding by lazyBinding(FragmentChoicenessBinding::inflate)

    /**
     * Loaded once in initView and reused each time showFeedFragment runs again, so the same page's
     * fragment is put back.
     */
    private var feedPage: KsHorizontalFeedPage? = null
    private var topBarEnabled = false

    override fun initData() {

    }

    override fun initView() {
        //第一步：构建代表当前videofeed页面的KsScene（也称为sceneId或posId）对象
        val scene = KsScene.Builder(7325000249L).build()
        //第二步：加载videofeed广告流对象
        feedPage = KsAdSDK.getLoadManager().loadHorizontalFeedPage(scene)
        // Must come after the load, because the non-teenager branch does nothing while feedPage is
        // null.
        showFeedFragment()

        context?.run {
            // The fragment is its own gesture listener; if context is null here, touchListener
            // stays null and the later register and unregister calls receive null.
            touchListener = TouchForwarder(GestureDetector(this, this@ChoicenessFragment))
        }
    }

    private var touchListener: TouchForwarder? = null

    override fun onFragmentPause() {
        Log.e("LifeBaseFragment", "onFragmentPause 中断网络请求，UI操作")
        Log.e("aa", "carton onFragmentPause")
        val listener = touchListener
        (activity as MainActivity).unRegisterMyOnTouchListener(listener)
    }

    override fun onFragmentResume() {
        Log.e("LifeBaseFragment", "onFragmentResume 执行网络请求以及，UI操作")
        Log.e("aa", "carton onFragmentResume")
        val listener = touchListener
        (activity as MainActivity)
                .run{
                    // Registers only when the activity's list is empty, so resuming while any
                    // listener is registered adds nothing.
                    if(touchListeners.isEmpty()){
                        registerMyOnTouchListener(listener)
                    }
                }
    }

    private fun showFeedFragment(){
        context?.run {
            //根据用户设置的模式显示不同Fragment
            val sp = getSharedPreferences("sp_basic_config", Context.MODE_PRIVATE)
            // Defaults to false, so a missing key shows the feed page.
            val isTeenagerMode = sp.getBoolean("teenager_mode",false)
            if (isTeenagerMode) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_choiceness,
                    TeenagerModeFragment()
                )
                // Allowing state loss lets the swap run even after the host state was saved,
                // though such a change is not restored.
                transaction.commitAllowingStateLoss()
            } else {
                // If the SDK returned no page, the container keeps whatever it already showed.
                feedPage?.also {
                    val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                    transaction.replace(R.id.fl_choiceness, it.fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 滑动
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        //e1 初始的MotionEvent，按下
        //e2 滑动之后的MotionEvent，抬起
        if(null == e1 || null == e2) {
            return false
        }
        //向右滑动
        if(e1.x - e2.x < -89 && Math.abs((e1.x-e2.x)/(e1.y-e2.y))> 2.5){
            // Carries the latest topBarEnabled received through event 2000002.
            EventBus.getDefault().post(IndexedValue(2000001, topBarEnabled))

        }
        //向左滑动：只消费该手势
        else if(e1.x - e2.x > 89 && Math.abs((e1.x-e2.x)/(e1.y-e2.y))> 2.5){
        }else{
            // Mostly vertical or short flings stay unhandled.
            return false
        }
        return true
    }

    override fun onEvent(event: IndexedValue<Any?>) {
        super.onEvent(event)
        when (event.index) {
            3000001 -> showFeedFragment()
            2000002 -> {
                // The value is stored only for onFling to send on.
                topBarEnabled = event.value as Boolean
            }
            2000003 ->{
                // True registers the forwarder under the same empty-list rule as resume; false
                // removes it.
                if(event.value as Boolean){
                    touchListener?.also {
                        (activity as MainActivity)
                            .run {
                                if (touchListeners.isEmpty()) {
                                    registerMyOnTouchListener(it)
                                }
                            }
                    }
                }else{
                    touchListener?.also {
                        (activity as MainActivity)
                            .unRegisterMyOnTouchListener(it)
                    }
                }
            }
        }
    }

    /**
     * Only onFling can report a gesture as handled; the other callbacks return false or do
     * nothing.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }



    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    class TouchForwarder(private val detector:GestureDetector):MainActivity.TouchListener{
        override fun onTouch(ev: MotionEvent): Boolean {
            // The detector's result tells the activity whether this event was handled.
            return detector.onTouchEvent(ev)
        }
    }

    override fun onClick(view: View?) {}
}

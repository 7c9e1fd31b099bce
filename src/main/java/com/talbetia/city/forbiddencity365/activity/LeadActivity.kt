/*
 * Shows a four-page guide in a ViewPager2, with a row of indicator dots that follows the selected
 * page. Leaving the guide stores true under "SPLASH_LEAD" through put and opens the next screen.
 * The adapter's enter button opens SplashImageActivity when a SplashBean arrived as "intentData"
 * and MainActivity otherwise. A SwipeToFinishView callback also opens MainActivity. Each start is
 * skipped if the shared `first` timestamp is less than 500 ms old.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BeautifulPagePointAdapter
import com.talbetia.city.forbiddencity365.adapter.LeadAdapter
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.SplashBean
import com.talbetia.city.forbiddencity365.databinding.ActivityLeadBinding
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.initRV
import com.talbetia.city.forbiddencity365.util.put
import com.talbetia.city.forbiddencity365.widget.SwipeToFinishView
import org.jetbrains.anko.startActivity

class LeadActivity : BaseActivity<ActivityLeadBinding>() {
    override fun layoutId(): View {
        binding = ActivityLeadBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Drives both the pager pages and the number of indicator dots, one dot per image.
     */
    private val leads = arrayOf(R.mipmap.lead11, R.mipmap.lead12, R.mipmap.lead13, R.mipmap.lead14)
    override fun init() {
        initList()
        mSwipe = SwipeToFinishView(this) {
            // ignore repeated starts within 500 ms
            if (System.currentTimeMillis() - first > 500) {
                first = System.currentTimeMillis()
                startActivity<MainActivity>()
            }
            // Stored even when the start above was skipped by the time check.
            put(true, "SPLASH_LEAD")
        }
        mSwipe!!.canFinish(false)
    }

    override fun onBackPressed() {
        // Back does not call super; it finishes this activity 100 ms later through the main
        // looper.
        Handler(mainLooper).postDelayed(Runnable {
            finish()
        }, 100)
    }

    private var mSwipe: SwipeToFinishView? = null
    private fun initList() {
        val adapter = LeadAdapter(this)
        adapter.enterClick(object : LeadAdapter.enterClick {
            override fun click() {
                put(true, "SPLASH_LEAD")
                // The extra is cast to SplashBean, which throws if a different Serializable was
                // passed, and is then forwarded as-is to SplashImageActivity.
                intent.getSerializableExtra("intentData")?.let {
                    val splashBean = it as SplashBean
                    if (System.currentTimeMillis() - first > 500) {
                        first = System.currentTimeMillis()
                        startActivity<SplashImageActivity>("intentData" to it)
                    }
                } ?: let {
                    if (System.currentTimeMillis() - first > 500) {
                        first = System.currentTimeMillis()
                        startActivity<MainActivity>()
                    }
                }
                // Runs whether or not the time check allowed a new activity to start.
                finish()
            }

        })
        binding.vp2.adapter = adapter
        // With four pages and a limit of 3 on each side, all pages stay attached to the pager.
        binding.vp2.offscreenPageLimit = 3
        adapter.update(leads.toMutableList())

        val pointList = arrayListOf<BeautifulBean>()
        val pointAdapter = BeautifulPagePointAdapter(this)
        pointAdapter.setPointColor(BeautifulPagePointAdapter.PointColor.WHITE)
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Marks only the dot at `position` as selected, re-submits the whole list, and scrolls
            // the dot row so that the dot is visible.
            override fun onPageSelected(position: Int) {
                binding.rvPoint.smoothScrollToPosition(position)
                pointList.forEachIndexed { index, beautifulBean ->
                    beautifulBean.select = index == position
                }
                pointAdapter.update(pointList)
            }
        })
        binding.rvPoint.initRV(0)
        binding.rvPoint.adapter = pointAdapter
        // The pager starts on page 0, so the first dot is preselected to match before the first
        // update.
        leads.forEach { _ ->
            pointList.add(BeautifulBean())
        }
        pointList.first().select = true
        pointAdapter.update(pointList)
    }

    override fun click() {
    }
}

package com.talbetia.city.forbiddencity365.fragment

import android.view.View
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.base.BaseFragment
import com.talbetia.city.forbiddencity365.databinding.FragmentNoNetworkBinding
import com.talbetia.city.forbiddencity365.util.checkNetworkConnected
import com.talbetia.city.forbiddencity365.util.t
import com.talbetia.city.forbiddencity365.util.vClick

class NoNetWorkFragment : BaseFragment<FragmentNoNetworkBinding>() {
    /**
     * Each call inflates a new binding and assigns it, replacing any earlier one.
     */
    override fun getLayoutId(): View {
        binding = FragmentNoNetworkBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init(view: View?) {}

    override fun click() {
        binding.llReStart.vClick {
            // Offline shows a toast and stays; online hands recovery to MainActivity, so the host
            // must be one.
            if (!checkNetworkConnected()) {
                t("网络异常")
            } else {
                (mActivity as MainActivity).netWorkReSet()
            }
        }
    }

}

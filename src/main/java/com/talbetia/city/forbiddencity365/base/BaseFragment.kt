/*
 * Base fragment that builds a fresh root from getLayoutId on every onCreateView and keeps it in
 * view. onActivityCreated later passes that root to init and then calls click.
 */
package com.talbetia.city.forbiddencity365.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talbetia.city.forbiddencity365.widget.LoadingView

abstract class BaseFragment<T: ViewBinding> : Fragment() {
    lateinit var binding: T
    lateinit var mActivity: BaseActivity<T>
    lateinit var loading: LoadingView
    internal var view: View? = null

    open fun test() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Detaches the root kept from an earlier call from its old parent before a new root
        // replaces it.
        if (view != null) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
        return getLayoutId().also {
            view = it
            // Assigned before initLoadingView, which builds loading from it; the host must be a
            // BaseActivity or this cast throws ClassCastException.
            mActivity = activity as BaseActivity<T>
            initLoadingView()
            return view
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init(view)
        click()
    }

    abstract fun getLayoutId(): View

    abstract fun init(view: View?)

    abstract fun click()

    private fun initLoadingView() {
        loading = LoadingView(mActivity)
    }

}

/*
 * Builds a settings panel that inflates layout_set_view and wires its rows: one clears the cache
 * through a ToastView prompt, two open About or WebShow, and a tap on flRoot removes the panel.
 * Both page openers share the imported timestamp first, so any open within 500 ms of the previous
 * one is ignored. The cache clear empties externalCacheDir in two passes, files first and then the
 * emptied folders, and then signals DelFinish. That callback shows a toast and removes the prompt.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.About
import com.talbetia.city.forbiddencity365.activity.WebShow
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.t
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView
import org.jetbrains.anko.internals.AnkoInternals
import java.io.File

/**
 * Describe : 设置view
 */
class SetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFrameView(context, attrs, defStyleAttr) {

    private var mToastView: ToastView? = null

    private val mView = View.inflate(context, R.layout.layout_set_view, null)

    init {
        addView(mView)

        // The tap only brings up the prompt; deletion runs from the block that createToast hands
        // to single.
        findViewById<LinearLayout>(R.id.llClear).vClick {
            mToastView?.addSelf2View()
        }
        findViewById<LinearLayout>(R.id.llAbout).vClick {
            // 500ms 内的重复点击不再打开页面
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(context, About::class.java, arrayOf())
            }
        }
        findViewById<FrameLayout>(R.id.flRoot).vClick { removeSelf() }
        findViewById<HYTV>(R.id.tvAgree).paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
        findViewById<HYTV>(R.id.tvAgree).vClick {
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(context, WebShow::class.java, arrayOf())
            }
        }
        createToast()
    }

    /**
     * Builds the prompt once and registers its action. If externalCacheDir is null, nothing is
     * deleted and no completion toast appears.
     */
    private fun createToast() {
        if (mToastView == null)
            mToastView = ToastView(context)
        mToastView?.apply {
            single {
                this@SetView.context.externalCacheDir?.absolutePath?.let { it1 ->
                    delAllRes(it1, object : DelFinish {
                        override fun finish() {
                            t("清理完成")
                            mToastView?.removeSelf()
                        }
                    })
                }
            }
            outSideClick(true)
        }
    }

    /**
     * Empties path but keeps path itself. Pass one removes every file at any depth; pass two
     * removes the directories from the bottom up, because a directory can only be deleted once it
     * is empty. finish runs after both passes regardless of what delete returned.
     */
    internal fun delAllRes(path: String, listener: DelFinish) {
        val files = File(path).listFiles()
        for (f in files) {
            del(f)
        }
        for (f in files) {
            delDir(f)
        }
        listener.finish()
    }

    /**
     * Only regular files are deleted here; directories stay in place for delDir.
     */
    private fun del(f: File) {
        if (f.isDirectory) {
            val files = f.listFiles()
            files.forEach {
                del(it)
            }
        } else {
            f.delete()
        }
    }

    /**
     * Children go before f, so f is empty when its delete call runs; regular files met here are
     * left alone, since pass one already handled them.
     */
    private fun delDir(f: File) {
        if (f.isDirectory) {
            val files = f.listFiles()
            if (files.isNotEmpty()) {
                files.forEach {
                    delDir(it)
                }
                f.delete()
            } else {
                f.delete()
            }
        }
    }
}

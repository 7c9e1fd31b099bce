/*
 * A frame view for the agreement dialog, with refuse and agree buttons, a blurred background and a
 * link in its text. Callers register actions with refuse and agree, pass a bitmap to setBg, and
 * call content once tvContent holds its text so that the link span is applied to that text.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.WebShow
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.vClick
import com.ly.common.base.BaseFrameView
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.layout_agreement_dialog.view.*
import org.jetbrains.anko.internals.AnkoInternals

class AgreementDialog @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0) : BaseFrameView(context, attributeSet, defInt) {
    private val mView: View
    init {
        mView = View.inflate(context, R.layout.layout_agreement_dialog, null)
        addView(mView)
    }
    fun refuse(action: () -> Unit) {
        tvRefuse.vClick {
            action()
        }
    }
    fun agree(action: () -> Unit) {
        tvAgree.vClick {
            action()
        }
    }
    fun setBg(bitmap: Bitmap?) {
        Blurry.with(context)
                .radius(15)
                .sampling(10)
                .from(bitmap)
                .into(ivBg)
    }
    /**
     * Relies on tvContent already holding text that contains the bracketed title. The span starts
     * at the title's first occurrence and covers 11 characters, the title's length with both
     * brackets.
     */
    fun content() {
        tvContent.text.toString().apply {
            SpannableString(this).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // ignore repeated clicks within 500 ms
                        if (System.currentTimeMillis() - first > 500L) {
                            // first is a top-level timestamp imported from utils, so this 500 ms
                            // window is shared with any other code that reads or writes it.
                            first = System.currentTimeMillis()
                            AnkoInternals.internalStartActivity(context, WebShow::class.java, arrayOf())
                        }
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds);
                        // Removes the underline and sets a fixed colour, replacing the default
                        // link styling that super applies.
                        ds.isUnderlineText = false;
                        ds.color = context.resources.getColor(R.color.c_d0a3);
                    }
                }, indexOf("《使用协议和隐私政策》"), indexOf("《使用协议和隐私政策》") + 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Without LinkMovementMethod the ClickableSpan only changes how the text is drawn
                // and never receives taps.
                tvContent.movementMethod = LinkMovementMethod.getInstance();
                tvContent.text = this;
            }
        }
    }
}

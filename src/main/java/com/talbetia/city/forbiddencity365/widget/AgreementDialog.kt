/*
 * A frame view for the agreement prompt, built from LayoutAgreementDialogBinding, whose cancel and
 * agree taps the caller wires through refuse and agree. content turns the two bracketed titles in
 * tvContent's text into clickable links that open WebShowActivity, so it must run after that text
 * is set.
 */
package com.talbetia.city.forbiddencity365.widget

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.WebShowActivity
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutAgreementDialogBinding
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.vClick

import org.jetbrains.anko.internals.AnkoInternals

class AgreementDialog @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defInt: Int = 0,
) : BaseFrameView<LayoutAgreementDialogBinding>(context, attributeSet, defInt) {
    init {
        binding = LayoutAgreementDialogBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun refuse(action: () -> Unit) {
        binding.tvCancel.vClick {
            action()
        }
    }

    fun agree(action: () -> Unit) {
        binding.tvAgree.vClick {
            action()
        }
    }

    fun content() {
        val content = binding.tvContent.text.toString()
        val spanStr = SpannableString(content)
        val fullString = content as CharSequence
        // The text must contain both 《隐私协议》 and 《服务协议》. Each span covers the six characters of its
        // title, starting at the first occurrence. A missing title makes indexOf return -1, which
        // setSpan rejects.
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(tv: View) {
                // The view must be created with an Activity context, or this cast throws when a
                // link is tapped.
                val activity = context as Activity
                // 500ms内防止重复打开
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                        activity, WebShowActivity::class.java, arrayOf(
                            "intentTitleText" to "隐私政策",
                            "intentParam1" to "https://legal.example/app/agreement_android.html"
                        )
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.c_d09250)
            }
        }, fullString.indexOf("《隐私协议》"), fullString.indexOf("《隐私协议》") + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)


        //"《服务协议》
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(tv: View) {
                val activity = context as Activity
                // 500ms内防止重复打开
                if (System.currentTimeMillis() - first > 500L) {
                    first = System.currentTimeMillis()
                    AnkoInternals.internalStartActivity(
                        activity, WebShowActivity::class.java, arrayOf(
                            "intentTitleText" to "服务协议",
                            "intentParam1" to "https://legal.example/app/service_agreement_android.html"
                        )
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.c_d09250)
            }
        }, fullString.indexOf("《服务协议》"), fullString.indexOf("《服务协议》") + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // LinkMovementMethod routes taps on the text to the spans' onClick handlers; without it
        // the spans are only recoloured.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
        binding.tvContent.text = spanStr
    }


}

/*
 * A search title bar that puts its title row below the notch and sends each non-null text change
 * of its input field to one registered listener, showing the clear icon only while the field has
 * text. Callers set up its behaviour after construction: setAfterTextChange stores the listener,
 * clickClear and cancelClick attach tap actions, and the getters expose inner views. Text typed
 * before a listener is set goes unreported, because mListener is still null.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutSearchTitleBinding
import com.talbetia.city.forbiddencity365.manager.mNotchHeight
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick

class SearchTitle @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defInt: Int = 0
) : BaseFrameView<LayoutSearchTitleBinding>(context, attributeSet, defInt) {

  init {
    binding = LayoutSearchTitleBinding.inflate(LayoutInflater.from(context))
    addView(binding.root)
    binding.flRoot.vClick {}
    val statusBarHeight = mNotchHeight

    // Keep the title bar below the notch / status bar
    val params = binding.flTitle.layoutParams as FrameLayout.LayoutParams
    // mNotchHeight is read only once, at construction, so a later change to it does not move the
    // bar.
    params.topMargin = statusBarHeight
    binding.flTitle.layoutParams = params

    binding.etKey.typeface = App.instance.normal
    binding.etKey.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
      // Both branches report the text to the listener, including the empty string, for example
      // after the clear icon empties the field. Only the clear icon's visibility differs between
      // them. A null value is ignored.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
          if (s.isEmpty()) {
            binding.ivClear.gone()
            mListener?.after(s.toString())
          } else {
            binding.ivClear.show()
            mListener?.after(s.toString())
          }
        }
      }

      override fun afterTextChanged(s: Editable?) {
      }
    })
    // Sets up the clear icon with no extra action, so tapping it empties the field even if callers
    // never call clickClear themselves.
    clickClear {

    }
  }

  val back get() = binding.flBack
  val line get() = binding.vLine
  val rightRoot get() = binding.flRight
  val clearView get() = binding.ivClear

  val et get() = binding.etKey

  fun cancelClick(action: () -> Unit) {
    binding.tvCancel.vClick { action() }
  }

  /**
   * Swaps the right-hand icon for the cancel text.
   */
  fun showCancel() {
    binding.ivRight.gone()
    binding.tvCancel.show()
  }

  fun setBackRes(resId: Int): ImageView {
    binding.ivBack.setImageResource(resId)
    return binding.ivBack
  }

  fun setBackResSize(w: Int, h: Int) {
    binding.ivBack.layoutParams.width = w
    binding.ivBack.layoutParams.height = h
  }

  fun setRightImg(resId: Int) {
    binding.ivRight.setImageResource(resId)
  }

  /**
   * resId is resolved as a color resource, not a drawable.
   */
  fun setRootBg(resId: Int) {
    binding.flRoot.setBackgroundColor(context.resources.getColor(resId))
  }

  /**
   * setText("") calls the text watcher straight away, so the clear icon is hidden and "" reaches
   * the listener before action runs.
   */
  fun clickClear(action: () -> Unit) {
    binding.ivClear.vClick {
      binding.etKey.setText("")
      action()
    }
  }

  interface AfterTextChange {
    fun after(key: String)
  }

  /**
   * Holds only one listener; each call to setAfterTextChange replaces the one before.
   */
  private var mListener: AfterTextChange? = null

  fun setAfterTextChange(listener: AfterTextChange) {
    mListener = listener
  }
}

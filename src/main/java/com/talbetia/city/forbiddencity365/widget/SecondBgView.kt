/*
 * Loads an image by id into a background ImageView and gives the caller a bitmap drawn from that
 * view, either at full screen size or at 40% of it. The snapshot is taken inside getBitmap's
 * callback, after the new image is set, so it shows the new content.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutSecondBgBinding
import com.talbetia.city.forbiddencity365.util.createViewBitmap
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.getScreenRealHeight

class SecondBgView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defInt: Int = 0
) : BaseFrameView<LayoutSecondBgBinding>(context, attributeSet, defInt) {
  init {
    binding = LayoutSecondBgBinding.inflate(LayoutInflater.from(context))
    addView(binding.root)
  }

  /**
   * The snapshot uses the screen width and the real screen height, for example 1080 by 2400.
   */
  fun setImageUrl(id: String?, action: (Bitmap) -> Unit) {
    getBitmap(id) {
      binding.ivSecondBg.setImageBitmap(it)
      action(
        createViewBitmap(
          binding.ivSecondBg, getScreenArray()[0], getScreenRealHeight(context)
        )
      )
    }
  }

  /**
   * At 40%, a 1080 by 2400 screen gives 432 by 960 after truncation. When the bitmap is null, the
   * method returns early and action is never called.
   */
  fun setImageUrl2(id: String, action: (Bitmap) -> Unit) {
    getBitmap(id) {
      if (it == null) return@getBitmap
      binding.ivSecondBg.setImageBitmap(it)
      action(
        createViewBitmap(
          binding.ivSecondBg, (0.4f * getScreenArray()[0]).toInt(), (getScreenRealHeight(context) * 0.4f).toInt()
        )
      )
    }
  }
}

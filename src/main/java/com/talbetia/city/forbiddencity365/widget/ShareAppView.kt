/*
 * A share card view that shows a day or night background image from assets, along with the road
 * name for a position, and can render itself to a bitmap. setImg remembers the last position, so
 * passing -1 shows the same image again in the other mode. imgOption sets the image container's
 * height to 16/9 of its width once, at init, and screenView uses the same ratio when it sizes its
 * snapshot.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutShareAppViewBinding
import com.talbetia.city.forbiddencity365.manager.dayShareAppImg
import com.talbetia.city.forbiddencity365.manager.nightShareAppImg
import com.talbetia.city.forbiddencity365.manager.shareRoadNameList
import com.talbetia.city.forbiddencity365.util.createBitmap
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.p

class ShareAppView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defInt: Int = 0
) : BaseFrameView<LayoutShareAppViewBinding>(context, attributeSet, defInt) {
  init {
    binding = LayoutShareAppViewBinding.inflate(LayoutInflater.from(context))
    addView(binding.root)
    imgOption()
  }

  private var mPosition = 0

  fun setImg(index: Int, day: Boolean) {
    // mPosition starts at 0 and is kept as it is when index is -1.
    if (index != -1) {
      mPosition = index
    }
    val imgList = if (day) dayShareAppImg else nightShareAppImg
    imgList?.let {
      // If loading fails with an exception, including an index past the end of the image list, the
      // error is logged and the background stays unchanged. A null bitmap sets the background to
      // null. The road-name lookups below sit outside this try.
      try {
        binding.flImgContainer.background =
          "shareapp/${it[mPosition]}".getImageFromAssets()?.let { bitmap -> BitmapDrawable(resources, bitmap) }
      } catch (e: Exception) {
        p("e:${e.message}")
      }
    }
    if (day) {
      binding.ivDay.setImageResource(R.mipmap.ic_day)
    } else {
      binding.ivDay.setImageResource(R.mipmap.ic_moon)
    }
    binding.tvRoadName.text = shareRoadNameList[mPosition]
    binding.tvRoadName1.text = shareRoadNameList[mPosition]
  }

  private fun imgOption() {
    val params = binding.flImgContainer.layoutParams as LinearLayout.LayoutParams
    // The multiply happens before the integer division, so a width of 900 gives a height of 1600.
    params.height = params.width * 16 / 9
    binding.flImgContainer.layoutParams = params
  }


  /**
   * The height is the 16:9 image height plus 6dp and 160dp, for example 1920 plus those two pixel
   * values on a 1080-wide screen. A new bitmap is created on every read.
   */
  val screenView get() =
    createBitmap(
      binding.flRoot,
      getScreenArray()[0],
      getScreenArray()[0] * 16 / 9 + dip2px(6f) + dip2px(160f)
    )

}

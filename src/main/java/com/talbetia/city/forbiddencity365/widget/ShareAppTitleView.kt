/*
 * A title bar for the share screen that switches between a day icon and a moon icon on each tap
 * and shows a road name picked by index. The day flag starts as true. change() sets the icon to
 * match the flag once at init and again after every toggle, before the caller's action receives
 * the new flag.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutShareAppTitleBinding
import com.talbetia.city.forbiddencity365.manager.shareRoadNameList
import com.talbetia.city.forbiddencity365.util.vClick

class ShareAppTitleView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defInt: Int = 0
) : BaseFrameView<LayoutShareAppTitleBinding>(context, attributeSet, defInt) {
  private var day: Boolean = true

  init {
    binding = LayoutShareAppTitleBinding.inflate(LayoutInflater.from(context))
    addView(binding.root)
    change()
  }

  fun titleClick(action: (Boolean) -> Unit) {
    binding.ivDay.vClick {
      day = !day
      change()
      action(day)
    }
  }

  private fun change() {
    if (day) {
      binding.ivDay.setImageResource(R.mipmap.ic_day)
    } else {
      binding.ivDay.setImageResource(R.mipmap.ic_moon)
    }
  }

  /**
   * index must be within the bounds of shareRoadNameList.
   */
  fun setCustomTitle(index: Int) {
    binding.tvRoadName.text = shareRoadNameList[index]
  }

}

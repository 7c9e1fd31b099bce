/*
 * Shows a single image full screen, loaded from the URL in the IMG_URL intent extra; tapping the
 * image closes the screen.
 */
package com.talbetia.city.forbiddencity365.activity

import android.view.View

import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.databinding.ActivityBeautifulPicturePreviewBinding
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.vClick

class BeautifulPicturePreviewActivity : BaseActivity<ActivityBeautifulPicturePreviewBinding>() {

    override fun layoutId(): View {
        binding = ActivityBeautifulPicturePreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        // The bitmap arrives through getBitmap's callback, so pv stays empty until the image has
        // loaded.
        intent.getStringExtra("IMG_URL").getBitmap {
            binding.pv.setImageBitmap(it)
        }
    }

    override fun click() {
        binding.pv.vClick {
            finish()
        }
    }
}

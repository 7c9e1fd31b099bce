/*
 * Shows a tap-to-dismiss overlay with album and photo choices; tapping the background or either
 * choice removes the view at once. albumClick and photoClick must be called to wire the choices,
 * and each then asks for runtime permissions through PermissionsUtil. The caller's action runs
 * only from the granted callback, after the view is already gone, and a denial does nothing.
 */
package com.talbetia.city.forbiddencity365.widget

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutBottomSelectBinding
import com.talbetia.city.forbiddencity365.util.vClick
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil

class BottomSelectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameView<LayoutBottomSelectBinding>(context, attributeSet, defStyleAttr) {


    init {
        binding = LayoutBottomSelectBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.flRoot.vClick {
            removeSelf()
        }

    }

    /**
     * Installs the album handler: the view removes itself first, then asks only for image-read
     * access before running action.
     */
    fun albumClick(action: () -> Unit) {
        binding.tvAlbum.vClick {
            removeSelf()
            albumPermission {
                action()
            }
        }
    }

    /**
     * Installs the photo handler, which needs image-read access plus CAMERA (see permission)
     * before action runs.
     */
    fun photoClick(action: () -> Unit) {
        binding.tvPhoto.vClick {
            removeSelf()
            permission {
                action()
            }
        }
    }


    private fun permission(action: () -> Unit) {
        // From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        // CAMERA is requested on every version for the photo path.
        val ps = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        } else if (Build.VERSION.SDK_INT < 33) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf<String>()
        }
        // The spread passes both permissions in one request, so action runs from a single
        // permissionGranted callback.
        PermissionsUtil.requestPermission(context, object : PermissionListener {
            override fun permissionGranted(permissions: Array<out String>) {
                action()
            }

            override fun permissionDenied(permissions: Array<out String>) {}
        }, *ps)
    }

    private fun albumPermission(action: () -> Unit) {
        // Asks for one permission with no CAMERA, because picking from the album needs only read
        // access to images.
        val p = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        PermissionsUtil.requestPermission(context, object : PermissionListener {
            override fun permissionGranted(permissions: Array<out String>) {
                action()
            }

            override fun permissionDenied(permissions: Array<out String>) {}
        }, p)
    }

}

/*
 * Builds looping frame-by-frame animations from numbered mipmap resources and plays them as the
 * background of an ImageView. Each createRunAnim method clears the play flag, loads a fixed run of
 * frames into a new AnimationDrawable, installs it on the UI thread and returns the view so a call
 * to start() can follow. start() switches between playing and stopped, stop() halts play, and
 * getRunning() reports the flag that those two calls keep.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import org.jetbrains.anko.runOnUiThread

class MainAnimView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int = 0)
    : ImageView(context, attributeSet, defInt) {

    /**
     * Holds the drawable from the latest createRunAnim call. It is null until one runs, and while
     * it is null start and stop do nothing and getRunning reports false.
     */
    private var mFrameAnim: AnimationDrawable? = null
    /**
     * Records whether start() last started the animation. Every createRunAnim resets it to false
     * because the new drawable has not been started.
     */
    private var mStart = false

    /**
     * Builds the 274-frame run animation from indices 0 to 273, with each frame shown for
     * frameTime milliseconds. At 40 ms, one loop lasts 10,960 ms.
     */
    fun createRunAnim1(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..273) {
            // Pads the index so every name ends in five digits: 7 gives run_00007, 42 gives
            // run_00042 and 123 gives run_00123.
            val age = when {
                i < 10 -> "run_0000"
                10 <= i && 99 >= i -> "run_000"
                else -> "run_00"
            }
            name = "$age$i"
            val resources = resources
            // getIdentifier returns 0 when no mipmap has the name, and getDrawable then throws
            // Resources.NotFoundException. Every index in the range therefore needs a matching
            // resource.
            l.add(
                resources
                    .getDrawable(
                        resources.getIdentifier(name, "mipmap", "com.talbetia.city.forbiddencity365")
                    )
            )
        }
        // frameTime is narrowed with toInt, which keeps only the low 32 bits of the Long, so a
        // very large value wraps instead of clamping.
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        // Only the background assignment is posted to the UI thread. The frames are loaded on the
        // calling thread, whichever thread that is.
        context.runOnUiThread {
            background = mFrameAnim
        }
        // Makes the animation loop instead of stopping on its last frame.
        mFrameAnim?.isOneShot = false
        // Returning the view lets a caller chain calls, as in createRunAnim1(40).start().
        return this
    }

    /**
     * Follows the same steps as createRunAnim1 with 97 qiuqian frames, padded to five digits as in
     * qiuqian_00042.
     */
    fun createRunAnim2(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..96) {
            val age = when {
                i < 10 -> "qiuqian_0000"
                10 <= i && 99 >= i -> "qiuqian_000"
                else -> "qiuqian_00"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources
                .getDrawable(
                    resources.getIdentifier(name, "mipmap", "com.talbetia.city.forbiddencity365")
                )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Loads 175 cat frames, padded to five digits as in cat_00123.
     */
    fun createRunAnim3(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..174) {
            val age = when {
                i < 10 -> "cat_0000"
                10 <= i && 99 >= i -> "cat_000"
                else -> "cat_00"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources
                    .getDrawable(
                        resources.getIdentifier(name, "mipmap", "com.talbetia.city.forbiddencity365")
                    )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Loads 96 yu frames. Its shorter prefixes pad to four digits, so 7 gives yu0007 and 42 gives
     * yu0042.
     */
    fun createRunAnim4(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..95) {
            val age = when {
                i < 10 -> "yu000"
                10 <= i && 99 >= i -> "yu00"
                else -> "yu0"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources.getDrawable(
                    resources.getIdentifier(
                        name, "mipmap",
                            "com.talbetia.city.forbiddencity365"
                    )
                )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Loads 56 white_cat frames, padded to four digits as in white_cat0042.
     */
    fun createRunAnim5(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..55) {
            val age = when {
                i < 10 -> "white_cat000"
                10 <= i && 99 >= i -> "white_cat00"
                else -> "white_cat0"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources.getDrawable(
                    resources.getIdentifier(
                        name, "mipmap",
                            "com.talbetia.city.forbiddencity365"
                    )
                )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Loads 144 book frames: index 7 gives book11010007 and index 123 gives book11010123.
     */
    fun createRunAnim6(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..143) {
            val age = when {
                i < 10 -> "book1101000"
                10 <= i && 99 >= i -> "book110100"
                else -> "book11010"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources.getDrawable(
                    resources.getIdentifier(
                        name, "mipmap",
                            "com.talbetia.city.forbiddencity365"
                    )
                )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Loads 885 xunluo frames, padded to four digits with xunluo0884 as the last. This is the
     * largest set here, and every frame is loaded before the drawable is installed.
     */
    fun createRunAnim7(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..884) {
            val age = when {
                i < 10 -> "xunluo000"
                10 <= i && 99 >= i -> "xunluo00"
                else -> "xunluo0"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources.getDrawable(
                    resources.getIdentifier(
                        name, "mipmap",
                            "com.talbetia.city.forbiddencity365"
                    )
                )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Loads 216 yaoyi frames, padded to five digits with yaoyi_00215 as the last.
     */
    fun createRunAnim8(frameTime: Long): MainAnimView {
        mStart = false
        mFrameAnim = AnimationDrawable()
        var name: String
        val l = ArrayList<Drawable>()
        for (i in 0..215) {
            val age = when {
                i < 10 -> "yaoyi_0000"
                10 <= i && 99 >= i -> "yaoyi_000"
                else -> "yaoyi_00"
            }
            name = "$age$i"
            val resources = resources
            l.add(
                resources.getDrawable(
                    resources.getIdentifier(
                        name, "mipmap",
                            "com.talbetia.city.forbiddencity365"
                    )
                )
            )
        }
        for (iv in l) {
            mFrameAnim?.addFrame(iv, frameTime.toInt())
        }
        context.runOnUiThread {
            background = mFrameAnim
        }
        mFrameAnim?.isOneShot = false
        return this
    }

    /**
     * Works as a toggle. The first call starts the current drawable and sets mStart, and the next
     * call stops it and clears mStart. If no drawable has been built, it does nothing.
     */
    fun start() {
        mFrameAnim?.let {
            mStart = if (!mStart) {
                it.start()
                true
            } else {
                it.stop()
                false
            }
        }
    }

    /**
     * Unlike start(), this always stops and clears the flag, so it ends the animation whatever its
     * current state.
     */
    fun stop(){
        mFrameAnim?.let {
            it.stop()
            mStart = false
        }
    }

    /**
     * Returns false when no animation has been built, and otherwise the flag kept by start and
     * stop. It does not ask the drawable whether it is actually running.
     */
    fun getRunning():Boolean{
        return if (mFrameAnim!=null) mStart else false
    }

}

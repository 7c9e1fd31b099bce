/*
 * Drives a music button whose icon animates in some states and shows a static image in others, and
 * passes play, pause and resume requests to the manager functions. start(true) sets the first
 * state from the stored MUSIC_STATUS preference. A tap calls start(false), which branches on
 * getMusicStatus() instead. autoPausePlay, continuePlay and setIconStatus let the host pause,
 * resume or just resync the icon.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutMusicBinding
import com.talbetia.city.forbiddencity365.manager.continueBgm
import com.talbetia.city.forbiddencity365.manager.autoPauseBgm
import com.talbetia.city.forbiddencity365.manager.getMusicPath
import com.talbetia.city.forbiddencity365.manager.getMusicStatus
import com.talbetia.city.forbiddencity365.manager.pauseBgm
import com.talbetia.city.forbiddencity365.manager.play
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.vClick

/**
 * 播放和暂停音乐View
 */
class MusicPlayView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defInt: Int = 0
) :
        BaseFrameView<LayoutMusicBinding>(context, attributeSet, defInt) {


    init {
        binding = LayoutMusicBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.ivMusic.vClick {
            start(false)
        }

    }

    /**
     * 播放或者暂停音乐
     */
    fun start(firstStart: Boolean = true) {
        // The preference defaults to 0 when it was never stored, so a first launch takes the
        // autoplay branch.
        val playStatus = findPreference("MUSIC_STATUS", 0)
        if (firstStart) {
            //第一次进来处理
            if (playStatus == 0) {
                //这里确定第一次播放
                binding.ivMusic.setImageResource(R.drawable.anim_music)
                (binding.ivMusic.drawable as AnimationDrawable).start()
                // The icon animates at once, but the track starts only if getMusicPath delivers a
                // path to its callback.
                getMusicPath {
                    play(it)
                }
            } else {
                // The is-check is needed because the current drawable may already be the static
                // icon, which cannot be cast to AnimationDrawable.
                if (binding.ivMusic.drawable is AnimationDrawable) {
                    (binding.ivMusic.drawable as AnimationDrawable).stop()
                }
                binding.ivMusic.setImageResource(R.mipmap.ic_music4)
            }
            // Returning here keeps the first call from also running the getMusicStatus branches
            // below.
            return
        }

        // Any status other than 0, 1 or 2 leaves both playback and icon unchanged.
        when (getMusicStatus()) {
            0 -> {
                // The animation starts inside the callback, together with play, so the icon does
                // not animate unless a path arrives.
                getMusicPath {
                    play(it)
                    binding.ivMusic.setImageResource(R.drawable.anim_music)
                    (binding.ivMusic.drawable as AnimationDrawable).start()
                }
            }
            1 -> {
                if (binding.ivMusic.drawable is AnimationDrawable) {
                    (binding.ivMusic.drawable as AnimationDrawable).stop()
                }
                binding.ivMusic.setImageResource(R.mipmap.ic_music4)
                pauseBgm()
            }
            2 -> {
                continueBgm()
                binding.ivMusic.setImageResource(R.drawable.anim_music)
                (binding.ivMusic.drawable as AnimationDrawable).start()
            }

        }

    }

    /**
     * 暂停音乐播放并切换图标
     */
    fun autoPausePlay() {
        if (binding.ivMusic.drawable is AnimationDrawable) {
            (binding.ivMusic.drawable as AnimationDrawable).stop()
        }
        binding.ivMusic.setImageResource(R.mipmap.ic_music4)
        // Unlike continuePlay, this runs whatever the stored preference holds.
        autoPauseBgm()
    }

    /**
     * 继续播放音乐并切换图标
     */
    fun continuePlay() {
        // Resumes only when the stored preference is 0; for any other value neither playback nor
        // icon changes.
        if (findPreference("MUSIC_STATUS", 0) == 0) {
            continueBgm()
            binding.ivMusic.setImageResource(R.drawable.anim_music)
            (binding.ivMusic.drawable as AnimationDrawable).start()
        }
    }

    /**
     * 设置当前View的icon
     */
    fun setIconStatus() {
        // Updates only the icon from the stored preference and calls no playback function.
        if (findPreference("MUSIC_STATUS", 0) == 0) {
            binding.ivMusic.setImageResource(R.drawable.anim_music)
            (binding.ivMusic.drawable as AnimationDrawable).start()
        } else {
            if (binding.ivMusic.drawable is AnimationDrawable) {
                (binding.ivMusic.drawable as AnimationDrawable).stop()
            }
            binding.ivMusic.setImageResource(R.mipmap.ic_music4)
        }
    }


}

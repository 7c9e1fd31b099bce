/*
 * Plays one video described by a BeautifulBean passed in the intent, with an ExoPlayer, a play
 * button that hides itself after a countdown, a seek bar and time labels, and collect and share
 * actions. setData picks the id, title, link, description and image from fallback fields, creates
 * the player, asks the server for the collect state and builds the share view. The player's
 * listener calls startProgressUpdate and stopProgressUpdate, which start or stop a main-thread
 * progress loop and set the button's playing state. The videoEnd flag makes the next play press
 * rewind to the start. onDestroy releases the player, stops the loop and resumes the music view.
 */
package com.talbetia.city.forbiddencity365.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.databinding.ActivityVideoShowBinding
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.OnCountDownListener
import com.talbetia.city.forbiddencity365.util.countDown
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.releaseCountdown
import com.talbetia.city.forbiddencity365.util.select
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.unSelect
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.ShareView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 视频播放
 */
class VideoShowActivity : BaseActivity<ActivityVideoShowBinding>() {

    /**
     * Key for every countDown started here, so releaseCountdown cancels only this activity's hide
     * timer.
     */
    private val key = this.javaClass.simpleName
    private var mShareView: ShareView? = null
    /**
     * Length passed to each countDown; when it finishes, the play button is hidden if it is still
     * visible.
     */
    private val time = 5L

    /**
     * Stays 0 when the bean has neither dataId nor videoId, and then collect and isCollect return
     * without sending a request.
     */
    private var mVideoId = 0
    private var mVideoName = ""

    private var mPlayer: ExoPlayer? = null
    /**
     * Set at STATE_ENDED and cleared in startProgressUpdate, or at STATE_READY when not playing;
     * while true, a play press seeks to 0 first.
     */
    private var videoEnd: Boolean = false
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Posts itself again every 1000 ms until stopProgressUpdate or onDestroy removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            progressHandler.postDelayed(this, 1000) // 每秒更新一次
        }
    }

    override fun layoutId(): View {
        binding = ActivityVideoShowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        binding.title.setBackRes(R.mipmap.ic_back)
        setData() // 请求数据
    }

    override fun click() {
        binding.title.back.vClick { finish() }
        binding.ivPlay.vClick {
            mPlayer?.apply {
                // Clicks are ignored until the player accepts COMMAND_PREPARE.
                if (!isCommandAvailable(Player.COMMAND_PREPARE)) return@vClick
                // A selected button means playing: startProgressUpdate and onResume select it,
                // while stopProgressUpdate and onPause clear it.
                if (it.isSelected) {
                    pause()
                    releaseCountdown(key = key)
                } else {
                    // After the video ends, videoEnd is true, so pressing play seeks to 0 and
                    // replays from the start.
                    if (videoEnd && isCommandAvailable(Player.COMMAND_STOP)) {
                        seekTo(0)
                    }
                    if (isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
                        play()
                    }
                    countDown(key = key, time = time, listener = object : OnCountDownListener {
                        override fun on1s(countdownTime: Long) {}
                        override fun onFinish() {
                            if (binding.ivPlay.visibility == View.VISIBLE) {
                                binding.ivPlay.gone()
                            }
                        }
                    })
                }
            }
        }
        // Needs login, then refreshes the icon from the server; collect gets the inverse of the
        // icon state that isCollect has just set.
        binding.ivCollect.vClick {
            login {
                isCollect {
                    collect(!binding.ivCollect.isSelected)
                }
            }
        }
        binding.ivShare.vClick { mShareView?.addSelf2View() }
        binding.pvVideo.vClick {
            // Taps on the video toggle the button only while playing; when paused, the button
            // stays shown.
            mPlayer?.takeIf { it.isPlaying }?.run {
                if (binding.ivPlay.visibility == View.VISIBLE) {
                    binding.ivPlay.gone()
                    releaseCountdown(key = key)
                } else {
                    binding.ivPlay.show()
                    countDown(key = key, time = time, listener = object : OnCountDownListener {
                        override fun on1s(countdownTime: Long) {}
                        override fun onFinish() {
                            if (binding.ivPlay.visibility == View.VISIBLE) {
                                binding.ivPlay.gone()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * When the player plays again, marks the button as playing and restarts the auto-hide; any
     * earlier countdown under the same key is released first. An ended one keeps its play button.
     */
    override fun onResume() {
        super.onResume()
        binding.pvVideo.onResume()
        mPlayer?.play()
        // If playback has not started yet, for example while still buffering, the button keeps its
        // state and no hide countdown starts.
        if (mPlayer?.isPlaying != true) return
        binding.ivPlay.select()
        releaseCountdown(key)
        countDown(key = key, time = time, listener = object : OnCountDownListener {
            override fun on1s(countdownTime: Long) {}
            override fun onFinish() {
                if (binding.ivPlay.visibility == View.VISIBLE) {
                    binding.ivPlay.gone()
                }
            }
        })
    }

    /**
     * Leaves a visible, unselected play button, so the user sees a play control on return.
     */
    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
        binding.pvVideo.onPause()
        binding.ivPlay.unSelect()
        binding.ivPlay.takeIf { it.visibility != View.VISIBLE }?.show()
    }


    /**
     * The player is stopped and released before it is detached from the view. Removing the
     * runnable stops updateProgress from running after release. continuePlay resumes the music
     * that onIsPlayingChanged paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.stop()
        mPlayer?.release()
        binding.pvVideo.player = null
        progressHandler.removeCallbacks(progressRunnable)
        addMusicView()?.continuePlay()
        releaseCountdown(key = key)
    }

    /**
     * Built once from setData and opened by ivShare; the last argument is the JSON from WxParam.
     */
    private fun initShare(desc: String, title: String, imgUrl: String, webUrl: String, param: String) {
        mShareView = ShareView(this).apply {
            setDescContent(desc)
            setDescTitle(title)
            setUrl(webUrl)
            setMini(true)
            setImageUrl(imgUrl)
            setWxMiniParam(param)
        }
    }

    private fun createPlayer(url: String) {
        // playWhenReady is true, so prepare starts playback as soon as the media is ready.
        mPlayer = ExoPlayer.Builder(this).build().apply {
            playWhenReady = true
            setMediaItem(MediaItem.fromUri(url))
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // The seek bar works in milliseconds, so progress maps straight to
                            // seekTo; a duration of 90500 ms gives max 90500.
                            binding.pbSeek.max = duration.toInt()
                            binding.tvAllDuration.text = formatTime(duration) // 更新总时长
                            // Ready but paused, for example after a seek while paused: videoEnd is
                            // cleared, so the next play press does not rewind.
                            if (isPlaying) startProgressUpdate() else videoEnd = false
                        }

                        Player.STATE_ENDED -> {
                            videoEnd = true
                            stopProgressUpdate()
                        }
                    }
                }

                // Playing video pauses the music view, and any stop resumes it.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        startProgressUpdate()
                        addMusicView()?.autoPausePlay()
                    } else {
                        stopProgressUpdate()
                        addMusicView()?.continuePlay()
                    }
                }
            })
            prepare()
        }
        binding.pvVideo.player = mPlayer

        binding.pbSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; updateProgress sets progress with fromUser false, so those
                // updates do not call seekTo.
                if (fromUser) {
                    mPlayer?.seekTo(progress.toLong())
                }
            }

            // The loop is stopped during a drag so updateProgress does not move the thumb under
            // the finger; this also shows the button.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                stopProgressUpdate()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The loop restarts only if playback is still running after the drag.
                if (mPlayer?.isPlaying == true) startProgressUpdate()
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    /**
     * Truncates to whole seconds with no cap on hours: 3725000 ms gives 3725 s, which is 1 h, 2
     * min, 5 s, shown as "01:02:05".
     */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Runs on READY and on every change to playing. The earlier countdown is released first, so
     * one hide timer runs per key.
     */
    private fun startProgressUpdate() {
        videoEnd = false
        progressHandler.post(progressRunnable)
        binding.ivPlay.select()
        releaseCountdown(key)
        countDown(key = key, time = time, listener = object : OnCountDownListener {
            override fun on1s(countdownTime: Long) {}
            override fun onFinish() {
                if (binding.ivPlay.visibility == View.VISIBLE) {
                    binding.ivPlay.gone()
                }
            }
        })
    }

    /**
     * Shows the button and marks it as not playing, so a tap on it will resume.
     */
    private fun stopProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable)
        binding.ivPlay.show()
        binding.ivPlay.isSelected = false
    }

    private fun updateProgress() {
        // Updates only while playing; the position in ms is cut to Int to fit the seek bar.
        mPlayer?.takeIf { it.isPlaying }?.run {
            val currentPosition = currentPosition.toInt()
            binding.pbSeek.progress = currentPosition
            binding.tvCurrentDuration.text = formatTime(this.currentPosition) // 更新当前时间
        }
    }

    //设置数据
    private fun setData() {
        // The cast throws if the extra is missing or is not a BeautifulBean.
        val bean: BeautifulBean = intent.getSerializableExtra("intentData") as BeautifulBean
        // The data* fields take priority, and videoId and videoTitle are used only when dataId is
        // 0.
        mVideoId = bean.dataId
        mVideoName = bean.dataTitle
        if (mVideoId == 0) {
            mVideoId = bean.videoId
            mVideoName = bean.videoTitle
        }

        // An empty linkUrl falls back to videoUrl; a value that does not start with "http" is
        // treated as a path and gets the fixed video host prefix.
        var linkUrl: String = bean.linkUrl
        if (linkUrl.isEmpty()) {
            linkUrl = bean.videoUrl
        }
        if (!linkUrl.startsWith("http"))  linkUrl = "https://video.example$linkUrl"

        var desc: String = bean.dataSubTitle
        if (desc.isEmpty()) {
            desc = bean.videoSubTitle
        }
        // Image priority is videoImage, then dataImage, then photoUrl.
        var imgUrl: String = bean.videoImage
        if (imgUrl.isEmpty()) {
            imgUrl = bean.dataImage
        }
        if (imgUrl.isEmpty()) {
            imgUrl = bean.photoUrl
        }

        binding.tvVideoTitle.text = "#$mVideoName"
        binding.tvVideoSubTitle.text = desc
        createPlayer(linkUrl)

        // The empty callback means only the icon state is updated here.
        isCollect {}

        val param = WxParam()
        // Strips the host again, so the share parameter carries the relative path; dataId uses
        // bean.videoId, not mVideoId.
        param.linkUrl = linkUrl.replace("https://video.example", "")
        param.dataTitle = mVideoName
        param.dataSubTitle = desc
        param.dataId = bean.videoId.toString()
        param.videoImage = imgUrl
        val paramStr = gson.toJson(param)
        // The host is prefixed to imgUrl whether or not it is already absolute.
        initShare(desc, mVideoName , "https://video.example$imgUrl", linkUrl, paramStr)
    }

    /**
     * Serialized by gson into the string passed to setWxMiniParam; the field names become the JSON
     * keys.
     */
    class WxParam {
        var linkUrl = ""
        var dataTitle = ""
        var dataSubTitle = ""
        var dataId = ""
        var videoImage = ""
    }

    /**
     * 收藏/取消收藏当前视频
     */
    fun collect(isCollect: Boolean) {
        if (mVideoId == 0) return
        if (isCollect) {
            // Reports an acquisition event with the video id and name before the add request is
            // sent.
            submitDataAcquisition(51, mVideoId.toString() ,mVideoName)
            //进行请求
            Post.post("https://api.example/museum/zjcVideoCollect/add", hashMapOf("videoId" to mVideoId.toString()), object : CallBack<ArticleBean>() {
                override fun success(data: ArticleBean?) {
                    // Shows a badge toast only when the response has a medal list.
                    data?.medalList?.let {
                        //弹出徽章
                        createBadgeToast(this@VideoShowActivity, it)
                    }
                    binding.ivCollect.isSelected = true
                    binding.ivCollectTip.show()
                    // The collected tip stays visible for 1000 ms.
                    Handler().postDelayed({
                        binding.ivCollectTip.gone()
                    }, 1000)
                }
                override fun fail(error: String) {
                    td(error)
                }
            })
        } else {
            //进行删除收藏请求
            Post.post("https://api.example/museum/zjcVideoCollect/delete", hashMapOf("videoId" to mVideoId.toString()), object : CallBack<ArticleBean>() {
                override fun success(data: ArticleBean?) {
                    // The icon is cleared only when the server confirms the delete; on failure it
                    // keeps its state.
                    binding.ivCollect.isSelected = false
                }
                override fun fail(error: String) { td(error) }
            })
        }
    }

    /**
     * 查询用户是否收藏过该视频
     */
    fun isCollect(didCollect: (collect: Boolean) -> Unit) {
        // With no id no request is made, so the callback never runs and a collect tap does
        // nothing.
        if (mVideoId == 0) return
        Post.get("https://api.example/museum/zjcVideoCollect/isCollect?", hashMapOf("videoId" to mVideoId.toString()), object : CallBack<ArticleBean>() {
            override fun success(data: ArticleBean?) {
                data?.apply {
                    // Only isCollect == 1 counts as collected, and any other value unselects the
                    // icon; nothing runs when data is null.
                    binding.ivCollect.isSelected = isCollect == 1
                    didCollect(isCollect == 1)
                }
            }
            override fun fail(error: String) { td(error) }
        })
    }
}

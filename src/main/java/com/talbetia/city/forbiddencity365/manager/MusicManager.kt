/*
 * Keeps one shared top-level MediaPlayer for background music and loops a track by rebuilding the
 * player each time it completes. Each state change reports a code to setMusicStatus: 1 in play and
 * continueBgm, 2 in pauseBgm and 0 in releaseBgm. play, pauseBgm and continueBgm also store a
 * value under MUSIC_STATUS.
 */
package com.talbetia.city.forbiddencity365.manager

import android.media.MediaPlayer

import com.talbetia.city.forbiddencity365.util.p
import com.talbetia.city.forbiddencity365.util.put

var bgm: MediaPlayer? = null//背景声
    private set


/**
 * 播放音乐
 * @param path 路径
 */
fun play(path: String) {
    try {
        if (bgm == null) {
            bgm = MediaPlayer()
        }
        if (bgm == null) return
        // Returns early while a track is playing, so calling play with a different path does not
        // switch tracks.
        if (bgm!!.isPlaying) return
        bgm!!.reset()
        bgm!!.setDataSource(path)
        bgm!!.prepare()
        bgm!!.setOnPreparedListener { it.start() }
        setMusicStatus(1)
        put(0,"MUSIC_STATUS")//播放
        //播放完成
        bgm!!.setOnCompletionListener {
            // On completion this player is freed and bgm is cleared before recursing, so play
            // builds a fresh MediaPlayer and replays the same path, looping it.
            it.reset()
            it.release()
            bgm = null
            play(path)
        }
    } catch (e: Exception) {
        p("e->>>$e")
    }
}

//释放背景乐
fun releaseBgm() {
    if (bgm != null) {
        if (bgm!!.isPlaying) {
            bgm!!.stop()
        }
        bgm!!.reset()
        bgm!!.release()
        bgm = null
        setMusicStatus(0)
    }
}

//暂停音乐
fun pauseBgm() {
    if (bgm != null && bgm!!.isPlaying) {
        bgm!!.pause()
        setMusicStatus(2)
        put(1,"MUSIC_STATUS")//停止
    }
}
///暂停音乐 但不修改状态
fun autoPauseBgm() {
    if (bgm != null && bgm!!.isPlaying) {
        bgm!!.pause()
    }
}

//继续音乐
fun continueBgm() {
    if (bgm != null && !bgm!!.isPlaying) {
        bgm!!.start()
        setMusicStatus(1)
        put(0,"MUSIC_STATUS")
    }
}

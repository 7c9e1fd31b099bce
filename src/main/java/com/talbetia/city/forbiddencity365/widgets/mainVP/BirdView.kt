/*
 * Shows a looping frame animation (a bird by day, a bat by night) beside a message panel with up
 * to two rows, and handles taps on those rows. setMsg replaces the list, and setData removes ids
 * cached by earlier taps through checkMsg before choosing a layout. If any message has msgType 1,
 * those messages are pinned with a red point, one or two at a time. Otherwise row 1 alone cycles
 * through article titles every delayTime, driven by mRunnable on the view's handler. changeMsg
 * handles taps: for pinned messages it opens an activity by tagId, then after a short delay hides
 * the row, caches the article id and drops the message; for cycled titles it opens AreaDetail.
 * create or simpleCreate must run first, because start and stop act only on the mFrameAnim those
 * methods build.
 */
package com.talbetia.city.forbiddencity365.widgets.mainVP

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.activity.AnswerActivityV2
import com.talbetia.city.forbiddencity365.activity.AreaDetail
import com.talbetia.city.forbiddencity365.activity.BeautifulPictureActivity1
import com.talbetia.city.forbiddencity365.bean.CacheBean
import com.talbetia.city.forbiddencity365.bean.MsgBean
import com.talbetia.city.forbiddencity365.utils.alpha
import com.talbetia.city.forbiddencity365.utils.dip2px
import com.talbetia.city.forbiddencity365.utils.first
import com.talbetia.city.forbiddencity365.utils.gone
import com.talbetia.city.forbiddencity365.utils.show
import com.talbetia.city.forbiddencity365.utils.vClick
import com.talbetia.city.forbiddencity365.widgets.font.HYTV
import com.ly.common.base.BaseFrameView

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class BirdView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,defInt:Int = 0 ): BaseFrameView(context, attributeSet,defInt) {

    /**
     * Inflated without a parent so that init can attach it with addView; every findViewById below
     * searches this child tree.
     */
    private val mView = View.inflate(context, R.layout.layout_bird_view,null)
    /**
     * True while mFrameAnim runs, and start() reads it to choose between starting and stopping.
     * create and simpleCreate clear it, so the start() call at the end of createBird or createBat
     * always starts.
     */
    private var mStart = false
    private var mFrameAnim:AnimationDrawable?=null
    /**
     * Milliseconds per frame. 86 bird frames at 30 ms give a 2580 ms loop, and 55 bat frames give
     * 1650 ms.
     */
    private val birdFrameTime = 30L
    private val batFrameTime = 30L
    /**
     * Messages on display. On every setData, checkMsg removes the entries whose articleId is
     * already in the cached id list.
     */
    private val mMsgList = mutableListOf<MsgBean>()
    /**
     * Index of the title shown in row 1 while cycling. setData resets it to 0 and mRunnable wraps
     * it.
     */
    private var mPosition = 0
    /**
     * Interval between title changes in cycling mode.
     */
    private var delayTime = 5000L
    /**
     * When true: bird and white text; when false: bat and c_edb9 text. The value is also passed to
     * AreaDetail as "day".
     */
    private var mDay = true
    /**
     * Row most recently hidden by a tap on a msgType 1 message. setData hides it again and uses it
     * to choose the row for a single remaining pinned message.
     */
    private var mClickT:LinearLayout?=null
    /**
     * Set when setData posts mRunnable and cleared when mRunnable stops itself, so repeated setMsg
     * calls do not start a second chain of posts.
     */
    private var mRunnableRunning = false
    private var mRunnable:Runnable? = null

    init {
        addView(mView)
        mRunnable = Runnable {
            // The chain ends here and clears its flag once the list is empty or holds any msgType
            // 1 message. A later setData restarts it only if no msgType 1 message remains.
            if (mMsgList.isEmpty() || mMsgList.any { it.msgType == 1 }) {
                mRunnableRunning = false
                return@Runnable
            }
            // Each tick reposts itself first and then advances. With 3 messages, row 1 shows index
            // 0, 1, 2, 0 at 5000 ms steps. If the list shrank and mPosition is past its end, the
            // else branch wraps to 0.
            if (mPosition < mMsgList.size - 1) {
                 mRunnable?.let {
                     // handler is null while the view is not attached to a window, and then no
                     // further tick is scheduled.
                     handler?.postDelayed(it,delayTime)
                 }
                mPosition++
                findViewById<HYTV>(R.id.tvMsg1).text = mMsgList[mPosition].articleTitle
            }else{
                mRunnable?.let {
                    handler?.postDelayed(it,delayTime)
                }
                mPosition = 0
                findViewById<HYTV>(R.id.tvMsg1).text = mMsgList[mPosition].articleTitle
            }
        }
        // Each row reports its tapped title through submitDataAcquisition with type 1, then
        // changeMsg decides what the tap opens.
        findViewById<HYTV>(R.id.tvMsg2).vClick {
            submitDataAcquisition(context, 1,findViewById<HYTV>(R.id.tvMsg2).text.toString())
            changeMsg(findViewById<HYTV>(R.id.tvMsg2))
        }
        findViewById<HYTV>(R.id.tvMsg1).vClick {
            submitDataAcquisition(context, 1,findViewById<HYTV>(R.id.tvMsg1).text.toString())
            changeMsg(findViewById<HYTV>(R.id.tvMsg1))
        }
    }

    /**
     * Builds the animation at once, with none of the delays or fades that create uses.
     */
    fun simpleCreate(day:Boolean){
        mStart = false
        mDay = day
        // The cast requires llContainer's parent to be a RelativeLayout. The margin is changed in
        // place on the existing params object.
        val params = findViewById<LinearLayout>(R.id.llContainer).layoutParams as RelativeLayout.LayoutParams
        params.topMargin = dip2px(100f)
        if(day){
            createBird()
        }else{
            createBat()
        }
        findViewById<HYTV>(R.id.tvMsg1).textColor = context.resources.getColor(if (mDay) R.color._FFFFFF else R.color.c_edb9)
        findViewById<HYTV>(R.id.tvMsg2).textColor = context.resources.getColor(if (mDay) R.color._FFFFFF else R.color.c_edb9)
    }

    /**
     * Hides the bird and panel through alpha, rebuilds the animation for the new day flag after
     * 400 ms, and shows the panel again at 1000 ms. Returns this for chaining.
     */
    fun create(day:Boolean):BirdView{
        mStart = false
        mDay = day
        val params = findViewById<LinearLayout>(R.id.llContainer).layoutParams as RelativeLayout.LayoutParams
        params.topMargin = dip2px(100f)
        findViewById<ImageView>(R.id.ivBird).alpha(1f,0f,300)
        findViewById<LinearLayout>(R.id.llContainer).alpha(1f,0f,300)
        // Handler() binds to the calling thread's Looper, so create must be called on a thread
        // that has one, normally the main thread.
        Handler().postDelayed({
            findViewById<LinearLayout>(R.id.llContainer).alpha(0f,1f,300)
        },1000)
        // The rebuild waits 400 ms, longer than the 300 passed to alpha above, so the bird/bat
        // swap happens after that change has run.
        Handler().postDelayed({
            if(day){
                createBird()
            }else{
                createBat()
            }
            findViewById<HYTV>(R.id.tvMsg1).textColor = context.resources.getColor(if (mDay) R.color._FFFFFF else R.color.c_edb9)
            findViewById<HYTV>(R.id.tvMsg2).textColor = context.resources.getColor(if (mDay) R.color._FFFFFF else R.color.c_edb9)
        },400)
        return this
    }

    /**
     * Acts as a toggle: a call while the animation runs stops it. It does nothing before
     * createBird or createBat has set mFrameAnim.
     */
    fun start(){
        mFrameAnim?.let {
            if(!mStart){
                it.start()
                mStart = true
            }else{
                it.stop()
                mStart = false
            }
        }
    }

    /**
     * Unlike start, this always stops the animation and clears mStart.
     */
    fun stop(){
        mFrameAnim?.let {
            it.stop()
            mStart = false
        }
    }

    /**
     * Replaces the whole list, so messages missing from the new list disappear, then renders
     * again.
     */
    fun setMsg(list: List<MsgBean>){
         mMsgList.clear()
         mMsgList.addAll(list)
         setData()
    }

    /**
     * Any msgType 1 message switches to pinned mode: red point, no cycling. Otherwise row 1 alone
     * cycles through every title.
     */
    private fun setData(){
        checkMsg()
        if(mMsgList.isNotEmpty()){
            findViewById<LinearLayout>(R.id.llContainer).show()
        }else{
            findViewById<LinearLayout>(R.id.llContainer).gone()
        }
        if(mMsgList.any { msg-> msg.msgType == 1}){
            findViewById<HYTV>(R.id.tvMsg1).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_red_point,0,0,0)
            // Exactly one pinned message fills one row on bg_main_msg. Two or more show the first
            // in row 1 and the last in row 2 on bg_main_msgs.
            if(mMsgList.filter { msg -> msg.msgType == 1 }.size == 1){
                findViewById<LinearLayout>(R.id.llMsg1).show()
                findViewById<LinearLayout>(R.id.llMsg2).show()
                // The row hidden by the last tap stays hidden, even though both rows were just
                // shown.
                mClickT?.let {
                    it.gone()
                }
                // If row 2 was tapped last, the remaining message moves to row 1. If no row was
                // tapped yet, or row 1 was, it goes to row 2 and row 1 is hidden.
                if(mClickT != null && mClickT != findViewById<LinearLayout>(R.id.llMsg1)){
                    findViewById<LinearLayout>(R.id.llMsg1).show()
                    findViewById<HYTV>(R.id.tvMsg1).text = mMsgList.first { it.msgType == 1 }.articleTitle
                }else{
                    findViewById<LinearLayout>(R.id.llMsg1).gone()
                    findViewById<LinearLayout>(R.id.llMsg2).show()
                    findViewById<HYTV>(R.id.tvMsg2).text = mMsgList.first { it.msgType == 1 }.articleTitle
                }
                findViewById<LinearLayout>(R.id.llContainer).setBackgroundResource(R.mipmap.bg_main_msg)
            }else{
                findViewById<LinearLayout>(R.id.llMsg2).show()
                findViewById<LinearLayout>(R.id.llMsg1).show()
                findViewById<HYTV>(R.id.tvMsg1).text = mMsgList.first { it.msgType == 1 }.articleTitle
                findViewById<HYTV>(R.id.tvMsg2).text = mMsgList.last { it.msgType == 1 }.articleTitle
                findViewById<LinearLayout>(R.id.llContainer).setBackgroundResource(R.mipmap.bg_main_msgs)
            }
        }else if(mMsgList.isNotEmpty()){
            findViewById<LinearLayout>(R.id.llMsg2).gone()
            findViewById<LinearLayout>(R.id.llMsg1).show()
            findViewById<HYTV>(R.id.tvMsg1).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            findViewById<HYTV>(R.id.tvMsg1).text = mMsgList.first().articleTitle
            // Posts only when no chain is running. A chain already running keeps its timing and
            // reads the reset mPosition.
            if(!mRunnableRunning){
                mRunnable?.let {
                    handler?.postDelayed(it,delayTime)
                }
            }
            mRunnableRunning = true
            mPosition = 0
            findViewById<LinearLayout>(R.id.llContainer).setBackgroundResource(R.mipmap.bg_main_msg)
        }
    }

    /**
     * With any msgType 1 message, the tapped row decides which message is consumed and which
     * activity opens. Otherwise the title row 1 currently shows opens AreaDetail.
     */
    private fun changeMsg(t:TextView){
        //改变消息
        if(mMsgList.any { msg -> msg.msgType == 1 }){
            // The list is read now but appended inside the delayed block, so the new id is saved
            // together with the ids cached at tap time.
            val list = getMsgId()
            val bean = CacheBean()
            // Views compare by identity, so this tells which of the two rows was tapped.
            if(t == findViewById<HYTV>(R.id.tvMsg1)){
                val msg = mMsgList.first { it.msgType == 1 }
                // Hiding the row, caching the id and removing the message wait 400 ms. The
                // activity launch below reads the clicked message first, while it is still in the
                // list.
                Handler().postDelayed({
                    findViewById<LinearLayout>(R.id.llMsg1).gone()
                    mClickT = findViewById<LinearLayout>(R.id.llMsg1)
                    bean.id = msg.articleId
                    list.add(bean)
                    val cacheBean = getCacheBean()
                    cacheBean.msgIds=list
                    savedCacheBean(cacheBean)
                    mMsgList.remove(msg)
                },400)
                // tagId 234 opens AnswerActivityV2 and any other tag opens
                // BeautifulPictureActivity1. The shared first timestamp drops a launch within 500
                // ms of the previous launch recorded there.
                if(msg.tagId == 234){
                    if(System.currentTimeMillis()-first>500){
                        first = System.currentTimeMillis()
                        context.startActivity<AnswerActivityV2>()
                    }
                }else{
                    if(System.currentTimeMillis()-first>500){
                        first = System.currentTimeMillis()
                        context.startActivity<BeautifulPictureActivity1>()
                    }
                }
            }else{
                // With exactly one msgType 1 message, row 2 holds that message, so the click
                // records and removes it.
                if(mMsgList.filter { msg -> msg.msgType == 1 }.size == 1){
                    val msg = mMsgList.first { it.msgType == 1 }
                    Handler().postDelayed({
                        findViewById<LinearLayout>(R.id.llMsg2).gone()
                        mClickT = findViewById<LinearLayout>(R.id.llMsg2)
                        bean.id = msg.articleId
                        list.add(bean)
                        val cacheBean = getCacheBean()
                        cacheBean.msgIds=list
                        savedCacheBean(cacheBean)
                        mMsgList.remove(msg)
                    },400)
                    if(msg.tagId == 234){
                        if(System.currentTimeMillis()-first>500){
                            first = System.currentTimeMillis()
                            context.startActivity<AnswerActivityV2>()
                        }
                    }else{
                        if(System.currentTimeMillis()-first>500){
                            first = System.currentTimeMillis()
                            context.startActivity<BeautifulPictureActivity1>()
                        }
                    }
                }else{
                    // With several msgType 1 messages, row 2 shows the last of them, so a row 2
                    // click records and removes that message.
                    val msg = mMsgList.last { it.msgType == 1 }
                    // This branch waits 500 ms instead of 400 ms before hiding row 2.
                    Handler().postDelayed({
                        findViewById<LinearLayout>(R.id.llMsg2).gone()
                        mClickT = findViewById<LinearLayout>(R.id.llMsg2)
                        bean.id = msg.articleId
                        list.add(bean)
                        val cacheBean = getCacheBean()
                        cacheBean.msgIds=list
                        savedCacheBean(cacheBean)
                        mMsgList.remove(msg)
                    },500)
                    if(msg.tagId == 234){
                        if(System.currentTimeMillis()-first>500){
                            first = System.currentTimeMillis()
                            context.startActivity<AnswerActivityV2>()
                        }
                    }else{
                        if(System.currentTimeMillis()-first>500){
                            first = System.currentTimeMillis()
                            context.startActivity<BeautifulPictureActivity1>()
                        }
                    }
                }
            }
            // Runs at once, before the delayed removal above. It therefore renders with the tapped
            // message still in the list and with mClickT as it was before this tap.
            setData()
        }else{
            submitDataAcquisition(context, 2)
            // The extras come from the title row 1 currently shows, found through mPosition.
            val params = arrayOf<Pair<String, Any?>>("id" to mMsgList[mPosition].articleId,"title" to mMsgList[mPosition].articleTitle,"day" to mDay,"location" to mMsgList[mPosition].location)
            if(System.currentTimeMillis()-first>500){
                first = System.currentTimeMillis()
                context.startActivity<AreaDetail>(*params)
            }
        }
    }

    /**
     * Only hides the panel; passing true changes nothing. The panel becomes visible again through
     * setData.
     */
    fun setMsgState(show:Boolean){
        if(!show){
            findViewById<LinearLayout>(R.id.llContainer).gone()
        }
    }
    /**
     * Removes each message whose articleId matches a cached id, scanning the whole list once per
     * id.
     */
    private fun checkMsg(){
        getMsgId().forEach { b->
            mMsgList.removeIf {it.articleId == b.id}
        }

    }

    private fun createBird(){
        // Bird size and right margin differ from the bat's. Each layout param is changed on the
        // existing object.
        findViewById<ImageView>(R.id.ivBird).layoutParams.width = dip2px(62f)
        findViewById<ImageView>(R.id.ivBird).layoutParams.height = dip2px(53f)
        (findViewById<FrameLayout>(R.id.flContainer).layoutParams as RelativeLayout.LayoutParams).topMargin = dip2px(100f)
        (findViewById<FrameLayout>(R.id.flContainer).layoutParams as RelativeLayout.LayoutParams).rightMargin = dip2px(14f)
        mFrameAnim = AnimationDrawable()
        var list = mutableListOf<Drawable>()
        // Frame names get a five-digit suffix: i=5 gives ic_bird_00005 and i=42 gives
        // ic_bird_00042. This padding holds only while i stays below 100.
        for (i in 0..85){
            val av = if (i < 10) "ic_bird_0000" else "ic_bird_000"
            var avatar = av+i
            // getIdentifier returns 0 for a missing name, and getDrawable then throws
            // Resources.NotFoundException, so every name in the range must exist as a mipmap.
            val id = resources.getIdentifier(avatar, "mipmap", "com.talbetia.city.forbiddencity365")
            val picture = resources.getDrawable(id)
            list.add(picture)
        }

        for (d in list) {
            mFrameAnim?.addFrame(d, birdFrameTime.toInt())
        }
        findViewById<ImageView>(R.id.ivBird).background = mFrameAnim
        // Loops until stop, or until a start call toggles it off.
        mFrameAnim?.isOneShot = false
        // Zero duration sets the image straight back, after create's alpha change on it.
        findViewById<ImageView>(R.id.ivBird).alpha(0f,1f,0)
        // The caller has cleared mStart, so this toggle starts the new animation.
        start()
    }
    private fun createBat(){
        findViewById<ImageView>(R.id.ivBird).layoutParams.width = dip2px(55f)
        findViewById<ImageView>(R.id.ivBird).layoutParams.height = dip2px(63f)
        (findViewById<FrameLayout>(R.id.flContainer).layoutParams as RelativeLayout.LayoutParams).topMargin = dip2px(100f)
        (findViewById<FrameLayout>(R.id.flContainer).layoutParams as RelativeLayout.LayoutParams).rightMargin = dip2px(21f)
        mFrameAnim = AnimationDrawable()
        var list = mutableListOf<Drawable>()
        // 55 frames, ic_bat_00000 through ic_bat_00054, at 30 ms each.
        for (i in 0..54){
            val av = if (i < 10) "ic_bat_0000" else "ic_bat_000"
            var avatar = av+i
            val id = resources.getIdentifier(avatar, "mipmap", "com.talbetia.city.forbiddencity365")
            val picture = resources.getDrawable(id)
            list.add(picture)
        }

        for (d in list) {
            mFrameAnim?.addFrame(d, batFrameTime.toInt())
        }
        findViewById<ImageView>(R.id.ivBird).background = mFrameAnim
        mFrameAnim?.isOneShot = false
        findViewById<ImageView>(R.id.ivBird).alpha(0f,1f,0)
        start()
    }

    /**
     * Taps on the animation container run action. Message rows have their own handlers, set in
     * init.
     */
    fun birdClick(action: () -> Unit) {
        findViewById<FrameLayout>(R.id.flContainer).vClick {
            action()
        }
    }
}

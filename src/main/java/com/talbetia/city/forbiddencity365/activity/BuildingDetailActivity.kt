package com.talbetia.city.forbiddencity365.activity

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.adapter.BeautifulPictureAdapter
import com.talbetia.city.forbiddencity365.base.App
import com.talbetia.city.forbiddencity365.base.BaseActivity
import com.talbetia.city.forbiddencity365.bean.AnswerBean
import com.talbetia.city.forbiddencity365.bean.ArticleBean
import com.talbetia.city.forbiddencity365.bean.BeautifulBean
import com.talbetia.city.forbiddencity365.bean.SearchBean
import com.talbetia.city.forbiddencity365.databinding.ActivityBuildingDetailBinding
import com.talbetia.city.forbiddencity365.manager.collectBuilding
import com.talbetia.city.forbiddencity365.manager.createBadgeToast
import com.talbetia.city.forbiddencity365.manager.login
import com.talbetia.city.forbiddencity365.manager.roadImg1
import com.talbetia.city.forbiddencity365.manager.submitDataAcquisition
import com.talbetia.city.forbiddencity365.manager.toLocalBrowser
import com.talbetia.city.forbiddencity365.okgo.CallBack
import com.talbetia.city.forbiddencity365.okgo.Post
import com.talbetia.city.forbiddencity365.util.dip2px
import com.talbetia.city.forbiddencity365.util.first
import com.talbetia.city.forbiddencity365.util.getBitmap
import com.talbetia.city.forbiddencity365.util.gson
import com.talbetia.city.forbiddencity365.util.getImageFromAssets
import com.talbetia.city.forbiddencity365.util.getScreenArray
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.td
import com.talbetia.city.forbiddencity365.util.unSelect
import com.talbetia.city.forbiddencity365.util.vClick
import com.talbetia.city.forbiddencity365.widget.AreaTitleView
import com.talbetia.city.forbiddencity365.widget.ShareView
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchAnswerCard
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchArticleCard
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBeautifulCard
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.jetbrains.anko.internals.AnkoInternals

class BuildingDetailActivity : BaseActivity<ActivityBuildingDetailBinding>(){
    override fun layoutId(): View {
        // binding is assigned here, before init and click use it.
        binding=ActivityBuildingDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    var houseId=0
    private var mShareView: ShareView? = null
    val allBeautifulList= mutableListOf<BeautifulBean>()
    val allAnswerList= mutableListOf<AnswerBean>()
    val allArticleList= mutableListOf<ArticleBean>()


    private var keyword=""
    private var qjUrl=""
    var houseName=""
    override fun init() {
        dark()
        binding.tvContent.typeface= App.instance.fzFace
        binding.title.line.show()
        binding.title.setBackRes(R.mipmap.ic_back)
        val areaTitleView=AreaTitleView(this)
        binding.title.addMidView(areaTitleView)
        // The building id comes from "intentParam1"; 0 when absent.
        houseId=intent.getIntExtra("intentParam1",0)
        getDetail(houseId){
            houseName=it.houseName
            // The area title is filled only when a road entry matches the area name; otherwise it
            // stays empty.
            if (roadImg1.any {bean->bean.roadName==it.areaName  }){
                val roadImgDtoRoad = roadImg1.first { it1 -> it1.roadName==it.areaName }
                areaTitleView.setData(roadImgDtoRoad.roadIcon.getImageFromAssets(),it.houseName)
            }
            setData(it)
            // share text is only the first paragraph of the intro
            val desc = if (it.houseIntro2.isNotEmpty() && it.houseIntro2.contains("\n")){
                it.houseIntro2.split("\n")[0]
            }else it.houseIntro2
            initShare(it.houseName,desc,"https://images.example${it.houseImage}")
        }
        isCollect(houseId){

        }

            binding.sac.setTip("相关文章")
            binding.sanc.setTip("相关答题")
            binding.sbc.setTip("相关美图")
    }

    override fun click() {
        binding.title.back.vClick {
            finish()
        }
        binding.tv360.vClick {
            if (qjUrl.isNotEmpty()){
                toLocalBrowser(qjUrl,houseId,houseName)
            }
        }
        // 500 ms guard against repeated taps
        binding.sanc.clickMore {
            // first is shared by all three cards, so one tap blocks the others for 500 ms too.
            // Only intentParam2 differs between them: 3, 2 or 4.
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, SearchAllActivity::class.java,
                    arrayOf("intentType" to "intentType_searchKey", "intentParam1" to keyword, "intentParam2" to 3))
            }
        }
        binding.sbc.clickMore {
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, SearchAllActivity::class.java,
                    arrayOf("intentType" to "intentType_searchKey", "intentParam1" to keyword, "intentParam2" to 2))
            }
        }
        binding.sac.clickMore {
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this, SearchAllActivity::class.java,
                    arrayOf("intentType" to "intentType_searchKey", "intentParam1" to keyword, "intentParam2" to 4))
            }
        }
        binding.ivCollect.vClick {
            login {

                // The state is fetched again before toggling, so the toggle follows the server
                // rather than the icon.
                isCollect(houseId){isCollect->
                    collectBuilding(houseId,isCollect){
                        // isCollect is the state before the toggle: true means the building was
                        // just uncollected.
                        if (isCollect){
                            binding.ivCollect.unSelect()
                        }else{
                            it.medalList?.let { medalList ->
                                createBadgeToast(this,medalList)
                            }
                            submitDataAcquisition(49,houseId,houseName)
                            binding.ivCollect.isSelected =true
                            binding.ivCollectTip.show()
                            // The tip is shown for one second after collecting.
                            Handler().postDelayed({
                                binding.ivCollectTip.gone()
                            },1000)
                        }
                    }
                }
            }
        }

        binding.ivShare.vClick {
            mShareView?.addSelf2View()
        }
    }

    private fun initShare(title:String,desc:String,imgUrl:String){
        mShareView = ShareView(this)
        mShareView?.apply {
            setImageUrl(imgUrl)  //图片地址
            setDescContent(desc)//描述
            setDescTitle(title)
            setUrl("https://share.example/zjcHouseShare.html?building_id=$houseId")
        }
    }

    fun isCollect(id:Int,action:(isCollect:Boolean) -> Unit){
        // Id 0 is the intent default. No request is made and action is never called, so the
        // collect toggle does nothing.
        if (id==0){
            return
        }
        Post.get("https://api.example/zjcYardHouseCollect/isCollect?",
            hashMapOf("houseId" to id.toString()),
            object :  CallBack<SearchBean>(){
                override fun success(data: SearchBean?) {
                    if (data!=null){
                        action(data.isCollect==1)
                        // The icon always mirrors the server state, whichever caller asked.
                        binding.ivCollect.isSelected=data.isCollect==1
                    }

                }

                override fun fail(error: String) {
                    error.td()

                }
            })
    }

    private fun getDetail(houseId:Int,action:(SearchBean) -> Unit){
        Post.get("https://api.example/zjcyardhouse/${houseId}",  hashMapOf(),
            object :  CallBack<SearchBean>(){
                override fun success(data: SearchBean?) {
                    if (data!=null){
                        action(data)
                    }

                }

                override fun fail(error: String) {
                    error.td()

                }
            })
    }
    private fun getPicInfo(url:String,action: (width:Int,height:Int) -> Unit){
        OkGo.get<String>("$url?x-oss-process=image/info").execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                val result = response?.body()
                val ossInfo = gson.fromJson(result, BeautifulPictureAdapter.OSSINFO::class.java)
                if (ossInfo == null) return
                // A missing width field gives 0, which also selects the 16:9 fallback. An empty
                // value uses the screen width instead.
                var width = ossInfo.imageWidth?.let {
                    val value = it.value
                    if (value.isNullOrEmpty()) {
                        getScreenArray()[0]
                    } else {
                        value.toInt()
                    }
                } ?: 0
                var height = ossInfo.imageHeight?.let {
                    val value = it.value
                    if (value.isNullOrEmpty()) {
                        getScreenArray()[1]
                    } else {
                        value.toInt()
                    }
                } ?: 0
                action(width,height)
            }

            override fun onError(response: Response<String>?) {
                // 0,0 makes setData fall back to the 16:9 height.
                action(0,0)
            }
        })
    }

    private fun setData(data:SearchBean){
        "https://images.example${data.houseImage}".getBitmap {
            getPicInfo("https://images.example${data.houseImage}"){w,h->
                (binding.llPic.layoutParams as FrameLayout.LayoutParams).apply {
                    // Height follows the image aspect over the screen width minus 30 dp. For
                    // example, with a 1080 px screen and 30 dp = 90 px, the width is 990, so an
                    // 800x600 image gives 990*600/800 = 742. Without a size it falls back to 16:9,
                    // which is 556.
                    height=if (  w!=0&&h!=0){
                        ((getScreenArray()[0]-30f.dip2px()).toFloat()*h/w).toInt()
                    }else{
                        ((getScreenArray()[0]-30f.dip2px()).toFloat()*9/16).toInt()
                    }
                }
                binding.ivPic.setImageBitmap(it)
            }
        }

        // The 360 button is hidden when there is no URL, and the click handler checks qjUrl again
        // as well.
        if (data.qjUrl.isNotEmpty()){
            binding.flBtnContainer.show()
            qjUrl=data.qjUrl
        }else{
            binding.flBtnContainer.gone()
        }
        // Single line breaks are doubled so paragraphs are separated by a blank line, e.g. "a\nb"
        // becomes "a\n\nb".
        val content=if (data.houseIntro2.contains("\n")){
            data.houseIntro2.split("\n").joinToString (separator = "\n\n"){
                it
            }
        }else{
            data.houseIntro2
        }
        binding.tvContent.text=content
        // keyword must be set before getALl, which returns early when it is empty.
        keyword=data.houseName
        getALl()
    }
    private fun getALl(){
        if (keyword.isEmpty()){
            return
        }
        // The three searches run one after another, not in parallel, and the lists are replaced
        // only once all three have answered. A failed request passes an empty list so the chain
        // goes on, but a success with null data or null records never calls its action, and the
        // chain stops there.
        getBeautifulList {b->
            getAnswerList {a->
                getArticleList {ar->
                   allBeautifulList.clear()
                    allAnswerList.clear()
                    allArticleList.clear()
                    allBeautifulList.addAll(b)
                    allAnswerList.addAll(a)
                    allArticleList.addAll(ar)
                    setAll()
                }
            }
        }
    }
    private fun getBeautifulList(action: (List<BeautifulBean>) -> Unit){
        // The loading view is added once here and removed in every callback of the three requests.
        loading.addSelf2View()
        val map = hashMapOf<String,String>()
        // First page only, 10 items, filtered by the building name.
        map["showInList"]="0"
        map["size"]="10"
        map["current"]="1"
        map["keywords"]=keyword
        Post.get( "https://api.example/zjcPhoto/page?",
            map,
            object : CallBack<BeautifulBean>() {
                override fun success(data: BeautifulBean?) {
                    loading.removeSelf()
                    if (data!=null){
                        data.records?.let { action(it) }
                    }

                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    action(mutableListOf())
                }
            })
    }
    private fun getAnswerList(action: (List<AnswerBean>) -> Unit){
        Post.get( "https://api.example/zjctopic/search?",
            hashMapOf( "size" to "10","current" to "1","keywords" to keyword),
            object : CallBack<List<AnswerBean>>() {
                override fun success(data: List<AnswerBean>?) {
                    loading.removeSelf()
                    if (data!=null){
                            action(data)
                    }

                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    action(mutableListOf())
                }
            })
    }

    fun getArticleList(action: (List<ArticleBean>) -> Unit){
        Post.get( "https://api.example/zjcarticle/search?",
            hashMapOf( "size" to "10","current" to "1","keywords" to keyword),
            object : CallBack<ArticleBean>() {
                override fun success(data: ArticleBean?) {
                    loading.removeSelf()
                    if (data!=null){
                        data.records?.let { action(it) }
                    }

                }

                override fun fail(error: String) {
                    loading.removeSelf()
                    error.td()
                    action(mutableListOf())
                }
            })
    }
    fun setAll(){
        // With all three empty the whole container is hidden. Otherwise at least one card is added
        // to allChild, so last() below always has an element.
        if (allBeautifulList.isEmpty()&&allAnswerList.isEmpty()&&allArticleList.isEmpty()){
            binding.llCardContainer.gone()
        }else{
            val allChild= mutableListOf<View>()
            binding.llCardContainer.show()
            if (allArticleList.isNotEmpty()){
                allChild.add(binding.sac)
                binding.sac.show()
                // Only the first three articles are shown, out of up to 10 fetched.
                binding.sac.setData(allArticleList.take(3).toMutableList())
            }else{
                binding.sac.gone()
            }
            if (allAnswerList.isNotEmpty()){
                // The answer card gets only a count and the keyword, not the items. The count is
                // at most 10 because the request asks for size 10.
                val answerBean = AnswerBean()
                answerBean.answerCount=allAnswerList.size
                answerBean.keyword=keyword
                allChild.add(binding.sanc)
                binding.sanc.show()
                binding.sanc.setData(answerBean)
            }else{
                binding.sanc.gone()
            }
            if (allBeautifulList.isNotEmpty()){
                allChild.add(binding.sbc)
                binding.sbc.show()
                binding.sbc.setData(allBeautifulList)
            }else{
                binding.sbc.gone()
            }
            // the last visible card hides its divider
            when(val a=allChild.last()){
                is SearchBeautifulCard -> a.hideLine()
                is SearchAnswerCard -> a.hideLine()
                is SearchArticleCard -> a.hideLine()
            }
        }

    }
}

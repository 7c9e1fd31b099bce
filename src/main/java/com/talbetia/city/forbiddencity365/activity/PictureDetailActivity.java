/*
 * Shows a swipeable full-screen gallery of photo records passed in by the launching intent, with
 * the current photo's address, photographer, area icon and collected state laid over it. onCreate
 * fills pictureListAll and points the Banner at the given index. The page listener then copies the
 * selected record into the shared fields photoUrl, photoAddress, photoGrapherName and position,
 * which the download, share and collect clicks read. When the user settles on index 0,
 * handlePicture fetches another page of records and puts it in front of the list. Collecting or
 * uncollecting updates the record, a preference store and an EventBus CollectionEvent together,
 * and search mode (areaId "-2") returns to the search screen on back.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetia.city.forbiddencity365.base.App;
import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.adapter.ImageAdapter;
import com.ly.common.base.BaseActivity;
import com.talbetia.city.forbiddencity365.bean.PictureListBean;
import com.talbetia.city.forbiddencity365.bean.PictureSearchTypeBean;
import com.talbetia.city.forbiddencity365.event.CollectionEvent;
import com.talbetia.city.forbiddencity365.okgo.Post;
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient;
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil;
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle;
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener;
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest;
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams;
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil;
import com.talbetia.city.forbiddencity365.utils.CommonHelpKt;
import com.talbetia.city.forbiddencity365.utils.SaveDateUtils;
import com.talbetia.city.forbiddencity365.widgets.BaseTitle;
import com.talbetia.city.forbiddencity365.widgets.CollectionDialog;
import com.talbetia.city.forbiddencity365.widgets.MyProgressDialog;
import com.talbetia.city.forbiddencity365.widgets.font.HYTV;
import com.talbetia.city.forbiddencity365.widgets.mainVP.CommonCodeKt;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that one onClick serves both the ButterKnife-bound download
 * and share buttons and the collection icon, which is wired by hand in initView.
 */
public class PictureDetailActivity extends BaseActivity implements View.OnClickListener {
    private BaseTitle bt;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_photoAddress)
    HYTV tvPhotoAddress;
    @BindView(R.id.tv_photographerName)
    HYTV tvPhotographerName;
    /**
     * Index of the shown page, kept as a string and parsed with Integer.valueOf wherever the list
     * is read, so it must stay within pictureListAll's bounds.
     */
    private String position = null;
    private ImageView image_collection;
    private ImageView image_address;
    private ImageAdapter adapter;
    /**
     * Set when the shown page is index 0; the next idle scroll state consumes it and fetches one
     * more page, so each arrival at the front loads only once.
     */
    private boolean isFirst = false;
    private String photoUrl = null;
    private String photoAddress;
    private String photoGrapherName;
    /**
     * Backing list of the Banner adapter; new pages are prepended to it, and outside search mode
     * it ends with a null entry that forms an extra last page.
     */
    private ArrayList<PictureListBean.DataBean.RecordsBean> pictureListAll = new ArrayList<>();
    /**
     * Scratch copy used only by handlePicture to keep the old items while the new page is put in
     * front.
     */
    private ArrayList<PictureListBean.DataBean.RecordsBean> pictureList = new ArrayList<>();
    /**
     * page is the page number sent as "current"; it starts at 1 and grows by one after each
     * successful fetch, while size stays at 10.
     */
    int page = 1, size = 10;
    /**
     * Both default to "0" and are replaced from the intent; "-2" marks search mode, and "-1" in
     * either one stops the extra fetch.
     */
    private String areaId = "0";
    private String season = "0";
    private MyProgressDialog progressDialog;
    private RelativeLayout rl_photoAddress;
    private String areaName;
    /**
     * Checked by roadAnim to skip the animation; in this class only the delayed message writes it,
     * setting it to false.
     */
    private boolean changePage = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is sent by roadAnim five seconds after a page change and runs alpha120 on
            // the address panel for 500 ms.
            if (msg.what == 1) {
                CommonHelpKt.alpha120(rl_photoAddress, 500);
                changePage = false;
            }
        }
    };
    @BindView(R.id.flCover)
    FrameLayout flCover;
    private ImageView ivSaveTip;
    private String key;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_picture_detail_acticity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadBoolean(false);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        // Reports code 14 on open; reStart sends the same code again.
        CommonCodeKt.submitDataAcquisition(PictureDetailActivity.this, 14);
        bt = findViewById(R.id.base);
        bt.setBackRes(R.mipmap.back_1);
        // The title back button and onBackPressed follow the same rule: in search mode they reopen
        // PictureSearchItemActivity with the saved key before finishing.
        CommonHelpKt.vClick(bt.getBack(), v -> {
            if (areaId.equals("-2")) {
                Intent intent = new Intent();
                intent.setClass(PictureDetailActivity.this, PictureSearchItemActivity.class);
                intent.putExtra("key", key);
                intent.putExtra("areaId", "-2");
                startActivity(intent);
            }
            finish();
            return null;
        });
        initView();
        progressDialog = new MyProgressDialog(this, R.style.dialog, R.drawable.loading);
        // position, areaId and season are read only when the launching screen passed pictureList.
        if (getIntent().getParcelableArrayListExtra("pictureList") != null) {
            pictureListAll.addAll(getIntent().getParcelableArrayListExtra("pictureList"));
            Log.e("00000", pictureListAll.size() + "");
            position = getIntent().getStringExtra("position");
            // Opening on the first item arms isFirst, so the first idle scroll state loads the
            // next page.
            if (position.equals("0"))
                isFirst = true;
            areaId = getIntent().getStringExtra("areaId");
            if (areaId.equals("-2")) { //搜索
                key = getIntent().getStringExtra("key");
            }
            season = getIntent().getStringExtra("season");
            // A null record at the start index returns from onCreate before the adapter and banner
            // are set up.
            PictureListBean.DataBean.RecordsBean recordsBean = pictureListAll.get(Integer.valueOf(position));
            if (recordsBean == null)
                return;
            photoUrl = recordsBean.getPhotoUrl();
            photoAddress = recordsBean.getPhotoAddress();
            photoGrapherName = recordsBean.getPhotoGrapherName();
            tvPhotoAddress.setText(photoAddress);
            roadAnim();
            tvPhotographerName.setText(photoGrapherName);
            areaName = recordsBean.getAreaName();
            // Each of eight fixed area names picks its own area icon; an empty or unmatched name
            // leaves the icon unchanged.
            if (!TextUtils.isEmpty(areaName)) {
                if (areaName.equals("内廷中路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.neitingzhonglu_1));
                } else if (areaName.equals("内廷外西路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.neitingwaixilu_1));
                } else if (areaName.equals("内廷西路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.neitingxilu_1));
                } else if (areaName.equals("内廷东路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.neitingdonglu_1));
                } else if (areaName.equals("内廷外东路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.neitingwaidonglu_1));
                } else if (areaName.equals("外朝东路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.waichaodonglu_1));
                } else if (areaName.equals("外朝西路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.waichaoxilu_1));
                } else if (areaName.equals("外朝中路")) {
                    image_address.setBackground(getResources().getDrawable(R.mipmap.waichaozhonglu_1));
                }
            }
            // A collection value of 0 shows the uncollected icon; any other value shows the
            // collected one.
            if (recordsBean.getCollection() == 0) {
                image_collection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_5));
            } else { //已收藏
                image_collection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_6));
            }
        }
        // Outside search mode a null entry is appended as an extra last page; onPageSelected hides
        // the cover on it, and the collect click ignores it.
        if (!areaId.equals("-2"))
            pictureListAll.add(null);
        adapter = new ImageAdapter(App.mAppContext, pictureListAll);
        // The adapter is set before setCurrentItem jumps to the opening index without animation;
        // auto loop is off, so paging stops at both ends of the list.
        banner.setAdapter(adapter, false)
                .setCurrentItem(Integer.valueOf(position), false)
                .isAutoLoop(false)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setOnBannerListener((data, position) -> {
                    LogUtils.d("banner000 position：" + position);
                    // Tapping a picture toggles the cover layer flCover between visible and gone.
                    if (flCover.getVisibility() == View.VISIBLE)
                        flCover.setVisibility(View.GONE);
                    else
                        flCover.setVisibility(View.VISIBLE);
                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.d("banner111 position：" + position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("banner222 position：" + position);
                // Copies the selected index into the shared position field read by onClick and
                // handlePicture; the lambda parameter shadows that field, hence the qualified
                // name.
                PictureDetailActivity.this.position = String.valueOf(position);
                if (PictureDetailActivity.this.position.equals("0"))
                    isFirst = true;
                PictureListBean.DataBean.RecordsBean recordsBean = pictureListAll.get(Integer.valueOf(PictureDetailActivity.this.position));
                // On the trailing null page the overlay is hidden and the previous photo's fields
                // are kept, so share and download still refer to the last real photo.
                if (recordsBean == null) {
                    flCover.setVisibility(View.GONE);
                    return;
                }
                flCover.setVisibility(View.VISIBLE);
                photoUrl = recordsBean.getPhotoUrl();
                photoAddress = recordsBean.getPhotoAddress();
                photoGrapherName = recordsBean.getPhotoGrapherName();
                tvPhotoAddress.setText(photoAddress);
                roadAnim();
                tvPhotographerName.setText(photoGrapherName);
                areaName = recordsBean.getAreaName();
                if (!TextUtils.isEmpty(areaName)) {
                    if (areaName.equals("内廷中路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.neitingzhonglu_1));
                    } else if (areaName.equals("内廷外西路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.neitingwaixilu_1));
                    } else if (areaName.equals("内廷西路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.neitingxilu_1));
                    } else if (areaName.equals("内廷东路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.neitingdonglu_1));
                    } else if (areaName.equals("内廷外东路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.neitingwaidonglu_1));
                    } else if (areaName.equals("外朝东路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.waichaodonglu_1));
                    } else if (areaName.equals("外朝西路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.waichaoxilu_1));
                    } else if (areaName.equals("外朝中路")) {
                        image_address.setBackground(getResources().getDrawable(R.mipmap.waichaozhonglu_1));
                    }
                }
                if (recordsBean.getCollection() == 0) {
                    image_collection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_5));
                } else { //已收藏
                    image_collection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_6));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.d("banner333 state：" + state);
                LogUtils.d("banner333 position：" + position);
                // Waiting for SCROLL_STATE_IDLE starts the fetch only after the swipe has settled
                // on index 0, not while the pager is still moving.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (isFirst) {
                        isFirst = false;
                        // A "-1" areaId or season disables paging; isFirst is still cleared, but
                        // no request is made.
                        if (!areaId.equals("-1") && !season.equals("-1")){
                            handlePicture();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void reStart() {
        CommonCodeKt.submitDataAcquisition(PictureDetailActivity.this, 14);
    }

    @Override
    public void onBackPressed() {
        if (areaId.equals("-2")) {
            Intent intent = new Intent();
            intent.setClass(PictureDetailActivity.this, PictureSearchItemActivity.class);
            intent.putExtra("key", key);
            intent.putExtra("areaId", "-2");
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so that it is not left showing over the destroyed activity.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Only download and share are bound here; image_collection reaches this method through
     * setOnClickListener in initView.
     */
    @OnClick({R.id.image_download, R.id.image_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.image_download:
            // Android 11+ needs all-files access before saving to the public downloads folder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // In this branch the user is sent to the all-files-access settings screen with
                // request code 1024, and nothing is downloaded; the button must be pressed again
                // after access is granted.
                Intent settingsIntent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(settingsIntent, 1024);
            } else {
                // On older versions the download starts only after WRITE_EXTERNAL_STORAGE is
                // granted; a denial does nothing.
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // Fetches the current photoUrl, appended to the image base address, into
                        // Downloads/picture/ under the current millisecond count plus ".jpg", so
                        // repeated saves get distinct file names.
                        OkGo.<File>get(Post.INSTANCE.getImgBase() + photoUrl)
                                .execute(new FileCallback(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                        + "/picture/", System.currentTimeMillis() + ".jpg") {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        // On success the save tip is shown and the saved file's
                                        // absolute path goes to refreshGallery.
                                        if (response != null) {
                                            toastDownload();
                                            CommonHelpKt.refreshGallery(response.body().getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void downloadProgress(Progress progress) {
                                        CommonHelpKt.p("---------" + progress.currentSize);
                                    }
                                });
                    }

                    @Override
                    public void permissionDenied(String[] permission) {

                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
            break;
        case R.id.image_share:
            Intent intent = new Intent(this, PictureShareActivity.class);
            intent.putExtra("photoUrl", photoUrl);
            intent.putExtra("photoGrapherName", photoGrapherName);
            intent.putExtra("photoAddress", photoAddress);
            startActivity(intent);
            break;
        case R.id.image_collection:
            // The trailing null page has no record to collect, so the click is ignored there.
            if (pictureListAll.get(Integer.valueOf(position)) == null)
                break;
            // A value of 1 means collected: clearing it removes the entry stored under the
            // photoId, shows the uncollected icon and posts the id with false on the default
            // EventBus.
            if (pictureListAll.get(Integer.valueOf(position)).getCollection() == 1) { //取消收藏
                pictureListAll.get(Integer.valueOf(position)).setCollection(0);
                SaveDateUtils.deleteInfoFromPreference(PictureDetailActivity.this, pictureListAll.get(Integer.valueOf(position)).getPhotoId() + "");
                image_collection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_5));
                EventBus.getDefault().post(new CollectionEvent(pictureListAll.get(Integer.valueOf(position)).getPhotoId() + "", false));
            } else { //收藏
                // Collecting reports code 15 with the address text, then stores the id, URL,
                // photographer and address, shows the confirmation dialog, swaps the icon and
                // posts the id with true.
                CommonCodeKt.submitDataAcquisition(PictureDetailActivity.this, 15, tvPhotoAddress.getText().toString());
                pictureListAll.get(Integer.valueOf(position)).setCollection(1);
                SaveDateUtils.setInfoFromPreference(PictureDetailActivity.this, pictureListAll.get(Integer.valueOf(position)).getPhotoId() + "",
                        pictureListAll.get(Integer.valueOf(position)).getPhotoUrl(),
                        pictureListAll.get(Integer.valueOf(position)).getPhotoGrapherName(),
                        pictureListAll.get(Integer.valueOf(position)).getPhotoAddress());
                collectionDialog();
                image_collection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_6));
                EventBus.getDefault().post(new CollectionEvent(pictureListAll.get(Integer.valueOf(position)).getPhotoId() + "", true));
            }
            break;
        }
    }

    /**
     * Shows ivSaveTip and hides it again 2000 ms later through a new Handler on the calling
     * thread's looper.
     */
    private void toastDownload() {
        ivSaveTip.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivSaveTip.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Shows a CollectionDialog and dismisses it when a CountDownTimer of 1000 ms with a 1000 ms
     * interval finishes, so the dialog stays up about one second; onTick is empty.
     */
    private void collectionDialog() {
        CollectionDialog collectionDialog = new CollectionDialog(this);
        collectionDialog.show();
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                collectionDialog.dismiss();
            }
        };
        countDownTimer.start();
    }

    /**
     * Looks up the views that ButterKnife does not bind; it must run before onCreate sets their
     * backgrounds.
     */
    private void initView() {
        image_collection = findViewById(R.id.image_collection);
        image_collection.setOnClickListener(this);
        image_address = findViewById(R.id.image_address);
        rl_photoAddress = findViewById(R.id.rl_photoAddress);
        ivSaveTip = findViewById(R.id.ivSaveTip);
    }

    /**
     * Requests page number page with size 10 for the current areaId and season; the progress
     * dialog shown here is hidden by either callback.
     */
    private void handlePicture() {
        progressDialog.show();
        RequestParams params = new RequestParams();
        params.put("current", page + "");
        params.put("size", size + "");
        params.put("terminalType", "1");
        params.put("areaId", areaId);
        params.put("season", season);

        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.getMTList(), params, getRequestHeader()),
                new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        progressDialog.hide();
                        PictureListBean pictureListBean = new Gson().fromJson(responseObj.toString(), PictureListBean.class);
                        // A non-zero code, null data or an empty record list leaves the list, page
                        // and banner untouched.
                        if (pictureListBean.getCode() == 0) {
                            if (pictureListBean.getData() == null)
                                return;
                            if (pictureListBean.getData().getRecords().size() <= 0)
                                return;
                            // Marks as collected each fetched record whose photoId matches the id
                            // of a stored preference entry, so locally collected photos get the
                            // right icon.
                            if (SaveDateUtils.getInfoFromPreference(PictureDetailActivity.this) != null
                                    && SaveDateUtils.getInfoFromPreference(PictureDetailActivity.this).size() > 0) {
                                for (PictureSearchTypeBean pictureSearchTypeBean : SaveDateUtils.getInfoFromPreference(PictureDetailActivity.this)) {
                                    for (PictureListBean.DataBean.RecordsBean recordsBean : pictureListBean.getData().getRecords()) {
                                        if (pictureSearchTypeBean.getNameValuePairs() != null && pictureSearchTypeBean.getNameValuePairs().getId() != null)
                                            if (pictureSearchTypeBean.getNameValuePairs().getId().equals(String.valueOf(recordsBean.getPhotoId()))) {
                                                recordsBean.setCollection(1);
                                            }
                                    }
                                }
                            }
                            // Prepends the new page: the old items, including any trailing null,
                            // are saved to pictureList, the new records go first, and the old
                            // items are appended after them.
                            pictureList.clear();
                            pictureList.addAll(pictureListAll);
                            pictureListAll.clear();
                            pictureListAll.addAll(pictureListBean.getData().getRecords());
                            pictureListAll.addAll(pictureList);
                            page++;
                            adapter.notifyDataSetChanged();
                            // Jumps to the last new record, just before the photo the user was on.
                            // With 10 new records on a list of 11, the list grows to 21 and the
                            // banner lands on index 9 without animation, one page before the old
                            // first photo, now at index 10.
                            position = String.valueOf(pictureListBean.getData().getRecords().size() - 1);
                            banner.setCurrentItem(Integer.valueOf(position), false);
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        progressDialog.hide();
                        Log.e("00000", "onFailure");
                    }
                }));
    }

    private void roadAnim() {
        // Cancels any pending message 1, so each page change restarts the five-second countdown
        // instead of letting an earlier one fire early; while changePage is true, no animation is
        // run.
        handler.removeMessages(1);
        if (changePage)
            return;
        CommonHelpKt.alpha021(rl_photoAddress, 200);
        CommonHelpKt.bt(rl_photoAddress, 200, 0f, 50f, 0f);
        // Five seconds after the latest page change, the handler runs alpha120 on the panel and
        // sets changePage to false.
        handler.sendEmptyMessageDelayed(1, 5000);
    }
}

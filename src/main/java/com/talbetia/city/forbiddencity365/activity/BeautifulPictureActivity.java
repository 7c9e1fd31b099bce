/*
 * Shows a paged, two-column staggered grid of pictures that can be filtered by area or by season,
 * and lets the user mark pictures as collected. handlePicture fetches one page using the shared
 * fields page, size, areaId and season, then appends the parsed records to the adapter. Filter
 * taps reset page to 1, clear the list and refetch. Load-more increments page and fetches again.
 * Collection changes are saved to preferences and broadcast as a CollectionEvent through EventBus,
 * and onMessageEvent applies every such event, including this screen's own, to the matching rows.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.adapter.PictureListAdapter;
import com.ly.common.base.BaseActivity;
import com.talbetia.city.forbiddencity365.bean.PictureListBean;
import com.talbetia.city.forbiddencity365.bean.PictureSearchTypeBean;
import com.talbetia.city.forbiddencity365.event.CollectionEvent;
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient;
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil;
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle;
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener;
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest;
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams;
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil;
import com.talbetia.city.forbiddencity365.utils.LogUtils;
import com.talbetia.city.forbiddencity365.utils.SaveDateUtils;
import com.talbetia.city.forbiddencity365.widgets.CollectionDialog;
import com.talbetia.city.forbiddencity365.widgets.MyProgressDialog;
import com.talbetia.city.forbiddencity365.widgets.font.HYTV;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautifulPictureActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_all)
    HYTV tvAll;
    @BindView(R.id.ll_season)
    LinearLayout llSeason;
    @BindView(R.id.tv_season)
    HYTV tvSeason;
    @BindView(R.id.image_season)
    ImageView imageSeason;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_area)
    HYTV tvArea;
    @BindView(R.id.image_area)
    ImageView imageArea;
    @BindView(R.id.location_view)
    View locationView;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.s_refresh)
    SmartRefreshLayout sRefresh;
    @BindView(R.id.location_view1)
    View locationView1;

    /**
     * Built over allPictureList. The child-click handler and onMessageEvent both index
     * allPictureList by adapter position, so they rely on that list matching the adapter's rows.
     */
    private PictureListAdapter adapter;
    /**
     * popupWindow holds the area chooser and popupWindow1 the season chooser. Each is rebuilt
     * every time its filter button is tapped.
     */
    private PopupWindow popupWindow, popupWindow1;
    private HYTV tvOutSide, tvWithin;
    private HYTV tvSpring, tvSummer, tvAutumn, tvWinter;
    /**
     * Window width in pixels, read once in onCreate. Both popups are a quarter of this width, for
     * example 1080 gives 270.
     */
    private int screenWidth;
    private MyProgressDialog progressDialog;
    /**
     * Rows currently on screen, in load order. Filter changes clear it, and its reversed copy is
     * handed to the detail screen.
     */
    private ArrayList<PictureListBean.DataBean.RecordsBean> allPictureList;
    /**
     * One-based page number sent as "current". Load-more increments it, every filter tap resets it
     * to 1, and a failed request steps it back by one as long as it stays at least 1.
     */
    int page = 1;
    int size = 10;
    /**
     * Query filters sent with every request. The tv_all button sets both to "0", the two area
     * options set areaId to "1" or "2", and the four season options set season to "1" through "4".
     * Choosing one filter resets the other to "0".
     */
    private String areaId = "0", season = "0";
    /**
     * Fallback row heights used to size the popups until the global-layout listeners measure a
     * real row. A listener only fires after its popup is laid out, so the first popup of each kind
     * is sized from 125, for example 125 * 2 + 2 = 252 pixels for the area popup.
     */
    private int areaHeight = 125, seasonHeight = 125;


    /**
     * Copies the list and reverses the copy, so the caller's list keeps its order. An empty list
     * yields an empty copy. For [a, b, c] the result is [c, b, a].
     */
    public static <T> ArrayList<T> reverseList(ArrayList<T> list) {
        ArrayList<T> newList = new ArrayList<T>(list);
        Collections.reverse(newList);
        return newList;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_beautiful_picture;
    }

    private ImageView image_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadBoolean(false);
        // Binds the @BindView fields and the @OnClick handler. It must run before any bound view
        // such as rvPicture or sRefresh is touched below.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives
        // collection events while this activity exists.
        EventBus.getDefault().register(this);
        dark();
        // Created before handlePicture is first called, because handlePicture shows this dialog
        // unconditionally.
        progressDialog = new MyProgressDialog(BeautifulPictureActivity.this, R.style.dialog, R.drawable.loading);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;


        allPictureList = new ArrayList<>();
        rvPicture.setHasFixedSize(true);
        ((DefaultItemAnimator) rvPicture.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rvPicture.getItemAnimator()).setSupportsChangeAnimations(false);
        // Together with the disabled change animations above, this makes notifyItemChanged from
        // onMessageEvent rebind the cell immediately, without an animated cross-fade.
        rvPicture.getItemAnimator().setChangeDuration(0);
        // Two vertical spans. GAP_HANDLING_NONE stops the manager from moving items between spans
        // on its own, so the scroll listener below re-runs span assignment itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvPicture.setLayoutManager(layoutManager);
        rvPicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // One slot per span, because the grid has two columns. Each slot receives the
                // first fully visible item position in that column.
                int[] firstPosition = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstPosition);
                // When scrolling stops and the first fully visible item in either column is
                // position 1, span assignments are recomputed so the columns near the top are laid
                // out again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPosition[0] == 1 || firstPosition[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes span assignments on every scroll step, not only when scrolling stops.
                layoutManager.invalidateSpanAssignments();
            }
        });


        adapter = new PictureListAdapter(R.layout.item_rv_picture_list, allPictureList);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the list reversed, so the tapped index is mirrored to
                // match. With 10 items, a tap on position 2 sends "7", and index 7 of the reversed
                // copy is the same picture. The position travels as a String, and the current
                // filters go with it.
                if (view.getId() == R.id.image_photo) {
                    Intent intent = new Intent(BeautifulPictureActivity.this, PictureDetailActivity.class);
                    intent.putExtra("position", String.valueOf(allPictureList.size() - 1 - position));
                    intent.putExtra("pictureList", reverseList(allPictureList));
                    intent.putExtra("areaId", areaId);
                    intent.putExtra("season", season);
                    startActivity(intent);
                }

                if (view.getId() == R.id.rl_collection) {
                    // Toggles the flag between 1 and 0. Un-collecting removes the preference entry
                    // keyed by the photo id and posts a false event. Collecting stores the id,
                    // URL, photographer name and address, and posts a true event.
                    if (allPictureList.get(position).getCollection() == 1) {
                        allPictureList.get(position).setCollection(0);
                        // Only the icon inside the tapped cell is swapped here. The adapter is not
                        // notified, although onMessageEvent will notify this row when the posted
                        // event arrives.
                        view.findViewById(R.id.image_collection).setBackground(getResources().getDrawable(R.mipmap.collection_icon_3));
                        SaveDateUtils.deleteInfoFromPreference(BeautifulPictureActivity.this, allPictureList.get(position).getPhotoId() + "");
                        EventBus.getDefault().post(new CollectionEvent(allPictureList.get(position).getPhotoId() + "", false));
                    } else {
                        allPictureList.get(position).setCollection(1);
                        view.findViewById(R.id.image_collection).setBackground(getResources().getDrawable(R.mipmap.collection_icon_4));
                        SaveDateUtils.setInfoFromPreference(BeautifulPictureActivity.this,
                                allPictureList.get(position).getPhotoId() + "",
                                allPictureList.get(position).getPhotoUrl(),
                                allPictureList.get(position).getPhotoGrapherName(),
                                allPictureList.get(position).getPhotoAddress());
                        EventBus.getDefault().post(new CollectionEvent(allPictureList.get(position).getPhotoId() + "", true));
                        // Only a newly collected picture triggers the short confirmation dialog.
                        // Un-collecting shows nothing.
                        collectionDialog();
                    }
                }
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setNestedScrollingEnabled(false);

        // Loads the next page by bumping page before the fetch. If the fetch fails, onFailure
        // steps page back so the same page is requested next time.
        sRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                handlePicture();
            }
        });


        initView();


        // Initial load of page 1 with both filters at "0".
        handlePicture();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the collection confirmation dialog and closes it after one second. The
     * CountDownTimer's onFinish runs once its single 1000 ms interval has elapsed.
     */
    private void collectionDialog() {
        CollectionDialog dialog = new CollectionDialog(BeautifulPictureActivity.this);
        dialog.show();
        new CountDownTimer(1000, 1000) {
            //计时完毕时触发
            @Override
            public void onFinish() {
                dialog.dismiss();


            }

            @Override
            public void onTick(long millisUntilFinished) {


            }
        }.start();
    }

    //风景图片
    private void handlePicture() {
        // Shown on every fetch. onSuccess hides it at once, while onFailure hides it only after a
        // three-second timer.
        progressDialog.show();
        RequestParams params = new RequestParams();
        params.put("current", page + "");
        params.put("size", size + "");
        params.put("areaId", areaId);
        params.put("season", season);
        // Builds a GET request to the list URL with the query parameters above and the base
        // activity's request headers. The response comes back through DisposeDataListener.
        CommonOkHttpClient.get(CommonRequest.createGetRequest(UrlUtil.getMTList(), params, getRequestHeader()),
                new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                        if (sRefresh != null) {
                            sRefresh.finishRefresh();
                            sRefresh.finishLoadMore();
                        }
                        // Once any page has loaded, pull-to-refresh is turned off and only
                        // load-more stays active.
                        sRefresh.setEnableRefresh(false);
                        Log.e("00000", "onSuccess");
                        // Parses the raw response with Gson. Records are appended only when the
                        // code is 0, data is non-null and the record list is non-empty, so any
                        // other response changes nothing on screen.
                        PictureListBean pictureBean = new Gson().fromJson(responseObj.toString(), PictureListBean.class);
                        Log.e("00000", new Gson().toJson(pictureBean));
                        if (pictureBean.getCode() == 0) {
                            if (pictureBean.getData() != null) {
                                if (pictureBean.getData().getRecords().size() > 0) {
                                    // 按固定的高度序列给图片分配高度，形成瀑布流
                                    for (int i = 0; i < pictureBean.getData().getRecords().size(); i++) {
                                        // Gives each record a height from a fixed cycle of ten
                                        // values, based on its index within this page. For
                                        // example, record 12 uses index 2 and gets 450. Every page
                                        // restarts the cycle at index 0.
                                        int index = i % 10;
                                        String[] list = {"800", "780", "450", "510", "566", "510", "850", "410", "366", "810"};
                                        pictureBean.getData().getRecords().get(i).setHeight(Integer.valueOf(list[index]));
                                    }
                                    // Marks as collected any record whose photo id, turned into a
                                    // string, equals the id of a stored preference entry. Entries
                                    // with a null id are skipped. Records without a match keep
                                    // whatever collection value came from the server.
                                    if (SaveDateUtils.getInfoFromPreference(BeautifulPictureActivity.this) != null &&
                                            SaveDateUtils.getInfoFromPreference(BeautifulPictureActivity.this).size() > 0) {
                                        for (PictureSearchTypeBean bean1 : SaveDateUtils.getInfoFromPreference(BeautifulPictureActivity.this)) {
                                            for (PictureListBean.DataBean.RecordsBean bean : pictureBean.getData().getRecords()) {
                                                if (bean1.getNameValuePairs() != null && bean1.getNameValuePairs().getId() != null &&
                                                        bean1.getNameValuePairs().getId().equals(bean.getPhotoId() + "")) {
                                                    bean.setCollection(1);
                                                }
                                            }
                                        }
                                    }
                                    // Appends to the adapter rather than replacing its data.
                                    // Filter changes therefore clear the data first, so results
                                    // from different filters are not mixed.
                                    adapter.addData(pictureBean.getData().getRecords());


                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        Log.e("00000", "onFailure");
                        // Undoes the load-more increment, so a retry asks for the same page. Page
                        // 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // Waits three seconds before hiding the progress dialog and ending the
                        // refresh and load-more states. During that time the loading indicators
                        // stay on screen.
                        new CountDownTimer(3000, 1000) {
                            //计时完毕时触发
                            @Override
                            public void onFinish() {
                                if (progressDialog != null) {
                                    progressDialog.hide();
                                }
                                if (sRefresh != null) {
                                    sRefresh.finishRefresh();
                                    sRefresh.finishLoadMore();
                                }

                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                        }.start();
                    }
                }));
    }

    /**
     * Inflates and shows the two-option area chooser below locationView. Each option updates the
     * filter bar, sets areaId, resets season to "0" and reloads from page 1.
     */
    private void showSelectAreaPopupWindow(final View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_area, null);
        tvOutSide = (HYTV) view.findViewById(R.id.tv_outside);
        tvWithin = (HYTV) view.findViewById(R.id.tv_within);


        // Records the measured height of one option row. The popup size below is computed before
        // this listener fires, so the measured value is only used the next time the popup is
        // built.
        tvOutSide.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                areaHeight = tvOutSide.getMeasuredHeight();
            }
        });

        //new 一个Popwindow对象.给出宽度和高度
        popupWindow = new PopupWindow(view, (int) (screenWidth * 0.25), areaHeight * 2 + 2);
        // Focusable together with outside-touchable and a background drawable means a tap outside
        // the popup, or the back key, dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //获取父控件在窗口中的坐标.
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        // Shifts the popup left by half its own width, for example -135 for a 270-pixel popup. The
        // parent's window location read just above is not used in the offset.
        int x = -popupWindow.getWidth() / 2;
        // The y offset is the parent's height and 25 pixels below locationView.
        int y = parent.getHeight() + 25;
        // Anchored to locationView rather than to the parent, pushed down by the parent's height
        // plus 25 pixels.
        popupWindow.showAsDropDown(locationView, x, y);

        // Selecting the first option highlights the area button with its chosen label and resets
        // the season button to its default look.
        tvOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setText("外朝");
                tvArea.setTextColor(getResources().getColor(R.color.white));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon_1));
                tvSeason.setText("季节");
                tvSeason.setTextColor(getResources().getColor(R.color._D09250));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon));

                // Choosing an area clears season to "0", so only one filter applies at a time.
                areaId = "1";
                season = "0";
                page = 1;
                // Clears both the backing list and the adapter's data, then notifies the adapter
                // before refetching, so page 1 of the new filter replaces the old rows.
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
            }
        });
        // Same reset and reload as the other option, but with areaId "2" and its own label.
        tvWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setText("内廷");
                tvArea.setTextColor(getResources().getColor(R.color.white));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon_1));
                tvSeason.setText("季节");
                tvSeason.setTextColor(getResources().getColor(R.color._D09250));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon));
                areaId = "2";
                season = "0";
                page = 1;
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
            }
        });


    }

    /**
     * Builds the four-option season chooser under locationView1. Each option highlights the season
     * button, resets the area button, sets season from "1" to "4", clears areaId to "0" and
     * reloads from page 1.
     */
    private void showSelectSeasonPopupWindow(final View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_season, null);
        tvSpring = (HYTV) view.findViewById(R.id.tv_spring);
        tvSummer = (HYTV) view.findViewById(R.id.tv_summer);
        tvAutumn = (HYTV) view.findViewById(R.id.tv_autumn);
        tvWinter = (HYTV) view.findViewById(R.id.tv_winter);

        // Measures one season row after layout. The popup height below (four rows plus 6 pixels,
        // for example 125 * 4 + 6 = 506) uses the value from before this showing.
        tvSpring.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seasonHeight = tvSpring.getMeasuredHeight();
            }
        });

        //new 一个Popwindow对象.给出宽度和高度
        popupWindow1 = new PopupWindow(view, (int) (screenWidth * 0.25), seasonHeight * 4 + 6);
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        parent.getLocationInWindow(location);
        int x = -popupWindow1.getWidth() / 2;
        // Unlike the area popup, only a fixed 25-pixel drop is applied below locationView1,
        // without adding the parent's height.
        int y = 25;
        popupWindow1.showAsDropDown(locationView1, x, y);

        tvSpring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setText("区域");
                tvArea.setTextColor(getResources().getColor(R.color._D09250));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon));

                tvSeason.setText("春");
                tvSeason.setTextColor(getResources().getColor(R.color.white));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon_1));
                // Spring maps to season "1". Summer, autumn and winter below follow as "2", "3"
                // and "4".
                areaId = "0";
                season = "1";
                page = 1;
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
            }
        });
        tvSummer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setText("区域");
                tvArea.setTextColor(getResources().getColor(R.color._D09250));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon));

                tvSeason.setText("夏");
                tvSeason.setTextColor(getResources().getColor(R.color.white));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon_1));
                areaId = "0";
                season = "2";
                page = 1;
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
            }
        });
        tvAutumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setText("区域");
                tvArea.setTextColor(getResources().getColor(R.color._D09250));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon));

                tvSeason.setText("秋");
                tvSeason.setTextColor(getResources().getColor(R.color.white));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon_1));
                areaId = "0";
                season = "3";
                page = 1;
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
            }
        });
        tvWinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setText("区域");
                tvArea.setTextColor(getResources().getColor(R.color._D09250));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon));

                tvSeason.setText("冬");
                tvSeason.setTextColor(getResources().getColor(R.color.white));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon_1));
                areaId = "0";
                season = "4";
                page = 1;
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
            }
        });


    }


    @Override
    @OnClick({R.id.tv_all, R.id.ll_season, R.id.ll_area, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_image_back:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(BeautifulPictureActivity.this, PictureSearchActivity.class));
                break;
            // The "all" button highlights itself, resets both filter buttons to their default
            // labels and looks, sets both filters to "0" and reloads page 1.
            case R.id.tv_all:
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                tvArea.setText("区域");
                tvArea.setTextColor(getResources().getColor(R.color._D09250));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon));
                tvSeason.setText("季节");
                tvSeason.setTextColor(getResources().getColor(R.color._D09250));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon));
                areaId = "0";
                season = "0";
                page = 1;
                allPictureList.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                handlePicture();
                break;
            // Opening the area chooser only restyles the bar and shows an upward arrow. areaId and
            // the list stay unchanged until an option inside the popup is picked.
            case R.id.ll_area:
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setTextColor(getResources().getColor(R.color.white));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.up_icon));
                tvSeason.setTextColor(getResources().getColor(R.color._D09250));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.down_icon));
                showSelectAreaPopupWindow(llArea);
                break;
            // Same as the area case but for seasons. No reload happens until a season is chosen.
            case R.id.ll_season:
                tvAll.setTextColor(getResources().getColor(R.color._D09250));
                tvAll.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                tvArea.setTextColor(getResources().getColor(R.color._D09250));
                llArea.setBackground(getResources().getDrawable(R.drawable.background_white_line_12));
                imageArea.setBackground(getResources().getDrawable(R.mipmap.down_icon));
                tvSeason.setTextColor(getResources().getColor(R.color.white));
                llSeason.setBackground(getResources().getDrawable(R.drawable.background_d09250_12));
                imageSeason.setBackground(getResources().getDrawable(R.mipmap.up_icon));
                showSelectSeasonPopupWindow(llSeason);
                break;
            default:
                break;
        }
    }

    //获取控件
    private void initView() {
        // The back image is not a @BindView field, so it is looked up here and given this activity
        // as its click listener.
        image_back = (ImageView) findViewById(R.id.bg_image_back);
        //设置按钮监听
        image_back.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread, so the list and adapter can be touched directly. This method
     * also receives the events this activity posts from its own collection toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionEvent collectionEvent) {
        LogUtils.e("00000 CollectionEvent");
        for (int i = 0; i < allPictureList.size(); i++) {
            PictureListBean.DataBean.RecordsBean bean = allPictureList.get(i);
            // Parses the event id back into an int with Integer.valueOf, which throws
            // NumberFormatException for a non-numeric id. Every row with a matching photo id is
            // updated and redrawn, not only the first one.
            if (bean.getPhotoId() ==
                    Integer.valueOf(collectionEvent.getId()).intValue()) {
                if (collectionEvent.isCollection()) {
                    bean.setCollection(1);
                } else {
                    bean.setCollection(0);
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Unregisters from EventBus and releases the progress dialog. Nulling the field makes the null
     * checks in a late onSuccess or onFailure skip the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (progressDialog != null) {
            progressDialog.hide();
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }

    }
}

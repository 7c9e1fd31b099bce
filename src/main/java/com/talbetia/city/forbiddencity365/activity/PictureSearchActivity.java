/*
 * Runs the picture search screen, which shows hot tags from the server, a search history stored on
 * the device and live keyword suggestions while the user types. Every way of starting a search
 * moves the term to the front of searchStrings, persists it through save() under the "history"
 * preference and opens PictureSearchItemActivity with the term as the "key" extra. The ways are
 * pressing search, tapping a hot tag, tapping a history tag or picking a suggestion. Network
 * results and history changes redraw through the handler: message 1 rebuilds the history tags and
 * message 2 the hot tags. Typing swaps the common panel for the suggestion list, and emptying the
 * box swaps it back.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.adapter.KeywordAdapter;
import com.ly.common.base.BaseActivity;
import com.talbetia.city.forbiddencity365.bean.Keyword;
import com.talbetia.city.forbiddencity365.bean.PictureSearchShowBean;
import com.talbetia.city.forbiddencity365.okhttp.CommonOkHttpClient;
import com.talbetia.city.forbiddencity365.okhttp.UrlUtil;
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataHandle;
import com.talbetia.city.forbiddencity365.okhttp.listener.DisposeDataListener;
import com.talbetia.city.forbiddencity365.okhttp.request.CommonRequest;
import com.talbetia.city.forbiddencity365.okhttp.request.RequestParams;
import com.talbetia.city.forbiddencity365.statusbar.StatusBarUtil;
import com.talbetia.city.forbiddencity365.widgets.flowlayout.FlowLayout;
import com.talbetia.city.forbiddencity365.widgets.flowlayout.TagAdapter;
import com.talbetia.city.forbiddencity365.widgets.flowlayout.TagFlowLayout;
import com.talbetia.city.forbiddencity365.widgets.mainVP.CommonCodeKt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.delete;
import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.findPreference;
import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.getGson;
import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.goneKeyBoard;
import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.initRV;
import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.p;
import static com.talbetia.city.forbiddencity365.utils.CommonHelpKt.putPreference;

public class PictureSearchActivity extends BaseActivity {

    /**
     * Hot tag names in server order, parallel to showBeanList, so a tag's position indexes both
     * lists.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Search history with the most recent term first; save() writes this list and the history tags
     * display it.
     */
    private ArrayList<String> searchStrings = new ArrayList<>();
    /**
     * Latest suggestions from getKeyword. The suggestion click reads a word by adapter position,
     * so this list is kept the same as what the adapter was last given.
     */
    private List<Keyword> keywords = new ArrayList<>();

    /**
     * Created while the activity is built on the UI thread, so messages sent here run their view
     * updates on that thread, including ones sent from network callbacks.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Rebuilds the history tags from searchStrings with a fresh adapter each time,
                    // so the layout reflects the current list.
                    searchHistoryFlowLayout.setAdapter(new TagAdapter<String>(searchStrings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            tv = (TextView) mInflater.inflate(R.layout.tv, historyFlowLayout, false);
                            tv.setBackground(getResources().getDrawable(R.drawable.background_white_35));
                            tv.setTextColor(getResources().getColor(R.color._888888));
                            tv.setText(s);
                            return tv;
                        }
                    });
                    // Posted so the line count is read after the new tags are laid out. If the
                    // tags wrap onto 3 or more lines, the last (oldest) term is dropped and saved,
                    // and message 1 is sent again, which repeats until the history fits in 2
                    // lines. For example, if 12 terms spill onto a third line, the twelfth is
                    // removed, then the eleventh if a third line remains, and so on.
                    searchHistoryFlowLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (searchHistoryFlowLayout.getLine() >= 3) {
                                searchStrings.remove(searchStrings.size() - 1);
                                save();
                                handler.sendEmptyMessage(1);
                            }
                            p("line=" + searchHistoryFlowLayout.getLine());
                        }
                    });
                    break;
                case 2:
                    // The first four hot tags (positions 0 to 3) get fixed coloured backgrounds;
                    // any later tag keeps the background from the tv layout.
                    historyFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            tv = (TextView) mInflater.inflate(R.layout.tv, historyFlowLayout, false);
                            if (position == 0) {
                                tv.setBackground(getResources().getDrawable(R.drawable.rect_c15_56bbc1_solid));
                            } else if (position == 1) {
                                tv.setBackground(getResources().getDrawable(R.drawable.rect_c15_6db5e3_solid));
                            } else if (position == 2) {
                                tv.setBackground(getResources().getDrawable(R.drawable.rect_c15_c6554b_solid));
                            } else if (position == 3) {
                                tv.setBackground(getResources().getDrawable(R.drawable.rect_c15_42cbbb_solid));
                            }
                            tv.setText(s);
                            return tv;
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // History is loaded from the preference only while the in-memory list is empty, so coming
        // back from a search keeps the current order instead of reloading it.
        if (searchStrings != null && searchStrings.size() == 0) {
            CacheHistory cacheHistory = getCache();
            if (cacheHistory != null && cacheHistory.list != null) {
                searchStrings.addAll(cacheHistory.list);
            }
        }
        // Redraws the history on every resume, so terms added before leaving the screen show when
        // the user returns.
        handler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadBoolean(false);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        dark();
        RelativeLayout rlTitle = ((RelativeLayout) findViewById(R.id.rlTitle));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // Pushes the title bar down by the notch height; the params are changed in place before
        // the first layout pass.
        layoutParams.topMargin = CommonCodeKt.getMNotchHeight();

        mInflater = LayoutInflater.from(this);

        searchHistoryFlowLayout.setType(1);
        searchHistoryFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The term is read by position before it is moved. It is then removed and
                // reinserted at index 0, so tapping an existing entry reorders the history instead
                // of adding a second copy.
                String text = searchStrings.get(position);
                if (searchStrings.contains(text))
                    searchStrings.remove(text);
                searchStrings.add(0, text);
                save();

                Intent intent = new Intent(PictureSearchActivity.this, PictureSearchItemActivity.class);
                intent.putExtra("key", text);
                startActivity(intent);
                return false;
            }
        });

        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (searchStrings.contains(strings.get(position)))
                    searchStrings.remove(strings.get(position));
                searchStrings.add(0, strings.get(position));
                save();

                // Hot tag taps report the term with code 10, while typed searches below use code
                // 9.
                CommonCodeKt.submitDataAcquisition(PictureSearchActivity.this, 10, strings.get(position));

                Intent intent = new Intent(PictureSearchActivity.this, PictureSearchItemActivity.class);
                intent.putExtra("key", strings.get(position));
                startActivity(intent);
                return false;
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box falls back to the hint, so pressing search with nothing typed
                // searches the hint text. Only the IME search action is handled; other actions
                // return false and keep their default handling.
                String key = editSearch.getText().toString().trim();
                if(TextUtils.isEmpty(key)){
                    key = editSearch.getHint().toString().trim();
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(key)) {
                    if (searchStrings.contains(key))
                        searchStrings.remove(key);
                    searchStrings.add(0, key);
                    save();
                    goneKeyBoard(editSearch);

                    CommonCodeKt.submitDataAcquisition(PictureSearchActivity.this, 9, key);

                    Intent intent = new Intent(PictureSearchActivity.this, PictureSearchItemActivity.class);
                    intent.putExtra("key", key);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change sends a new suggestion request. Emptying the box sends
                // none, and afterTextChanged hides the suggestion list instead.
                if(!TextUtils.isEmpty(s)){
                    getKeyword(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear button and the suggestion list and hides the
                // common panel; empty text reverses all three.
                if (!TextUtils.isEmpty(s.toString())) {
                    ll_clear.setVisibility(View.VISIBLE);
                    llCommon.setVisibility(View.GONE);
                    flKeyword.setVisibility(View.VISIBLE);
                } else {
                    ll_clear.setVisibility(View.GONE);
                    llCommon.setVisibility(View.VISIBLE);
                    flKeyword.setVisibility(View.GONE);
                }

            }
        });

        // Hot tags are fetched once here and again from reStart.
        handleQueryShow();

        initRV(rvKeyword, 1);
        KeywordAdapter adapter = new KeywordAdapter(this);
        rvKeyword.setAdapter(adapter);
        // Picking a suggestion moves the word to the front of history, like the other searches.
        adapter.setViewClick((v, position) -> {
            // Restores the common panel and hides the suggestion list before the search screen
            // opens.
            llCommon.setVisibility(View.VISIBLE);
            flKeyword.setVisibility(View.GONE);
            String text = this.keywords.get(position).getWord();
            if (searchStrings.contains(text))
                searchStrings.remove(text);
            searchStrings.add(0, text);
            save();

            Intent intent = new Intent(this, PictureSearchItemActivity.class);
            intent.putExtra("key", text);
            startActivity(intent);
        });
        rvKeyword.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, hides the keyboard so it
                // does not cover the suggestions.
                goneKeyBoard(editSearch);
            }
        });
    }

    /**
     * 渲染
     */
    @Override
    public void reStart() {
        // Re-fetches only the hot tags; the search history is left as it is.
        handleQueryShow();
    }

    private void getKeyword(String key){
        RequestParams requestParams = null;
        // The typed text goes into the URL itself; no query parameters are passed.
        final Request request = CommonRequest.createGetRequest(UrlUtil.handleKeyword(key), requestParams, getRequestHeader());
        CommonOkHttpClient.get(request, new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Keyword keyword = getGson().fromJson(responseObj.toString(), Keyword.class);
                // A parsed response replaces the whole suggestion list and hands the typed key to
                // the adapter with it; a failure leaves the previous suggestions in place.
                if(keyword!=null){
                    keywords.clear();
                    keywords.addAll(keyword.getData());
                    ((KeywordAdapter)rvKeyword.getAdapter()).setKey(key);
                    ((KeywordAdapter)rvKeyword.getAdapter()).update(keywords);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        }));
    }

    /**
     * Set in onCreate and used by both tag adapters to inflate tag views.
     */
    private LayoutInflater mInflater;

    /**
     * Full hot tag records from the last successful query; only their tag names are displayed.
     */
    private List<PictureSearchShowBean.DataBean> showBeanList = new ArrayList<>();

    /**
     * Holds the most recently inflated tag view; each getView call overwrites it.
     */
    private TextView tv;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.history_flow_layout)
    TagFlowLayout historyFlowLayout;

    @BindView(R.id.search_history_flow_layout)
    TagFlowLayout searchHistoryFlowLayout;

    @BindView(R.id.ll_clear)
    LinearLayout ll_clear;

    @BindView(R.id.llCommon)
    LinearLayout llCommon;

    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;

    @BindView(R.id.rvKeyword)
    RecyclerView rvKeyword;


    @OnClick({R.id.ll_clear, R.id.rl_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                // Emptying the text also fires afterTextChanged, which restores the common panel;
                // the history is redrawn as well.
                editSearch.setText("");
                handler.sendEmptyMessageDelayed(1, 0);
                break;
            case R.id.rl_delete:
                // Removes the stored history and empties the in-memory list so the two agree;
                // message 1 then draws an empty history.
                delete("history");
                searchStrings.clear();
                handler.sendEmptyMessageDelayed(1, 0);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 获取
     */
    private void handleQueryShow() {
        RequestParams requestParams = new RequestParams();
        final Request request = CommonRequest.createGetRequest(UrlUtil.queryShow(), requestParams, getRequestHeader());
        CommonOkHttpClient.get(request, new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Gson gson = new Gson();
                PictureSearchShowBean bean = gson.fromJson(responseObj.toString(), PictureSearchShowBean.class);
                // Only code 0 with a non-empty data list replaces the hot tags; any other response
                // leaves the current tags shown.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                    showBeanList.clear();
                    showBeanList.addAll(bean.getData());
                    strings.clear();
                    for (PictureSearchShowBean.DataBean dataBean : bean.getData()) {
                        strings.add(dataBean.getPhotoTagName());
                    }
                    // The redraw goes through the handler as message 2 rather than touching views
                    // inside the network callback.
                    handler.sendEmptyMessageDelayed(2, 0);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Log.e("00000", "onFailure");
            }
        }));
    }

    /**
     * 保存搜索记录
     */
    public void save() {
        // The stored object is read only for its shape. Its list is then replaced by
        // searchStrings, so what gets written is exactly the in-memory history.
        CacheHistory cacheHistory = getCache();
        if (cacheHistory.list == null)
            cacheHistory.list = new ArrayList<>();
        cacheHistory.list = searchStrings;
        // Stored as JSON in the form {"list":[...]}.
        putPreference("history", getGson().toJson(cacheHistory));
    }

    /**
     * 获取搜索记录
     */
    public CacheHistory getCache() {
        // With nothing stored, the default "{}" parses to a CacheHistory whose list is null, which
        // onResume checks for.
        String json = findPreference("history", "{}");
        return getGson().fromJson(json, CacheHistory.class);
    }

    /**
     * Gson shape of the stored history: a single list of terms, most recent first.
     */
    public class CacheHistory {
        public ArrayList<String> list;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_picture_search;
    }
}

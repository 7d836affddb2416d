/*
 * Search screen that shows matching goods in a two-column grid. It searches once for the text
 * passed in the launching intent, and again whenever the user taps the search label or presses
 * send or Enter in the edit box. Each search stores the text in mSearchText, then doSearchNetwork
 * sends a Volley GET tagged "SearchActivity". On a resultcode of "200", result.re1 goes to
 * parseJSON, which replaces mSearchGoods and attaches a new SearchGoodsAdapter. Before a new
 * search, any shown list is cleared and the adapter notified. onDestroy cancels requests still
 * pending under that tag.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.SearchGoodsAdapter;
import com.selvibex.hgj.bean.SearchGoods;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends Activity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recycleview)
    UltimateRecyclerView recycleview;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * Null until the first response is parsed. Each parse replaces it with a new list, and that
     * list is passed to the new SearchGoodsAdapter.
     */
    private List<SearchGoods> mSearchGoods;
    private SearchGoodsAdapter mAdapter;
    @Bind(R.id.tv_search)
    TextView tvSearch;

    /**
     * Query of the latest search, read when doSearchNetwork builds the URL. It is set from the
     * intent extra "search" or from the edit box.
     */
    private String mSearchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the layout, binding or the first request goes to ExceptionUtil
        // instead of leaving onCreate. bind must come first because setLayout, initData and
        // setListener use the fields it fills.
        try {
            setContentView(R.layout.activity_search);
            ButterKnife.bind(this);
            setLayout();
            initData();
            setListener();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Both search triggers run the same steps: reject empty text with a toast, store the text,
     * clear shown results, then send the request.
     */
    private void setListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mSearchText = etSearch.getText().toString();
                    // mAdapter is non-null whenever mSearchGoods is non-empty, because parseJSON
                    // calls setAdapter in exactly that case.
                    if (mSearchGoods != null && mSearchGoods.size() != 0) {
                        mSearchGoods.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    doSearchNetwork();
                } else {
                    MyToast.showShortMessage(getApplicationContext(), "文字不能为空！");
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or a hardware Enter key. event can be null
                // for editor actions, hence the check. Returning true consumes the action; other
                // actions return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        mSearchText = etSearch.getText().toString();
                        if (mSearchGoods != null && mSearchGoods.size() != 0) {
                            mSearchGoods.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        doSearchNetwork();
                    } else {
                        MyToast.showShortMessage(getApplicationContext(), "搜索文字不能为空！");
                    }
                    return true;
                }
                return false;
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setLayout() {
        // Two columns stacked vertically, so goods fill rows of two and scroll down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(gridLayoutManager);
    }

    private void initData() {
        // The request is queued before the text is shown. setSelection with the text's length puts
        // the cursor at the end, e.g. "tea" gives position 3.
        if (getIntent() != null) {
            mSearchText = getIntent().getStringExtra("search");
            doSearchNetwork();//搜索网络请求
            etSearch.setText(mSearchText);
            etSearch.setSelection(mSearchText.length());
        }
    }

    private void doSearchNetwork() {
        // When the static network flag is false, nothing is sent and no message is shown.
        if (NetWorkReceiver.isNetWorkOk) {
            String url = null;
            try {
                // The query is URL-encoded as UTF-8, e.g. "green tea" becomes "green+tea", and
                // non-ASCII characters become %XX byte escapes.
                url = "http://www.mall.example/api/search.php?key=" + URLEncoder.encode(mSearchText, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyLog.e(s + "onResponse的数据");
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Only a resultcode of "200" counts as success. The goods array sits at
                        // result.re1 and is passed on as a JSON string for Gson to turn into
                        // SearchGoods beans.
                        if (jsonObject.getString("resultcode").equals("200")) {
                            parseJSON(jsonObject.getJSONObject("result").getJSONArray("re1").toString());
                        } else {
                            MyToast.showShortMessage(getApplicationContext(), "请重试");
                            MyLog.e(jsonObject.get("result").toString());
                        }
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        MyToast.showShortMessage(getApplicationContext(), "请重试");
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "请重试");
                    MyLog.e(volleyError.toString());
                }
            });
            // onDestroy passes this same tag to cancelPendingRequests.
            TApplication.app.addToRequestQueue(stringRequest, "SearchActivity");
        }
    }

    private void parseJSON(String jsonStr) {
        // An empty array only shows a toast and attaches no adapter. Because the listeners cleared
        // the old list before searching, the grid is then blank.
        mSearchGoods = GsonTools.parserJsonToArrayBeans(jsonStr, SearchGoods.class);
        if (mSearchGoods.size() == 0) {
            MyToast.show(getApplicationContext(), "沒有您搜索的内容，请更换搜索内容！");
        } else {
            setAdapter();
        }
    }

    private void setAdapter() {
        // A new adapter is built for each non-empty result instead of updating the old one.
        mAdapter = new SearchGoodsAdapter(mSearchGoods);
        recycleview.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, and requests tagged "SearchActivity" are cancelled
        // through TApplication. super.onDestroy sits outside the try, so it runs even if teardown
        // throws.
        try {
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("SearchActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();

    }
}

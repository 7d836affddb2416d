/*
 * Shows a list of dietitians and a list of articles, both taken from one GET request. onCreate
 * inflates the layout, binds the views and wires the back arrow before calling initData, which
 * sends the request only when the shared network flag says a connection is up. The response
 * listener pulls two arrays out of the JSON, turns each into beans through GsonTools and puts them
 * on the two lists through new adapters. The request carries a tag, and onDestroy passes that same
 * tag to cancelPendingRequests.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.ArticleAdapter;
import com.selvibex.hgj.adapter.NutritionAdapter;
import com.selvibex.hgj.bean.Article;
import com.selvibex.hgj.bean.Nutrition;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.selvibex.hgj.view.ListViewForScrollView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NutritionActivity extends Activity implements View.OnClickListener {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.recycleview)
    ListViewForScrollView mRecycleview;
    @Bind(R.id.lv_article)
    ListViewForScrollView mLvArticle;
    /**
     * Dietitian beans from result.re; null until a response has been parsed, and replaced by each
     * later one.
     */
    private List<Nutrition> mList;
    private NutritionAdapter adapter;
    private List<Article> mArticleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before setLisenter, which dereferences mIvBack; any failure
        // in these steps goes to ExceptionUtil instead of crashing the activity.
        try {
            setContentView(R.layout.activity_nutrition);
            ButterKnife.bind(this);
            setLisenter();
            initData();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }

    }

    private void initData() {
        // The static flag is read only once, here, and this screen has no other caller of
        // doNetWork, so with no connection it shows the toast and never retries.
        if (NetWorkReceiver.isNetWorkOk) {
            doNetWork();
        } else {
            MyToast.showShortMessage(getApplicationContext(), "无网络连接");
        }

    }

    private void doNetWork() {
        // The response holds result.re with dietitians and result.news with articles.
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.app.example/api/dietician.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e("营养师获取的数据:" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Dietitians are parsed before articles. If result, re or news is missing, a
                    // JSONException jumps to the retry toast, and when only news is missing the
                    // dietitian list is already on screen.
                    parseUserInfo(obj.getJSONObject("result").getJSONArray("re").toString());
                    parseArticle(obj.getJSONObject("result").getJSONArray("news").toString());
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    MyToast.showShortMessage(getApplicationContext(), "请重试");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToast.showShortMessage(getApplicationContext(), "请重试");
            }
        });
        // This tag must match the one cancelled in onDestroy.
        TApplication.app.addToRequestQueue(request, "nutritionActivity");
    }

    private void parseArticle(String jsonToString) {
        // setArticleAdapter leaves the article list untouched when this comes back null.
        mArticleList = GsonTools.parserJsonToArrayBeans(jsonToString, Article.class);
        setArticleAdapter();
    }

    private void parseUserInfo(String jsonToString) {
        mList = GsonTools.parserJsonToArrayBeans(jsonToString, Nutrition.class);
        setUserAdapter();
    }

    private void setArticleAdapter() {
        if (mArticleList != null) {
            ArticleAdapter adapter = new ArticleAdapter(mArticleList);
            mLvArticle.setAdapter(adapter);
        }

    }

    private void setUserAdapter() {
        // Each response builds a fresh adapter over the latest list rather than updating the
        // previous one.
        adapter = new NutritionAdapter(mList);

        if (adapter != null) {
            mRecycleview.setAdapter(adapter);
        }
    }

    private void setLisenter() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so other ids fall to the empty
        // default.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Both calls share one try: a failure in unbind skips the cancel, but super.onDestroy
            // still runs.
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("nutritionActivity");

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}

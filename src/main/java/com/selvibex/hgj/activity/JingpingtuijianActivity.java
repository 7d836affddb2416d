/*
 * Shows recommended items in a two-column grid. `onCreate` binds the view, sets the grid layout
 * and attaches an adapter over `mList`, then requests the items. The request goes out only while
 * the network flag is set, and its URL carries the intent's "url" extra. The response's "result"
 * array is turned into `Jingpintuijian` beans by `GsonTools`, appended to `mList`, and the adapter
 * is notified. A toast appears when nothing arrived or the request failed, and the cancel view
 * finishes the activity.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.JingpingtuijianAdapter;
import com.selvibex.hgj.bean.Jingpintuijian;
import com.selvibex.hgj.bean.SearchGoods;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JingpingtuijianActivity extends Activity {

    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;

    private JingpingtuijianAdapter mAdapter;
    /**
     * Shared with the adapter. `setAdapter` passes it in, and `parseJSON` appends to it before
     * notifying the adapter.
     */
    List<Jingpintuijian> mList = new ArrayList<Jingpintuijian>();
    SearchGoods mSearchGoods = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingpingtuijian);
        ButterKnife.bind(this);

        // The layout and adapter must be set before `doNetWork`, because the response handler
        // calls `mAdapter.notifyDataSetChanged`.
        setLayout();
        setAdapter();
        doNetWork();

        // The cancel view is not bound by ButterKnife and is looked up directly.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JingpingtuijianActivity.this.finish();
            }
        });
    }

    private void setLayout() {
        MyLog.e("setLayout");
        // Two spans make a vertical grid with two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleview.setLayoutManager(gridLayoutManager);
    }

    private void doNetWork() {
        // When the flag is false, no request is made and the grid stays empty without a message.
        if (NetWorkReceiver.isNetWorkOk) {
            String url = "http://www.shop.example/api/imgclass.php";
            // The extra is appended as-is. If the intent lacks it, `getStringExtra` returns null
            // and the query reads "?url=null".
            url = url + "?url=" + getIntent().getStringExtra("url");
            MyLog.i("onResponse的数据" + url);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyLog.i(s + "onResponse的数据");
                    try {
                        JSONObject root = new JSONObject(s);
                        // A missing or non-array "result" throws `JSONException`, which is caught
                        // below, so the grid stays empty.
                        JSONArray jArray = root.getJSONArray("result");
                        // The array is serialized back to text because
                        // `GsonTools.parserJsonToArrayBeans` takes a JSON string.
                        parseJSON(jArray.toString());
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        ExceptionUtil.handleException(e);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "请重试");
                }
            });
            // The request is queued under this tag in the application's shared queue.
            TApplication.app.addToRequestQueue(stringRequest, "DZMY_PublishEmptionActivity");
        }

    }


    private void parseJSON(String jStr) {
        // Appends rather than replaces, so entries from an earlier call would stay in the list.
        mList.addAll(GsonTools.parserJsonToArrayBeans(jStr, Jingpintuijian.class));
        mAdapter.notifyDataSetChanged();
        // The size is checked after the append, so the toast appears only when the list is still
        // empty.
        if (mList.size() == 0) {
            MyToast.show(getApplicationContext(), "没有最新商品！");
        } else {
            MyLog.e("parseJSON:" + mList.size());
        }
    }


    private void setAdapter() {
        mAdapter = new JingpingtuijianAdapter(mList);
        mRecycleview.setAdapter(mAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

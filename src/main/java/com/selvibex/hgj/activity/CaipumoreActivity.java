/*
 * Shows a two-column grid of Caipu items loaded from a web service. onCreate sets up the layout
 * and bindings, configures the grid, starts a Volley GET request and wires the cancel icon to
 * finish, all inside one try block whose failures go to ExceptionUtil. The response listener
 * checks resultcode and hands the result array to parseJSON, which builds mList with GsonTools and
 * then shows either an empty-list toast or the adapter with dividers. Requests carry the activity
 * name as a tag so onDestroy can cancel any still pending.
 */
package com.selvibex.hgj.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.CaipuAdapter;
import com.selvibex.hgj.bean.Caipu;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.VerticalDividerItemDecoration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caipupager 项目中进入更多按钮之后的页面
 * <p>
 */
public class CaipumoreActivity extends FragmentActivity {
    /**
     * Null until a successful response is parsed; only parseJSON assigns it.
     */
    List<Caipu> mList;
    @Bind(R.id.cancel)
    ImageView cancel;
    @Bind(R.id.recycleview)
    UltimateRecyclerView recycleview;
    private CaipuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setLayout must follow ButterKnife.bind because it uses recycleview; an exception at any
        // step here goes to ExceptionUtil, and the steps after it are skipped.
        try {
            setContentView(R.layout.fragment_caipu_more);
            ButterKnife.bind(this);
            setLayout();
            init();
            setBack();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }


    }

    private void setBack() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void init() {
        doNetWork();
    }

    private void setLayout() {
        MyLog.e("setLayout");
        // A span count of 2 puts two items in each row of a vertically scrolling grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(gridLayoutManager);
    }


    private void doNetWork() {
        // When NetWorkReceiver.isNetWorkOk is false, no request is sent and the grid stays empty
        // with no message shown.
        if (NetWorkReceiver.isNetWorkOk) {
            String url = "http://www.fresh-market.example/api/seasonmore.php";
            // Volley delivers both listeners on the main thread, so they can update views
            // directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyLog.i(response + "onResponse的数据");
                    try {
                        JSONObject jobj = new JSONObject(response);
                        // getString returns any present value as text, so both the number 200 and
                        // the string "200" match; any other code shows the failure toast and logs
                        // the result field, and a missing key throws JSONException.
                        String errorCode = jobj.getString("resultcode");
                        if (errorCode.equals("200")) {
                            // The array is turned back into text because parseJSON takes a JSON
                            // string for GsonTools.
                            parseJSON(jobj.getJSONArray("result").toString());
                        } else {
                            MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                            MyLog.e(jobj.get("result").toString());
                        }
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors show the same failure toast; the VolleyError itself
                    // is not logged.
                    MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                }
            });
            // This tag matches the one passed to cancelPendingRequests in onDestroy.
            TApplication.app.addToRequestQueue(stringRequest, "CaipumoreActivity");
        }
    }

    private void parseJSON(String JSON) {
        mList = GsonTools.parserJsonToArrayBeans(JSON, Caipu.class);
        // An empty array leaves the grid without an adapter and shows a notice toast instead.
        if (mList.size() == 0) {
            MyToast.show(getApplicationContext(), "没有最新商品！");
        } else {
            setAdapter();
        }
    }

    /**
     * Each call creates a new adapter and adds two more decorations; here it runs once per
     * successful load, since doNetWork is started only from onCreate.
     */
    private void setAdapter() {
        mAdapter = new CaipuAdapter(mList);
        recycleview.setAdapter(mAdapter);
        // Horizontal and vertical dividers of size 10 in R.color.mise together separate both the
        // rows and the two columns.
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .colorResId(R.color.mise)
                .size(10)
                .build());
        recycleview.addItemDecoration(new VerticalDividerItemDecoration.Builder(getApplicationContext())
                .colorResId(R.color.mise)
                .size(10)
                .build());
        // Index 0 exists here because parseJSON calls this only when the list is not empty.
        MyLog.e("setAdapter:" + mList.get(0).getTitle());
    }

    @Override
    protected void onDestroy() {
        try {
            // Cancelling by tag stops requests that are still queued or in flight from reaching
            // their listeners after the activity is gone.
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("CaipumoreActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}

/*
 * Shows a two-column grid of recommended packages fetched from the server. onCreate sets the
 * layout, binds the views, gives the grid its layout manager, then init sends the GET request and
 * wires the close button. A successful response goes onResponse to parseJSON to setAdapter, which
 * fills mList and mAdapter. The request carries the tag "TaocanmoreActivity", so onDestroy can
 * cancel it by that same tag.
 */
package com.selvibex.hgj.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selvibex.hgj.adapter.TaocantuijianAdapter;
import com.selvibex.hgj.bean.Taocantuijian;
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
 * 更多套餐
 */
public class TaocanmoreActivity extends FragmentActivity{
    @Bind(R.id.cancel)
    ImageView cancel;
    @Bind(R.id.recycleview)
    UltimateRecyclerView recycleview;

    private TaocantuijianAdapter mAdapter;
    List<Taocantuijian> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this before setContentView; once content is added, requesting a window
        // feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any exception from inflating, binding or setup goes to ExceptionUtil instead of
        // crashing. The screen may then stay up with unbound views or with no request sent.
        try {
            setContentView(R.layout.fragment_taocan_more);
            ButterKnife.bind(this);
            // setLayout needs recycleview bound, and it must run before init. The layout manager
            // has to exist before a response reaches setAdapter.
            setLayout();
            init();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void init() {
        doNetWork();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void setLayout(){
        MyLog.e("setLayout");
        // A span count of 2 puts two items in each row, so 5 items fill rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getApplicationContext(),2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(gridLayoutManager);
    }
    private void doNetWork() {
        // When the flag is false, no request is sent and nothing is shown, so the grid stays
        // empty.
        if(NetWorkReceiver.isNetWorkOk) {
            String uri = "http://www.shop.example/api/tcmore.php";
            StringRequest request = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyLog.i(response + "onResponse的数据");
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Only a resultcode that reads "200" is parsed. Any other code just has
                        // its "result" value logged.
                        if (obj.getString("resultcode").equals("200")) {
                            parseJSON(obj.getJSONArray("result").toString());
                        } else {
                            MyLog.e(obj.get("result").toString());
                        }
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        ExceptionUtil.handleException(e);
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Every Volley error shows the same short toast, and the request is not
                    // retried.
                    MyToast.showShortMessage(getApplicationContext(), "请重试");
                }
            });
            // This tag must match the one passed to cancelPendingRequests in onDestroy.
            TApplication.app.addToRequestQueue(request, "TaocanmoreActivity");

        }
    }
    private void parseJSON(String jsonStr) {
        mList= GsonTools.parserJsonToArrayBeans(jsonStr, Taocantuijian.class);
        // An empty array shows a toast and leaves the grid with no adapter.
        if(mList.size()==0){
            MyToast.show(getApplicationContext(),"对不起，暂时没有套餐推荐！");
        }else{
            setAdapter();
        }
    }

    private void setAdapter() {
        // The adapter gets the list parsed from the latest response, and the grid gets horizontal
        // and vertical dividers in color mise with size 10, placed between cells.
        mAdapter = new TaocantuijianAdapter(mList);

        recycleview.setAdapter(mAdapter);
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext()).colorResId(R.color.mise).size(10).build());
        recycleview.addItemDecoration(new VerticalDividerItemDecoration.Builder(getApplicationContext()).colorResId(R.color.mise).size(10).build());
        // get(0) relies on parseJSON calling setAdapter only when the list is non-empty.
        MyLog.e("setAdapter:"+mList.get(0).getTitle());
    }
    @Override
    protected void onDestroy() {
        // The try keeps an exception in unbind or cancel from skipping super.onDestroy. Cancelling
        // by tag stops a pending response from reaching the now-unbound views.
        try {
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("TaocanmoreActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);

        }
        super.onDestroy();
    }
}

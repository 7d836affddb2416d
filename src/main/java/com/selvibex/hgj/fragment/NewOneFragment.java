/*
 * Shows goods fetched from a remote new-products endpoint in a two-column vertical grid.
 * onCreateView inflates the layout, binds mRecycleview, sets the grid layout and attaches an
 * adapter over mList. If NetWorkReceiver.isNetWorkOk is set, it then queues a Volley GET through
 * TApplication.app. The response listener checks resultcode and, on "200", passes the result array
 * to parseJSON, which refills mList and notifies the adapter. mList and mAdapter are shared
 * between this setup and the asynchronous callback, so the adapter has to exist before the request
 * is sent.
 */
package com.selvibex.hgj.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewOneFragment extends Fragment {
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;
    /**
     * mList is only changed in place with clear and addAll, never reassigned, because this
     * instance is the one handed to SearchGoodsAdapter.
     */
    List<SearchGoods> mList = new ArrayList<>();
    private SearchGoodsAdapter mAdapter;
    SearchGoods mSearchGoods = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newgoods_one, container, false);
        try {
            // Binding has to come before setLayout and setAdapter, which both use mRecycleview.
            // Any exception from these four steps goes to ExceptionUtil, and the view is still
            // returned, possibly with no data.
            ButterKnife.bind(this, view);
            setLayout();
            setAdapter();
            // Runs after setAdapter, so mAdapter is set by the time a response reaches parseJSON.
            doNetWork();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        return view;
    }

    private void setLayout() {
        MyLog.e("setLayout");
        GridLayoutManager gridLayoutManager;
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(gridLayoutManager);
    }

    private void doNetWork() {
        // When the flag is false, nothing is requested and no message is shown, so the grid stays
        // empty.
        if (NetWorkReceiver.isNetWorkOk){
            String url ="http://www.shop.example/api/newproducts.php";
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String string) {
                    MyLog.i(string + "onResponse的数据");
                    try {
                        JSONObject json = new JSONObject(string);
                        String resultcode = json.getString("resultcode");
                        // Only the exact string "200" leads to parseJSON. A missing resultcode or
                        // result key throws JSONException, which is caught below.
                        if (resultcode.equals("200")) {
                            JSONArray jsonArray = json.getJSONArray("result");
                            parseJSON(jsonArray.toString());
                        } else {
                            // For any other code the result value is only logged, and mList and
                            // the grid keep their earlier contents.
                            Object result = json.get("result");
                            MyLog.e(result.toString());
                        }

                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            // The three goods fragments all queue their requests under this same tag string.
            TApplication.app.addToRequestQueue(stringRequest, "DZMY_PublishEmptionActivity");
        }
    }

    private void parseJSON(String jsonArray) {
        // Items replace those in mList, the list given to the adapter in setAdapter, so a
        // recreated view does not show them twice.
        mList.clear();
        mList.addAll(GsonTools.parserJsonToArrayBeans(jsonArray, SearchGoods.class));
        // Redraws the whole grid, because every item in the list may have changed.
        mAdapter.notifyDataSetChanged();
        // Checks the size of this answer, so the toast appears when it holds no goods.
        if (mList.size()==0){
            MyToast.show(getActivity(),"没有最新商品！");
        }else {
            MyLog.e("parseJSON:" + mList.size());
        }
    }

    private void setAdapter() {
            mAdapter = new SearchGoodsAdapter(mList);
            mRecycleview.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mRecycleview is null again, so it is valid only between onCreateView and
        // this call.
        ButterKnife.unbind(this);
    }
}

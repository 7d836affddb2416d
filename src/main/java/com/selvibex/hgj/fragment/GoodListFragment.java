/*
 * Shows a two-column vertical grid of goods for one category id, fetched over the network.
 * newInstance puts name, id and isAll into the arguments bundle, and onCreate reads them back.
 * onCreateView binds the recycler view, builds the grid layout manager, then starts an
 * asynchronous GET. isAll picks which of two endpoints is queried. When resultcode is "200", the
 * result array is parsed into SearchGoods, and init attaches the layout manager and an adapter, or
 * hides the list if nothing came back.
 */
package com.selvibex.hgj.fragment;

import android.os.Bundle;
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
import com.selvibex.hgj.adapter.GoodListAdapter2;
import com.selvibex.hgj.bean.SearchGoods;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodListFragment extends Fragment {
    private String mName;
    private int mId;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<SearchGoods> mGoodsArrayList;
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;
    /**
     * Chooses the endpoint in byIDGetNetData: true queries the class-all endpoint by id, false the
     * sort-list endpoint by cid.
     */
    private boolean isAll;

    public GoodListFragment() {
    }

    /**
     * Values go into the arguments bundle rather than fields, so the framework keeps them when it
     * re-creates the fragment through the empty constructor.
     */
    public static GoodListFragment newInstance(String name, int cid,boolean isAll) {
        GoodListFragment fragment = new GoodListFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("Id", cid);
        args.putBoolean("isAll",isAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mName = getArguments().getString("name");
            // Defaults to -1 when the "Id" key is absent, which byIDGetNetData treats as no
            // request; without any arguments mId stays 0 and isAll stays false.
            mId = getArguments().getInt("Id", -1);
            isAll = getArguments().getBoolean("isAll");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_list, container, false);
        ButterKnife.bind(this, view);
        // Must run before the request is sent, because init hands gridLayoutManager to the
        // recycler view when the response arrives.
        setLayout();
        byIDGetNetData();
        return view;
    }

    /**
     * 设置布局管理器
     */
    private void setLayout() {
        //两列、纵向排列的网格布局
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    }

    private void byIDGetNetData() {
        // With no id or no network, nothing is requested and the recycler view keeps its inflated
        // state with no adapter.
        if (mId != -1 && NetWorkReceiver.isNetWorkOk) {
            String uri = null;
            if(isAll){
               uri = "http://www.store.example/api/classAll.php?id=" + mId;
            }else {
                uri = "http://www.store.example/api/sortlist.php?cid=" + mId;
            }
            StringRequest request = new StringRequest(Request.Method.GET, uri,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            MyLog.e(s + "onResponse的数据");
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                // Only the exact string "200" counts as success, for example
                                // resultcode 404 just logs result; a missing key throws
                                // JSONException, which the catch below logs and passes on.
                                if (jsonObject.getString("resultcode").equals("200")) {
                                    parseJSONThree(jsonObject.getJSONArray("result"));
                                } else {
                                    MyLog.e(jsonObject.get("result").toString());
                                }
                            } catch (JSONException e) {
                                MyLog.e(e.toString());
                                ExceptionUtil.handleException(e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyLog.e(volleyError.toString());
                }
            });

            // Queued on the application-wide request queue, tagged with this fragment's name.
            TApplication.app.addToRequestQueue(request, "GoodListFragment");
        }
    }

    private void parseJSONThree(JSONArray jsonStr) {
        mGoodsArrayList = GsonTools.parserJsonToArrayBeans(jsonStr.toString(), SearchGoods.class);
        MyLog.e("mSecondArrayList:" + mGoodsArrayList.size());
        init();

    }

    private void init() {
        // 视图已销毁（已解绑）时不再更新
        if (mRecycleview == null) {
            return;
        }
        mRecycleview.setLayoutManager(gridLayoutManager);
        // A null or empty parse result, for example "result": [], hides the recycler view instead
        // of showing an empty grid.
        if (mGoodsArrayList != null && mGoodsArrayList.size() != 0) {
            GoodListAdapter2 goodListAdapter = new GoodListAdapter2(getActivity(), mGoodsArrayList);
            mRecycleview.setAdapter(goodListAdapter);
        } else {
            mRecycleview.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecycleview through the generated binder, so a late response stops at the null
        // check in init.
        ButterKnife.unbind(this);
    }

}

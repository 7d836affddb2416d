/*
 * Fetches hot-selling goods from a remote endpoint and shows them in a two-column vertical grid.
 * onCreateView binds mRecycleview, sets the grid layout and attaches a SearchGoodsAdapter over
 * mList. When NetWorkReceiver.isNetWorkOk is set, it then queues a Volley GET through
 * TApplication.app. A resultcode of "200" sends the result array to parseJSON, which replaces
 * mList, notifies the adapter and shows a toast when no goods came back. mList and mAdapter are
 * shared by the setup and the later callback, so the adapter has to exist before the request is
 * made.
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

public class NewTwoFragment extends Fragment {
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;
    /**
     * Owned by the fragment and handed to the adapter in setAdapter, so it is refilled in place
     * rather than reassigned.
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
            // The bind must run first because setLayout and setAdapter both use mRecycleview. An
            // exception in any step goes to ExceptionUtil, and the view is still returned.
            ButterKnife.bind(this, view);
            setLayout();
            setAdapter();
            // Placed after setAdapter, so mAdapter is non-null by the time the callback calls
            // parseJSON.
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
    private void setAdapter() {
        mAdapter = new SearchGoodsAdapter(mList);
        mRecycleview.setAdapter(mAdapter);
    }

    private void doNetWork() {
        // If the flag is false, no request is made and the grid stays empty without a message.
        if (NetWorkReceiver.isNetWorkOk) {
            String url = "http://www.shop.example/api/hotproducts.php";
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String string) {
                    MyLog.i(string + "onResponse的数据");
                    try {
                        JSONObject json = new JSONObject(string);
                        String resultcode = json.getString("resultcode");
                        // Parsing runs only for the exact string "200". Missing keys or a body
                        // that is not a JSON object raise JSONException, which is logged and
                        // passed to ExceptionUtil.
                        if (resultcode.equals("200")) {
                            JSONArray jsonArray = json.getJSONArray("result");
                            parseJSON(jsonArray.toString());
                        } else {
                            // Non-200 answers only log their result value and leave mList
                            // unchanged.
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
            // Uses the same queue tag string as the other goods fragments.
            TApplication.app.addToRequestQueue(stringRequest, "DZMY_PublishEmptionActivity");
        }
    }

    private void parseJSON(String jsonArray) {
        // Replaces the goods in mList, the list passed to the adapter in setAdapter, so a
        // recreated view does not show them twice.
        mList.clear();
        mList.addAll(GsonTools.parserJsonToArrayBeans(jsonArray, SearchGoods.class));
        // Tells the adapter to rebind all cells, because the list contents were replaced.
        mAdapter.notifyDataSetChanged();
        // Tests the size of this answer, so the toast shows when it holds no goods.
        if (mList.size()==0){
            MyToast.show(getActivity(),"对不起，暂时没有热销商品！");
        }else {
            MyLog.e("parseJSON:" + mList.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecycleview back to null, so the field is only usable between onCreateView and
        // this call.
        ButterKnife.unbind(this);
    }
}

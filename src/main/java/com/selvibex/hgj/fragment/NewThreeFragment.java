/*
 * Loads seasonal goods from a remote endpoint and shows them in a two-column vertical grid that
 * reuses the fragment_newgoods_one layout. onCreateView binds mRecycleview, sets the grid layout,
 * wraps mList in a SearchGoodsAdapter and, when NetWorkReceiver.isNetWorkOk is set, queues a
 * Volley GET on TApplication.app. On resultcode "200" the callback hands the result array to
 * parseJSON. That method refills mList, notifies the adapter and shows a toast if no goods came
 * back. Because the callback works on the same mList and mAdapter, they must be set up before
 * doNetWork runs.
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

public class NewThreeFragment extends Fragment{
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;
    private SearchGoodsAdapter mAdapter;
    /**
     * The adapter is given this list once, so later updates go through clear and addAll on this
     * same object.
     */
    List<SearchGoods> mList = new ArrayList<>();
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
            // mRecycleview is null until this bind succeeds, and the next two calls depend on it.
            // Any failure in the four steps is passed to ExceptionUtil, and the inflated view is
            // still returned.
            ButterKnife.bind(this, view);
            setLayout();
            setAdapter();
            // Comes last so that mAdapter is ready for parseJSON when the response arrives.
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
        // With no network flagged, the grid is left empty and no toast appears, since parseJSON
        // never runs.
        if (NetWorkReceiver.isNetWorkOk){
            String url = "http://www.shop.example/api/slproducts.php";
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        MyLog.i(string + "onResponse的数据");
                        try {
                            JSONObject json = new JSONObject(string);
                            String resultcode = json.getString("resultcode");
                            // A response whose resultcode is not exactly "200" skips parsing. A
                            // body that is not a JSON object, or lacks resultcode, lands in the
                            // JSONException handler.
                            if (resultcode.equals("200")) {
                                JSONArray jsonArray = json.getJSONArray("result");
                                parseJSON(jsonArray.toString());
                            } else {
                                // On other codes the result field is only logged, and the grid
                                // keeps whatever it showed before.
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
                // The request is queued with the same tag string used by the other two goods
                // fragments.
                TApplication.app.addToRequestQueue(stringRequest, "DZMY_PublishEmptionActivity");
        }
    }

    private void parseJSON(String jsonArray) {
        // Replaces the goods in mList, the list given to the adapter in setAdapter, so a
        // recreated view does not show them twice.
        mList.clear();
        mList.addAll(GsonTools.parserJsonToArrayBeans(jsonArray, SearchGoods.class));
        // Refreshes every grid cell after the list has been replaced.
        mAdapter.notifyDataSetChanged();
        // The empty message depends on the size of this response alone.
        if (mList.size()==0){
            MyToast.show(getActivity(),"对不起，暂时没有是时令商品！");
        }else {
            MyLog.e("parseJSON:" + mList.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecycleview, so code that runs after this must not expect the grid view.
        ButterKnife.unbind(this);
    }
}

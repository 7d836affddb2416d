/*
 * Shows the points-mall screen: a header image above a two-column grid of items, each filled by
 * its own GET request to the same endpoint. onCreate binds the views, sets up the grid and its
 * adapter over mList, then sends both requests. Each listener accepts only a resultcode of "200".
 * The header listener takes the image URL from the first entry of result.dimg. The items listener
 * parses result.result into PointsMall beans, appends them to mList and notifies the adapter. Both
 * requests carry the tag "PointsMallActivity", which onDestroy passes to cancelPendingRequests
 * after unbinding the views.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.PointsMallAdapter;
import com.selvibex.hgj.bean.PointsMall;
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

/*积分商城*/
public class PointsMallActivity extends Activity {


    /**
     * Header image; parseJSONTopPicture sets its URI from the first entry of the response's dimg
     * array.
     */
    @Bind(R.id.iv_pointsMall)
    SimpleDraweeView ivPointsMall;
    /**
     * Item grid; it gets its two-column layout in setLayout and its adapter in setAdapter.
     */
    @Bind(R.id.ultimate_recycler_view_pointsMall)
    UltimateRecyclerView mRecyclerViewPointsMall;

    private PointsMallAdapter mAdapter;
    /**
     * Handed to the adapter in setAdapter and only ever appended to in parseJSON, never cleared,
     * so a second successful response would add its items after the first.
     */
    List<PointsMall> mList = new ArrayList<>();

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Any exception during setup, such as a missing view in bind, goes to ExceptionUtil and the
       // remaining steps are skipped, leaving the screen partly built.
       try{
           setContentView(R.layout.activity_points_mall);
           ButterKnife.bind(this);
           // setLayout and setAdapter need the recycler view that bind has just filled. The
           // adapter must also exist before any response reaches parseJSON, which calls
           // notifyDataSetChanged on it.
           setLayout();
           setAdapter();
           initBack();
           doTopPictureNetwork();
           doNetWorkData();
       } catch (Exception e) {
           ExceptionUtil.handleException(e);
       }
    }

    private void initBack() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void doTopPictureNetwork() {
        // With no network the request is never made and the user is not told.
        if (NetWorkReceiver.isNetWorkOk) {
            String url = "http://www.points-shop.example/api/integralshop.php";
            StringRequest myReq = new StringRequest(Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            MyLog.i(s + "onResponse的数据");
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Only a resultcode of the string "200" counts as success. A
                                // missing key or a non-JSON body throws JSONException, which ends
                                // in the catch below with the same toast.
                                if (jsonObject.getString("resultcode").equals("200")) {
                                    JSONObject resultObject = jsonObject.getJSONObject("result");
                                    JSONArray jsonPicture = resultObject.getJSONArray("dimg");
                                    parseJSONTopPicture(jsonPicture);
                                } else {
                                    MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                                    MyLog.e(jsonObject.get("result").toString());
                                }
                            } catch (JSONException e) {
                                MyLog.e(e.toString());
                                MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");

                                ExceptionUtil.handleException(e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                }
            });
            // The tag lets onDestroy cancel this request through cancelPendingRequests.
            TApplication.app.addToRequestQueue(myReq, "PointsMallActivity");
        }
    }

    /*解析网络数据（积分商城上面的图片）*/
    private void parseJSONTopPicture(JSONArray jsonPicture) {
        try {
            // Only element 0 is used. An empty dimg array throws JSONException, which goes to
            // ExceptionUtil with no toast, so the header stays unset.
            String imagUri = jsonPicture.getJSONObject(0).getString("varvalue");
            ivPointsMall.setImageURI(Uri.parse(imagUri));
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void doNetWorkData() {
        if (NetWorkReceiver.isNetWorkOk) {
            // Same endpoint as the header request, fetched a second time; this listener reads the
            // item list at result.result instead of result.dimg.
            String url = "http://www.points-shop.example/api/integralshop.php";
            StringRequest myReq = new StringRequest(Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            MyLog.i(s + "onResponse的数据");
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("resultcode").equals("200")) {
                                    JSONObject resultObject = jsonObject.getJSONObject("result");
                                    // The array is turned back into a string because
                                    // GsonTools.parserJsonToArrayBeans takes JSON text plus the
                                    // bean class.
                                    String jsonStr = resultObject.getJSONArray("result").toString();
                                    parseJSON(jsonStr);
                                } else {
                                    MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                                    MyLog.e(jsonObject.get("result").toString());
                                }
                            } catch (JSONException e) {
                                MyLog.e(e.toString());
                                MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                                ExceptionUtil.handleException(e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
                }
            });
            TApplication.app.addToRequestQueue(myReq, "PointsMallActivity");
        }
    }

    /*解析网络数据*/
    private void parseJSON(String jsonStr) {
        // New beans are appended and the adapter is told. Then an empty list, for example a
        // zero-item result array on first load, shows the no-goods toast, while a non-empty list
        // only logs its count.
        mList.addAll(GsonTools.parserJsonToArrayBeans(jsonStr, PointsMall.class));
        mAdapter.notifyDataSetChanged();
        if(mList!= null ){
        	if(mList.size() == 0) {
        		MyToast.show(getApplicationContext(), "您还没有积分商城的商品哦！");
        	} else {
        		MyLog.e("parseJSON:" + mList.size());
        	}
        }
    }


    private void setAdapter() {
        mAdapter = new PointsMallAdapter(mList);
        mRecyclerViewPointsMall.setAdapter(mAdapter);
    }

    /**
     * Two spans in vertical order, so items 0 and 1 share the first row and items 2 and 3 the
     * second.
     */
    private void setLayout() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewPointsMall.setLayoutManager(gridLayoutManager);
    }

    /**
     * Views are unbound before the tagged requests are cancelled. If unbind throws, the cancel is
     * skipped, but super.onDestroy still runs because it sits outside the try.
     */
    @Override
    protected void onDestroy() {
       try {
		
		ButterKnife.unbind(this);
		TApplication.app.cancelPendingRequests("PointsMallActivity");
	      } catch (Exception e) {
			ExceptionUtil.handleException(e);
	      }
	super.onDestroy();
    }



}

/*
 * Shows the details of one points-mall item. onCreate inflates the detail layout, binds the views
 * and calls getData, which reads the item id from the KEY_DATA intent extra and, when usable,
 * sends a GET to shopdetail.php with the id appended. On a resultcode of "200" the listener passes
 * the result array to parseJSON. parseJSON fills the banner, name, points price, norm text and an
 * HTML description in the WebView from the array's first element. The request is tagged
 * "PointsMallDetails" so that onDestroy can cancel it after unbinding the views.
 */
package com.selvibex.hgj.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyScrollView;
import com.selvibex.hgj.util.MyToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsMallDetails extends FragmentActivity  {


    @Bind(R.id.iv_banner)
    SimpleDraweeView mIvBanner;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_points)
    TextView tvPoints;
    @Bind(R.id.bt_add_to_car)
    Button btAddToCar;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;

    /**
     * Item id from the intent: it stays 0 if the extra is absent and is -1 if the extra could not
     * be read as an int.
     */
    private int id;
    private String title;
    private String sellintegral;
    private String thumboutlink;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	   setContentView(R.layout.activity_pointsmall_detail);
	   ButterKnife.bind(this);
	   getData();
    }

    /*获取详情数据*/
    private void getData() {
        // No request is sent when the extra is missing or yields -1, so the screen keeps its empty
        // layout; with KEY_DATA 42 the URL becomes shopdetail.php?id=42.
        if(getIntent().hasExtra("KEY_DATA")){
            id = getIntent().getIntExtra("KEY_DATA",-1);
	        if(id != -1){
	        	doNetworkGetData();
	        }
        }
    }
    private void doNetworkGetData() {
	     String url = "http://www.points-shop.example/api/shopdetail.php?id=";
	     StringRequest myReq = new StringRequest(Request.Method.GET,
	    		 url+id,
	             new Response.Listener<String>() {
		           public void onResponse(String s) {
		           MyLog.e(s+"onResponse的数据");
		           try {
		        	   JSONObject jsonObject = new JSONObject(s);
		        	   if(jsonObject.getString("resultcode").equals("200")){
		        		   // Here result is itself an array, unlike the list screen's response,
		        		   // where result is an object holding the arrays.
		        		   JSONArray jsonArray = jsonObject.getJSONArray("result");
		        		   parseJSON(jsonArray);
		        	   }else{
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
	        public void onErrorResponse(VolleyError volleyError) {
	        	 MyToast.showShortMessage(getApplicationContext(), "发布失败,请重试");
	        	 MyLog.e(volleyError.toString());
	        }
        });
       
        // The tag matches the one cancelled in onDestroy.
        TApplication.app.addToRequestQueue(myReq,"PointsMallDetails");
        
    }
    /*解析网络数据*/
    private void parseJSON(JSONArray jsonStr) {
	    try {
		// Every key, including id whose value is dropped, is read before any view changes, so one
		// missing key throws and leaves all views untouched.
		jsonStr.getJSONObject(0).getString("id");
		title = jsonStr.getJSONObject(0).getString("title");
		sellintegral = jsonStr.getJSONObject(0).getString("sellintegral");
		thumboutlink = jsonStr.getJSONObject(0).getString("thumboutlink");
		String contents = jsonStr.getJSONObject(0).getString("contents");
		String norm = jsonStr.getJSONObject(0).getString("norm");
		
		mIvBanner.setImageURI(Uri.parse(thumboutlink));
		mTvName.setText(title);
		// Points are shown with a suffix, so sellintegral "500" becomes "500积分".
		tvPoints.setText(sellintegral+"积分");
		tvState.setText(norm);
	
	        WebSettings settings = mWebView.getSettings();
	        settings.setJavaScriptEnabled(false);
	        settings.setSupportZoom(true); //支持缩放
	        settings.setUseWideViewPort(true); // 这个属性能够满足<meta>中定义的视口
	        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
	        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
		// The description is HTML text loaded with an empty base URL and UTF-8 encoding, with
		// JavaScript turned off above.
		mWebView.loadDataWithBaseURL("", contents, "text/html", "UTF-8", null);
		
	    } catch (JSONException e) {
		ExceptionUtil.handleException(e);
	    }
    }

    @Override
    protected void onDestroy() {
        try {	
	 ButterKnife.unbind(this);
	 TApplication.app.cancelPendingRequests("PointsMallDetails");
         } catch (Exception e) {
	 	ExceptionUtil.handleException(e);
         }
	super.onDestroy();
    }
	
}

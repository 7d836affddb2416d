/*
 * Shows one dietitian's profile, article list and three dishes, fetched with the id passed in the
 * KEY_DATA extra. onCreate reads that extra and queues a tagged GET request, then binds the views.
 * When resultcode is "200", the response listener fills the profile from the first element of
 * result.re, the article list from result.news and the dish slots from result.cp1. The dish images
 * and names hold dish ids as view tags, and tapping one opens SetMealdetailsActivity with that id
 * under the same KEY_DATA key. onDestroy unbinds the views and cancels requests with the tag used
 * when queuing.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.selvibex.hgj.adapter.ArticleAdapter;
import com.selvibex.hgj.bean.Article;
import com.selvibex.hgj.bean.Dietitian;
import com.selvibex.hgj.bean.FoodShow;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.selvibex.hgj.view.ListViewForScrollView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NutritionInfoActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.re_top)
    RelativeLayout mReTop;
    @Bind(R.id.iv_photo)
    SimpleDraweeView mIvPhoto;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_englishname)
    TextView mTvEnglishname;
    @Bind(R.id.tv_zhicheng)
    TextView mTvZhicheng;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.tv_qq)
    TextView mTvQq;
    @Bind(R.id.lv_content)
    ListViewForScrollView mLvContent;
    @Bind(R.id.tv_article_more)
    TextView mTvArticleMore;
    @Bind(R.id.iv_cake_1)
    SimpleDraweeView mIvCake1;
    @Bind(R.id.tv_cakename_1)
    TextView mTvCakename1;
    @Bind(R.id.iv_cake_2)
    SimpleDraweeView mIvCake2;
    @Bind(R.id.tv_cakename_2)
    TextView mTvCakename2;
    @Bind(R.id.iv_cake_3)
    SimpleDraweeView mIvCake3;
    @Bind(R.id.tv_cakename_3)
    TextView mTvCakename3;
    @Bind(R.id.tv_cake_more)
    TextView mTvCakeMore;

    @Bind(R.id.container)
    LinearLayout mContainer;

    /**
     * Dietitian id from the launching intent, sent as the sid query value; it stays null when the
     * extra is absent, and then no request is made.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_nutrition_info);
            // initData runs before ButterKnife.bind, so it only reads the intent and either queues
            // the request or shows a toast; it never touches bound fields itself.
            initData();
            ButterKnife.bind(this);
            // setBack dereferences the bound fields, so it must follow bind.
            setBack();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * The six dish views share this activity's onClick, while the back arrow gets its own
     * listener, so onClick only ever sees dish views.
     */
    private void setBack() {
        mIvCake1.setOnClickListener(this);
        mIvCake2.setOnClickListener(this);
        mIvCake3.setOnClickListener(this);
        mTvCakename1.setOnClickListener(this);
        mTvCakename2.setOnClickListener(this);
        mTvCakename3.setOnClickListener(this);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {

        try {
            ButterKnife.unbind(this);
            // This tag differs from NutritionActivity's, so leaving this screen cancels only its
            // own request.
            TApplication.app.cancelPendingRequests("activity_nutrition_info");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }

    private void initData() {
        // Without the extra, nothing is requested and the views keep their layout defaults.
        if (getIntent().hasExtra("KEY_DATA")) {
            mId = getIntent().getStringExtra("KEY_DATA");
            doNetWork();
        }

    }

    private void doNetWork() {
        if (NetWorkReceiver.isNetWorkOk) {
            StringRequest request = new StringRequest(Request.Method.GET, "http://www.app.example/api/dieticianlist.php?sid=" + mId, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyLog.e("营养师网址:http://www.app.example/api/dieticianlist.php?sid=" + mId);
                    MyLog.e(response + "onResponse的数据");
                    try {
                        JSONObject obj = new JSONObject(response);

                        // A missing resultcode throws JSONException into the catch. Any code other
                        // than "200" shows the retry toast and logs the result value. The three
                        // parse steps run in order, so an exception in a later one leaves the
                        // earlier sections filled.
                        if (obj.getString("resultcode").equals("200")) {
                            // Only the first dietitian in re is shown; an empty re makes
                            // getJSONObject(0) throw JSONException.
                            parseUserInfo(obj.getJSONObject("result").getJSONArray("re").getJSONObject(0));
                            parseNewsList(obj.getJSONObject("result").getJSONArray("news"));
                            parseCookList(obj.getJSONObject("result").getJSONArray("cp1"));

                        } else {
                            MyToast.showShortMessage(getApplicationContext(), "请重试");
                            MyLog.e(obj.get("result").toString());
                        }
                    } catch (JSONException | IndexOutOfBoundsException e) {
                        MyLog.e(e.toString());
                        MyToast.showShortMessage(getApplicationContext(), "请重试");
                        ExceptionUtil.handleException(e);
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "请重试");
                    MyLog.e(volleyError.toString());
                }
            });
            // The same tag is cancelled in onDestroy.
            TApplication.app.addToRequestQueue(request, "activity_nutrition_info");
        } else {
            MyToast.showShortMessage(getApplicationContext(), "无网络连接");
        }
    }

    /**
     * Fills three fixed slots from indexes 0 to 2, so cp1 must hold at least three dishes (a
     * shorter list ends in the retry toast); any beyond the third are ignored.
     */
    private void parseCookList(JSONArray jsonArray) {
        List<FoodShow> mFoodList = GsonTools.parserJsonToArrayBeans(jsonArray.toString(), FoodShow.class);

        mIvCake1.setImageURI(Uri.parse(mFoodList.get(0).getThumboutlink()));
        mIvCake2.setImageURI(Uri.parse(mFoodList.get(1).getThumboutlink()));
        mIvCake3.setImageURI(Uri.parse(mFoodList.get(2).getThumboutlink()));
        mTvCakename1.setText(mFoodList.get(0).getTitle());
        mTvCakename2.setText(mFoodList.get(1).getTitle());
        mTvCakename3.setText(mFoodList.get(2).getTitle());

        //设置tag，用作传递数据
        mIvCake1.setTag(mFoodList.get(0).getId());
        // onClick reads these tags back as String, so each must hold the dish id as a string.
        mIvCake2.setTag(mFoodList.get(1).getId());
        mIvCake3.setTag(mFoodList.get(2).getId());
        mTvCakename1.setTag(mFoodList.get(0).getId());
        mTvCakename2.setTag(mFoodList.get(1).getId());
        mTvCakename3.setTag(mFoodList.get(2).getId());
    }

    private void parseNewsList(JSONArray jsonArray) {
        // Each response replaces any earlier adapter on the list with a new one.
        List<Article> mArticleList = GsonTools.parserJsonToArrayBeans(jsonArray.toString(), Article.class);
        ArticleAdapter articleAdapter = new ArticleAdapter(mArticleList);
        mLvContent.setAdapter(articleAdapter);
    }

    private void parseUserInfo(JSONObject jsonObject) {
        // The single re element becomes one Dietitian bean whose getters feed the profile views
        // below.
        Dietitian dietitian = GsonTools.parserJsonToArrayBean(jsonObject.toString(), Dietitian.class);

        // SimpleDraweeView.setImageURI starts loading the photo asynchronously; the text fields
        // are set without waiting for it.
        mIvPhoto.setImageURI(Uri.parse(dietitian.getPhotoimage()));
        mTvName.setText(dietitian.getName());
        mTvEnglishname.setText(dietitian.getEname());
        mTvZhicheng.setText(dietitian.getZhicheng());
        mTvDesc.setText(dietitian.getZhuanyedesc());
        mTvPhone.setText(dietitian.getPhone());
        mTvEmail.setText(dietitian.getEmail());
        mTvQq.setText(dietitian.getQqlink());
    }

    @Override
    public void onClick(View v) {
        // Every view routed here is a dish view tagged in parseCookList. A dish view tapped before
        // any response has been parsed has no tag, so null is sent as the extra.
        String id = (String) v.getTag();
        Intent intent = new Intent(v.getContext(), SetMealdetailsActivity.class);
        // Uses the same KEY_DATA key under which this screen receives its own id.
        intent.putExtra("KEY_DATA", id);
        startActivity(intent);
    }
}

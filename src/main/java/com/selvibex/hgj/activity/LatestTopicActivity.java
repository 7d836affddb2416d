/*
 * Shows one topic page: a header image above a grid of products, both filled from a single GET
 * request. onCreate binds views, then initData reads the id extra and calls doNetWork, whose
 * Volley callback checks the result code and hands the product array and first image path to
 * parseJsonToList. That method sets the image, scrolls to the top and installs a GridAdapter,
 * whose cells open a product detail screen or pass the product id to CarDao. onDestroy unbinds the
 * views and cancels requests queued under the shared tag.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.bean.Taocantuijian;
import com.selvibex.hgj.service.BitmapCache;
import com.selvibex.hgj.util.CarDao;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.selvibex.hgj.view.GridViewForScrollView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestTopicActivity extends Activity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.iv_image)
    NetworkImageView mIvImage;
    @Bind(R.id.gv_good)
    GridViewForScrollView mGvGood;
    @Bind(R.id.sv_content)
    ScrollView mSvContent;

    /**
     * Id from the KEY_DATA extra, appended unencoded to the request URL; it stays null when the
     * extra is missing, and then no request is made.
     */
    private String mId;
    /**
     * Replaced on each successful parse; the adapter receives this list in its constructor and
     * keeps its own reference to it.
     */
    private List<Taocantuijian> mList;//最新推荐，跟推荐的Bean一致

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, for example a missing view id in the binder, goes to
        // ExceptionUtil instead of crashing, which can leave the screen only partly set up.
        try {
            setContentView(R.layout.activity_latest_topic);
            ButterKnife.bind(this);
            // initData must run after bind, because the response path writes to mIvImage,
            // mSvContent and mGvGood.
            initData();
            setListener();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void setListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Without this extra nothing is fetched, so the page stays empty.
        if (getIntent().hasExtra("KEY_DATA")) {
            mId = getIntent().getStringExtra("KEY_DATA");
            doNetWork();
        }
    }

    /**
     * 网络请求
     */
    private void doNetWork() {
        //判断是否有网
        if (NetWorkReceiver.isNetWorkOk) {
            StringRequest request = new StringRequest(Request.Method.GET, "http://www.shop.example/api/newdetail.php?id=" + mId, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyLog.i(s + "onResponse的数据");
                    //判断请求是否成功
                    try {
                        JSONObject json = new JSONObject(s);
                        // Success requires resultcode to equal the string "200". The header path
                        // is taken from the first element of result.newimg, so a missing key or an
                        // empty newimg array throws JSONException, which the catch below turns
                        // into a log entry and a retry toast.
                        if (json.getString("resultcode").equals("200")) {
                            parseJsonToList(json.getJSONObject("result").getJSONArray("product").toString(),
                                    json.getJSONObject("result").getJSONArray("newimg").getJSONObject(0).getString("newimg"));
                        } else {
                            MyToast.showShortMessage(getApplicationContext(), "请重试");
                            MyLog.e(json.get("result").toString());
                        }
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        MyToast.showShortMessage(getApplicationContext(), "请重试");
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "网络异常,请重试");
                }
            });
            // This tag must match the one given to cancelPendingRequests in onDestroy, so that
            // closing the screen can cancel the request.
            TApplication.app.addToRequestQueue(request, "LatestTopActivity");
        } else {
            MyToast.showShortMessage(getApplicationContext(), "无网络连接");
        }
    }

    /**
     * 开始解析数据
     */
    private void parseJsonToList(String result, String imageUrl) {

        //设置图片
        ImageLoader mImageLoader = new ImageLoader(TApplication.app.getRequestQueue(), new BitmapCache(getApplicationContext()));
        // The server's relative image path is appended to a fixed host prefix, and a new
        // ImageLoader backed by a BitmapCache is built on each call.
        mIvImage.setImageUrl("http://www.shop.example/" + imageUrl, mImageLoader);
        //滚动回顶部
        mIvImage.post(new Runnable() {
            @Override
            public void run() {
                mSvContent.scrollTo(0, 0);
            }
        });
        //解析商品
        mList = GsonTools.parserJsonToArrayBeans(result, Taocantuijian.class);
        GridAdapter adp = new GridAdapter(mList);
        mGvGood.setAdapter(adp);
    }

    @Override
    protected void onDestroy() {
        try {
            ButterKnife.unbind(this);
            // Cancelling pending requests stops the response callback from running against views
            // that unbind has just nulled.
            TApplication.app.cancelPendingRequests("LatestTopActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }

    public class GridAdapter extends BaseAdapter {
        private List<Taocantuijian> mList;

        public GridAdapter(List<Taocantuijian> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list yields zero cells instead of a NullPointerException.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //注意不要用parent吧convertView附上布局
            ViewHolder holder;
            // A new cell is inflated with attachToRoot false, so the grid adds it itself; its
            // holder is kept in the view's tag so recycled cells skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(LatestTopicActivity.this).inflate(R.layout.item_lateatet_topic_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The thumbnail is loaded from the bean's URI by the SimpleDraweeView, and name and
            // price text come from the same bean.
            holder.mIvImage.setImageURI(Uri.parse(mList.get(position).getThumboutlink()));
            holder.mTvName.setText(mList.get(position).getTitle());
            holder.mTvCode.setText(mList.get(position).getSellmoney());
            // Listeners are set again on every bind, replacing those left from the cell's previous
            // position, so a recycled cell always acts on its current item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GoodDetailActivity.class);
                    // The detail screen receives the product id as an int extra named ID;
                    // Integer.parseInt throws NumberFormatException if the id string is not a
                    // decimal integer.
                    intent.putExtra("ID", Integer.parseInt(mList.get(position).getId()));
                    startActivity(intent);
                }
            });
            holder.mBtCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new CarDao is built on every tap and given the product id string and the
                    // value 1.
                    CarDao mCarDao = new CarDao(v.getContext());
                    mCarDao.doGetCarInfo(mList.get(position).getId(), 1);
                }
            });
            return convertView;
        }

        /**
         * Holds the five views of one cell so getView can fill a recycled cell without searching
         * its children again.
         */
        class ViewHolder {
            @Bind(R.id.iv_image)
            SimpleDraweeView mIvImage;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_code)
            TextView mTvCode;
            @Bind(R.id.bt_commit)
            Button mBtCommit;
            @Bind(R.id.root)
            LinearLayout mRoot;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}

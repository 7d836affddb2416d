/*
 * Shows the current user's collected items in a recycler list loaded from the server, and lets the
 * user enter an edit mode, check items one by one or all at once, and delete the checked ones
 * after a confirmation dialog. mList is the single source of data: the adapter draws it and reads
 * each item's isShow and isCheckd flags, which this class changes in edit mode and which it reads
 * again when deleting. A delete posts the checked sids as a JSON array and then reloads the list.
 * Both requests carry tags, so onDestroy can cancel any that are still pending.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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
import com.google.gson.Gson;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.UserMyCollectAdapter;
import com.selvibex.hgj.bean.MyCollect;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The class is its own click listener for the back, edit and delete views and its own
 * checked-change listener for the select-all box.
 */
public class UserMyCollectActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.back1)
    ImageView mBack1;
    @Bind(R.id.txt)
    TextView mTxt;
    @Bind(R.id.edit)
    TextView mEdit;
    @Bind(R.id.rlHeader)
    RelativeLayout mRlHeader;
    @Bind(R.id.rb_selectall)
    CheckBox mRbSelectall;
    @Bind(R.id.delete)
    Button mDelete;
    @Bind(R.id.ll_pay)
    LinearLayout mLlPay;
    @Bind(R.id.re_bottom)
    FrameLayout mReBottom;
    @Bind(R.id.ll_code)
    LinearLayout mLlCode;
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;
    @Bind(R.id.noattenrel)
    RelativeLayout mNoattenrel;
    private int goods_id;
    /**
     * Stays null until the first non-empty result has been parsed; setAdapter creates it.
     */
    private UserMyCollectAdapter adapter;
    private MyCollect mMyCollect;
    /**
     * Cached confirmation dialog; both of its buttons set it back to null after dismissing, so a
     * later delete builds a new one with the current count.
     */
    private AlertDialog dialog;
    /**
     * Null until a non-empty result arrives and replaced on every successful load; edit mode,
     * select-all and delete all iterate over it.
     */
    private List<MyCollect> mList;
    private List<MyCollect> mTempList;
    private ArrayList<String> mListID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.usermycollect);
        // Binding has to come before initData and initView because both use the bound fields.
        ButterKnife.bind(this);

        // The request in initData is asynchronous, so its response is handled on a later
        // main-thread pass, after initView has already set up the list.
        try {
            initData();
            initView();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }
    //-----------------------------------操作界面数据(服务器)
    //----初始化数据
    private void initData() {
        // Sends a request only while the shared network flag is set; otherwise nothing is loaded
        // and mList stays as it was.
        if (NetWorkReceiver.isNetWorkOk) {
            MyLog.e("-------------初始化数据");
            doNetWork();
        }
    }

    /**
     * JSON array of the sids to delete, written by deleteGoods and read later by the request's
     * getParams.
     */
    String text;

    private void doNetWork() {
        MyLog.e("http://www.shop.example/api/mycollect.php?id=" + TApplication.sUserBean.getId());
        // GET request that appends the logged-in user's id as the id query parameter.
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.shop.example/api/mycollect.php?id=" + TApplication.sUserBean.getId(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    MyLog.e(response);
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing result array or bad JSON throws and lands in the catch below. An
                    // empty array shows the empty-state view and hides the edit label, so edit
                    // mode cannot be entered.
                    if (jsonObject.getJSONArray("result").length() > 0) {
                        parseJson(jsonObject.getJSONArray("result").toString());
                    } else {
                        mRecycleview.setVisibility(View.GONE);
                        mNoattenrel.setVisibility(View.VISIBLE);
                        mEdit.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    MyToast.showShortMessage(getApplicationContext(), "获取收藏列表失败");
                    ExceptionUtil.handleException(e);
                }
                MyLog.e(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyToast.showShortMessage(getApplicationContext(), "获取收藏列表失败:" + volleyError.toString());
            }
        });
        TApplication.app.addToRequestQueue(request, "getcollect");
    }

    //----初始化界面
    private void initView() {
        mLlPay.setVisibility(View.GONE);
        mEdit.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mBack1.setOnClickListener(this);
        mRbSelectall.setOnCheckedChangeListener(this);
        //RecyclerView初始化
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        //设置LinearLayoutManager
        mRecycleview.setLayoutManager(mLinearLayoutManager);
        //添加分割线
        mRecycleview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                        .colorResId(R.color.car_item_diver_color)
                        .size(getResources().getDimensionPixelSize(R.dimen.item_car_divider_height))
                        .build());
        //适配器
        if (adapter != null) {
            // On the first call, from onCreate, adapter is still null; setAdapter attaches it once
            // data has arrived.
            mRecycleview.setAdapter(adapter);
        }
    }

    //----解析JSON数据
    private void parseJson(String jsonStr) {
        // Parses the result array into MyCollect beans and replaces the previous list before
        // rebuilding the adapter around it.
        mList = GsonTools.parserJsonToArrayBeans(jsonStr, MyCollect.class);
        //返回的全部数据：通知RecyclerView设置适配器
        setAdapter();
    }

    private void setAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(mLinearLayoutManager);
        //添加分割线
        mRecycleview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.car_item_diver_color)
                        .size(1)
                        .build());
        //加载适配器
        adapter = new UserMyCollectAdapter(mList, this);
        if (adapter != null) {
            mRecycleview.setAdapter(adapter);
            mRecycleview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    //-----------------------------------操作UI界面
    //----点击事件
    @Override
    public void onClick(View v) {
        // Only back, edit and delete are registered with this listener.
        switch (v.getId()) {
            case R.id.back1:
                finish();
                break;
            case R.id.edit://改变顶部的布局和列表.用来选择删除
                changeTopState();
                break;
            case R.id.delete://确认删除
                alertDelete(this);
                break;
        }
    }

    //list动态选择---删除
    //----确认删除
    private void alertDelete(Context context) {
        // Counts checked items so the dialog can show the number; for example, three checked items
        // give a title asking to delete 3 goods.
        int count = 0;
        for (MyCollect collect : mList) {
            if (collect.isCheckd()) {
                count += 1;
            }
        }
        if (count == 0) {
            MyToast.showShortMessage(context, "没有选中任何商品");
            return;
        } else {
            // The dialog is only built when none is cached; since both buttons null it, the else
            // branch only runs if it is still set from before.
            if (dialog == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_deleteshoppingcar_item, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.title);
                Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
                Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
                tvTitle.setText("确认删除选中的" + count + "个商品吗?");
                // The dialog cannot be cancelled, so the user has to press one of the two buttons,
                // and both of them reset the cached dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view).setCancelable(false);
                dialog = builder.create();
                bt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog = null;
                    }
                });
                bt_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the checked ids and sends the request before the dialog closes;
                        // the list refreshes later, when the response arrives.
                        deleteGoods();
                        dialog.dismiss();
                        dialog = null;
                    }
                });
                dialog.show();
            } else {
                dialog.show();
            }
            return;
        }
    }

    //list动态选择---删除时候中的操作
    //----把选中的条目加入到集合中去
    private void deleteGoods() {
        // Both lists are rebuilt on every delete, so ids from an earlier delete are not sent
        // again.
        mListID = new ArrayList<>();
        mTempList = new ArrayList<>();
        for (MyCollect good : mList) {
            if (good.isCheckd()) {
                // The sid is converted to a string; checked sids 12 and 40 give the list "12",
                // "40".
                mListID.add(good.getSid() + "");
                mTempList.add(good);
            }
        }
        text = listToJson(mListID);
        // Reached only after alertDelete has counted at least one checked item, so the list is
        // serialised as a non-empty array.
        if (!TextUtils.isEmpty(text)) {
            deleteGoodsToServer();
        }
    }

    //----删除请求服务器
    private void deleteGoodsToServer() {
        MyLog.e("http://www.shop.example/api/editcheck.php" + text);
        // POST whose form body holds a single sid parameter set to the JSON array text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://www.shop.example/api/editcheck.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyLog.e(response + "----------------删除时候列表中的数据");
                        // The response body is not inspected. Any success clears the list, resets
                        // the header to its non-edit labels, hides the bottom bar and reloads from
                        // the server.
                        mList.clear();
                        mEdit.setText("编辑");
                        mTxt.setText("我的收藏");
                        mLlPay.setVisibility(View.GONE);
                        initData();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list, the check flags and edit mode are left as they were, so the
                // user can try again.
                MyToast.show(getApplicationContext(), "响应服务器超时!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("sid", text);
                return map;
            }
        };
        TApplication.app.addToRequestQueue(stringRequest, "delcollect");
    }

    //----工具:把id集合转成json字符串
    private String listToJson(ArrayList<String> listID) {
        // For example, the ids "12" and "40" become ["12","40"].
        Gson gson = new Gson();
        return gson.toJson(listID);
    }

    //----改变顶部的布局
    private void changeTopState() {
        // Does nothing before the first load; tapping edit then has no effect.
        if (mList == null) {//列表还没有加载
            return;
        }
        // The current mode is read from the label text. Entering edit mode shows the checkboxes
        // and clears every check, so old selections are not carried into a new delete.
        if (mEdit.getText().toString().equals("编辑")) {
            mEdit.setText("完成");
            mTxt.setText("编辑");
            // If the box was checked, this fires onCheckedChanged, which also clears every item
            // through selectAllForDelete.
            mRbSelectall.setChecked(false);
            for (MyCollect collect : mList) {
                collect.setIsShow(true);
                collect.setIsCheckd(false);
            }
            mLlPay.setVisibility(View.VISIBLE);
        } else {
            mEdit.setText("编辑");
            mTxt.setText("我的收藏");
            // Leaving edit mode only hides the checkboxes; the check flags stay as they were until
            // edit mode is entered again.
            for (MyCollect collect : mList) {
                collect.setIsShow(false);
            }
            mLlPay.setVisibility(View.GONE);
        }
        // The adapter redraws the rows from the flags that were just changed.
        adapter.notifyDataSetChanged();
    }

    // list动态选择---编辑
    //----全选:编辑状态下的，选择全选还是全不选
    private void selectAllForDelete(boolean isChecked) {
        // Overrides every individual choice: checking sets all items, and unchecking clears all of
        // them.
        if (isChecked) {//全选
            for (MyCollect collect : mList) {
                collect.setIsCheckd(true);
            }
        } else {
            //取消全选
            for (MyCollect collect : mList) {
                collect.setIsCheckd(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the select-all box is registered with this listener.
        switch (buttonView.getId()) {
            case R.id.rb_selectall:
                selectAllForDelete(isChecked);
                break;
        }
    }

    //--------------------------------
    @Override
    protected void onDestroy() {
        // Unbinds the views and cancels both request tags, so a late response is not delivered to
        // fields that are now null.
        try {
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("getcollect");
            TApplication.app.cancelPendingRequests("delcollect");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        // The superclass call comes after cleanup, and cleanup errors are caught, so it always
        // runs.
        super.onDestroy();
    }
}

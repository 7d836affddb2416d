/*
 * Shows one category of the signed-in user's orders. The fragment argument selects which endpoint
 * is queried. The JSON "result" array is turned into a list shown by an adapter, or an empty-state
 * layout is shown when it has no entries. The adapter is given this fragment so it can call
 * ItemDel and ItemCALL by position. Those calls open a confirm dialog held in one shared field,
 * and a confirmed delete sends a request and reloads the list. Requests carry the tags "getorder"
 * and "delAddress", which onDestroyView cancels.
 */
package com.selvibex.hgj.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.MyorderRecelyeAdapter;
import com.selvibex.hgj.bean.Myorder;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的订单Fragment
 */

public class MyOrderFragment extends Fragment {

    /**
     * Index into mUrl taken from the "KEY_DATA" argument, and also passed to the adapter. It must
     * be 0, 1 or 2 to match the three entries of mUrl.
     */
    private int Mtype;
    MyorderRecelyeAdapter adapter;
    /**
     * Shared by both confirm dialogs: while it is non-null, either dialog method shows the held
     * dialog again instead of building a new one.
     */
    private AlertDialog dialog;

    @Bind(R.id.noattenrel)
    RelativeLayout mNoattenrel;
    @Bind(R.id.mRecycleview)
    UltimateRecyclerView mRecycleview;
    /**
     * Null until the first non-empty response is parsed; ItemDel reads ids from it by position.
     */
    private List<Myorder> mList;
    private String[] mUrl;
    /**
     * Id of the order chosen for deletion, set in ItemDel and read by deleteAddrToServer when the
     * user confirms.
     */
    String order_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_my_orderfragment, container, false);
        try {
            // getInt returns 0 when the key is absent, which selects the first endpoint. If there
            // are no arguments at all, the exception is caught below and binding and loading are
            // skipped.
            Mtype = getArguments().getInt("KEY_DATA");
            ButterKnife.bind(this, view);
            initView();
            initData();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }

        return view;

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(manager);
    }

    private void initData() {
        // Index 0 is one endpoint, and indexes 1 and 2 hold the same endpoint, so for example
        // Mtype 2 fetches the same data as Mtype 1. Only the adapter gets the Mtype value itself.
        // This runs again after each delete.
        mUrl = new String[]{"http://www.shop.example/api/ordercomplete.php", "http://www.shop.example/api/orderundoun.php", "http://www.shop.example/api/orderundoun.php"};
        doNetWork();

    }
    // 获取订单数据
    private void doNetWork() {
        // Uses the shared connectivity flag instead of checking the network here. With no
        // connection, only a toast is shown and the view stays unchanged.
        if (NetWorkReceiver.isNetWorkOk) {
            // The user id is sent as the cid query parameter. TApplication.sUserBean must already
            // be set, or building the URL throws before any request is queued.
            StringRequest request = new StringRequest(Request.Method.GET, mUrl[Mtype] + "?cid=" + TApplication.sUserBean.getId(), new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyLog.e(s + "===================================================我的订单");
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // 有数据
                        if  (jsonObject.getJSONArray("result").length() > 0) {
                            parseToList(jsonObject.getJSONArray("result").toString());

                        } else {
                            // An empty array swaps the list for the empty-state layout. For
                            // example, a response of {"result":[]} hides the recycler and shows
                            // mNoattenrel.
                            mRecycleview.setVisibility(View.GONE);
                            mNoattenrel.setVisibility(View.VISIBLE);

                        }

                    } catch (Exception e) {
                        MyLog.e(e.toString());
                        MyToast.showShortMessage(getActivity(), "请重试");
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getActivity(), "网络异常,请重试:");
                }
            });
            // The tag lets onDestroyView cancel this request, so its listener does not run against
            // views that ButterKnife has already cleared.
            TApplication.app.addToRequestQueue(request, "getorder");
        } else {
            MyToast.show(getActivity(), "无网络连接");
        }


    }

    private void parseToList(String jsonStr) {
        // Gson maps each array element to a Myorder, and the list replaces any earlier one before
        // the adapter is rebuilt.
        mList = GsonTools.parserJsonToArrayBeans(jsonStr, Myorder.class);
        setAdapter();
    }

    private void setAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(mLinearLayoutManager);
        mRecycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.car_item_diver_color).size(1).build());
        // A new adapter is built on every load rather than refreshing the old one, and it gets the
        // fragment so rows can call back into ItemDel and ItemCALL.
        adapter = new MyorderRecelyeAdapter(mList, this, Mtype);
        if (adapter != null) {
            mRecycleview.setAdapter(adapter);
            mRecycleview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unbinding nulls mNoattenrel and mRecycleview, so the request cancels that follow
            // keep late responses from touching those fields.
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("getorder");
            TApplication.app.cancelPendingRequests("delAddress");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * position must be a valid index into mList. The id is stored before the dialog opens because
     * the confirm button only calls deleteAddrToServer, which reads order_id.
     */
    public void ItemDel(int position) {

        order_id = mList.get(position).getId();
        Log.e("", "===获取删除订单的id===" + order_id);

        deleteDialog(getActivity());
    }

    /**
     * The position is not used; every row opens the same call dialog.
     */
    public void ItemCALL(int position) {
        openCallDialog(getActivity());

    }

    private void deleteDialog(Context context) {
        // The held dialog is reused only while it exists. Each button clears the field, so the
        // next call builds a fresh view and listeners.
        if (dialog == null) {

            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_confirm_deleteshoppingcar_item, null);
            final Button bt_confirm = (Button) view
                    .findViewById(R.id.bt_confirm);
            final Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
            final TextView title = (TextView) view.findViewById(R.id.title);

            title.setText("是否删除?");
            // setCancelable(false) means only the two buttons can close this dialog, and they are
            // the only code that resets the dialog field to null.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(view).setCancelable(false);
            // builder.show() creates and displays the dialog in one step, so the field is set
            // before either button can be pressed.
            dialog =  builder.show();

            bt_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the field to null after dismiss makes the next request build a new
                    // dialog rather than show this one again.
                    dialog.dismiss();
                    dialog = null;
                }
            });
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 网络请求删除服务器数据
                    deleteAddrToServer();
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.show();
        }
    }

    private void openCallDialog(Context context) {
        if (dialog == null) {

            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_confirm_deleteshoppingcar_item, null);
            final Button bt_confirm = (Button) view
                    .findViewById(R.id.bt_confirm);
            final Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
            final TextView title = (TextView) view.findViewById(R.id.title);

            title.setText("是否拨打电话:" + "123456789");
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(view).setCancelable(false);
            dialog =  builder.show();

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
                    // ACTION_CALL dials directly instead of opening the dialer, which needs the
                    // CALL_PHONE permission on Android.
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + "123456789"));
                    v.getContext().startActivity(intent);
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.show();
        }
    }
    //   删除该项
    private void deleteAddrToServer() {
        // The guard skips the request while no order has been chosen through ItemDel.
        if (order_id != null) {
            // 网络请求删除服务器数据
            String httpurl = "http://www.shop.example/api/delorder.php?rid=" + order_id;

            StringRequest stringRequest = new StringRequest(Request.Method.GET, httpurl
                , new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                        // The response body is not read: reaching this listener shows the success
                        // toast and reloads the list by calling initData.
                        MyToast.show(getActivity(),"删除成功!");
                        initData();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToast.show(getActivity(),"响应服务器超时!");
                }
            });
            // The "delAddress" tag is one of the two cancelled in onDestroyView.
            TApplication.app.addToRequestQueue(stringRequest, "delAddress");
        }
    }

}

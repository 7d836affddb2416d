/*
 * Shows the current user's shopping car items of type 2 and totals the checked ones in points. It
 * lets the user check items, delete them, or pass them on to order entry. Every path shares mList
 * and the check flag on each ShoppingCar: the select-all boxes set the flags, UpdateCarMoney reads
 * them for the total, and delete and pay act only on checked items. initData replaces mList from
 * CarDao and rebuilds the adapter; it runs at view creation, on each resume, after a delete and
 * when CarReceiver gets its broadcast. The top button switches between pay mode and an edit mode
 * that shows the delete row.
 */
package com.selvibex.hgj.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.activity.WriteOrderActivty;
import com.selvibex.hgj.adapter.MyCarCodeAdapter;
import com.selvibex.hgj.bean.ShoppingCar;
import com.selvibex.hgj.util.CarDao;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CarFragmentCode extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.iv_more)
    TextView mIvMore;
    @Bind(R.id.re_top)
    RelativeLayout mReTop;
    @Bind(R.id.rb_selectall)
    CheckBox mRbSelectall;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;
    @Bind(R.id.ll_pay)
    LinearLayout mLlPay;

    @Bind(R.id.cb_delete)
    CheckBox mCbDelete;
    @Bind(R.id.bt_delete)
    Button mBtDelete;
    @Bind(R.id.re_delete)
    RelativeLayout mReDelete;

    @Bind(R.id.ll_code)
    LinearLayout mLlCode;
    @Bind(R.id.tv_expressmoney)
    TextView mTvExpressmoney;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.bt_commit)
    Button mBtCommit;
    @Bind(R.id.tv_expressmoney_tip)
    TextView mTvExpressmoneyTip;

    /**
     * Replaced by a new list on each initData, which is why setAdapter builds a new adapter rather
     * than notifying the old one.
     */
    private List<ShoppingCar> mList = new ArrayList<>();
    /**
     * Starts on the empty initial list and is never attached to the RecyclerView; setAdapter
     * replaces it with one that is.
     */
    private MyCarCodeAdapter mAdapter = new MyCarCodeAdapter(this, mList);

    /**
     * Null whenever no delete confirmation dialog has been built; both dialog buttons set it back
     * to null.
     */
    private AlertDialog dialog;

    private CarReceiver mReceiver=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_car_code,null);
        // The steps run in this order because setLayout, setAdapter and the listeners use fields
        // that bind fills. Any exception goes to ExceptionUtil, and the view is still returned.
        try {
            ButterKnife.bind(this,v);
            setLayout();
            initData();
            setLisenter();
            initReceiver();
        }catch (Exception e){
            ExceptionUtil.handleException(e);
        }
        return v;
    }

    private void initReceiver(){
        mReceiver=new CarReceiver();
        // A broadcast with this action reloads the type-2 car list. The receiver is registered on
        // the activity and removed in onDestroyView.
        IntentFilter filter=new IntentFilter("SHOPPING_CAR_HAS_DATA_CHANGED_FOR_CODE");
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up car changes made while another screen was in front.
        initData();
        super.onResume();
    }

    private void initData() {
        // Loads nothing while no user is set or the id is not positive, which leaves the previous
        // list and total on screen. The 2 selects the same car type that goPay passes as CAR_TYPE.
        if(TApplication.sUserBean!=null&& TApplication.sUserBean.getId()>0){
            CarDao dao=new CarDao(getActivity());
            mList=dao.getListByUserId(""+ TApplication.sUserBean.getId(),2);
            setAdapter();
        }

    }

    private void setLayout() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(mLinearLayoutManager);
        mRecycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.car_item_diver_color)
                .size(getResources().getDimensionPixelSize(R.dimen.item_car_divider_height))
                .build());
    }

    private void setAdapter() {
        mAdapter=new MyCarCodeAdapter(this,mList);
        // Attaches the adapter and refreshes the total only when the DAO returned a list.
        if(mAdapter!=null&&mList!=null){
            mRecycleview.setAdapter(mAdapter);
            UpdateCarMoney();
        }
    }

    private void setLisenter() {
        mIvMore.setOnClickListener(this);
        mBtPay.setOnClickListener(this);
        mRbSelectall.setOnCheckedChangeListener(this);
        mCbDelete.setOnCheckedChangeListener(this);
        mBtCommit.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_more:
                editCarItem();
                break;
            case R.id.bt_commit:
                codeCommit();
                break;
            case R.id.bt_pay:
                goPay();
                break;
            case R.id.bt_delete:
                alertDeleteTip(getActivity());
                break;
            case R.id.bt_goshopping:
                MyToast.showShortMessage(getActivity(),"go shopping");
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also entered when UpdateCarMoney calls setChecked, but CompoundButton reports only real
        // state changes. By then every item already has the matching flag, so selectAll only
        // repeats the refresh.
        switch(buttonView.getId()){
            case R.id.rb_selectall:
                selectAll(isChecked);
                break;
            case R.id.cb_delete:
                selectAllForDelete(isChecked);
                break;
        }
    }

    /**
     * Sets every item's flag the same way selectAll does but does not recompute the total.
     */
    private void selectAllForDelete(boolean isChecked) {
        boolean state=isChecked;
        if(state){
            for(ShoppingCar car:mList){
                car.setIsCheck(true);
            }
        }else{
            for(ShoppingCar car:mList){
                car.setIsCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    private void alertDeleteTip(Context context) {
        // Counts checked items for the dialog title; with none, only a toast is shown.
        int count = 0;
        for(ShoppingCar car:mList){
            if(car.isCheck()){
                count++;
            }
        }
        if(count==0){
            MyToast.showShortMessage(context, "没有选中任何商品");
        }else if(dialog==null){
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_deleteshoppingcar_item, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
            Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
            tvTitle.setText("确认删除选中的" + count + "个商品吗?");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view)
                    .setCancelable(false);
            dialog = builder.create();
            dialog.show();

            bt_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog=null;
                }
            });
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog=null;
                    deleteCarSelectGoods();
                }
            });
        }else{
            // Shows the dialog that was already built again, with the count it had when built.
            dialog.show();
        }
    }

    private void deleteCarSelectGoods() {
        CarDao dao=new CarDao(getActivity());
        //找出选中的商品，删除
        for(ShoppingCar car:mList){
            if(car.isCheck()){
                // Deletes by item id and user id without touching mList; the initData call after
                // the loop reloads the list so the removed rows disappear.
                dao.deleteGoods(car.getId(),""+ TApplication.sUserBean.getId());
            }
        }
        initData();
    }

    /**
     * 编辑商品
     */
    private void editCarItem() {
        // The button's own text acts as the mode flag: 编辑 means pay mode is showing, so a click
        // switches to edit mode and relabels the button 完成.
        if(mIvMore.getText().toString().equals("编辑")){
            mLlCode.setVisibility(View.GONE);
            mLlPay.setVisibility(View.GONE);
            mReDelete.setVisibility(View.VISIBLE);
            mIvMore.setText("完成");
        }else{
            mLlCode.setVisibility(View.VISIBLE);
            mLlPay.setVisibility(View.VISIBLE);
            mReDelete.setVisibility(View.GONE);
            mIvMore.setText("编辑");
        }
    }

    /**
     * 更新合计
     */
    public void UpdateCarMoney(){
        double money=0;
        int count=0;
        for(ShoppingCar car:mList){
            if(car.isCheck()){
                // Each checked item adds count times unit money, so 2 at 150 plus 1 at 40 gives
                // 340. With three items and only these two checked, the select-all box is left as
                // it was.
                money+=car.getCount()*car.getMoney();
                count++;
            }
        }
        // An empty list makes count and size both 0, so the first branch unchecks select-all.
        if(count==0){
            mRbSelectall.setChecked(false);
        }else if(count==mList.size()){
            mRbSelectall.setChecked(true);
        }
        // The cast drops any fraction, so 12.7 shows as 12.
        mTvMoney.setText("合计:"+(int)money+"积分");
    }

    /**
     * 结算
     */
    private void goPay() {
        // Relies on NetWorkReceiver keeping this static flag current.
        if(NetWorkReceiver.isNetWorkOk){
            boolean isHaveGood=false;
            for(ShoppingCar car:mList){
                if(car.isCheck()){
                    isHaveGood=true;
                    break;
                }
            }
            if(isHaveGood){
                // Copies only the checked items. ArrayList is Serializable, so it goes into the
                // intent as a Serializable extra, which requires each ShoppingCar in it to be
                // serializable.
                ArrayList<ShoppingCar> tempList=new ArrayList<ShoppingCar>();
                for(ShoppingCar car:mList){
                    if(car.isCheck()){
                        tempList.add(car);
                    }
                }
                Intent intent=new Intent(getActivity(), WriteOrderActivty.class);
                intent.putExtra("KEY_DATA",tempList);
                intent.putExtra("CAR_TYPE",2);
                startActivity(intent);
            }else{
                MyToast.showShortMessage(getActivity(),"没有选中任何商品");
            }

        }else{
            MyToast.showShortMessage(getActivity(),"无网络连接");
        }
    }

    private void codeCommit(){

    }

    /**
     * 选中所有商品
     */
    private void selectAll(boolean isChecked) {
        boolean state=isChecked;
        if(state){
            for(ShoppingCar car:mList){
                car.setIsCheck(true);
            }
        }else{
            for(ShoppingCar car:mList){
                car.setIsCheck(false);
            }
        }
        // Refreshes the rows so their checkboxes show the new flags, then recomputes the total.
        mAdapter.notifyDataSetChanged();
        //更新总价格
        UpdateCarMoney();
    }

    @Override
    public void onDestroyView() {
        // Failures go to ExceptionUtil so super.onDestroyView still runs.
        try{
            // Matches the registration in onCreateView, so a recreated view does not leave the old
            // receiver attached to the activity.
            if(mReceiver!=null){
                getActivity().unregisterReceiver(mReceiver);
            }
            ButterKnife.unbind(this);
        }catch (Exception e){
            ExceptionUtil.handleException(e);
        }
        super.onDestroyView();
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch the views
     * directly when it reloads the list.
     */
    private class CarReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }
}

/*
 * Drives the shopping-cart list for CarFragmentCode. Each ShoppingCar becomes an item_list_car row
 * showing its image, unit price in 积分, editable count, description, a check box and a subtotal.
 * The ViewHolder handles add and delete taps and check changes. It updates the shared ShoppingCar
 * in the list, calls CarDao to change the stored count, and redraws the subtotal. It then asks the
 * fragment to recompute its total and the adapter to rebind. The onBind flag holds back that last
 * step while onBindViewHolder is itself setting the check box.
 */
package com.selvibex.hgj.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.bean.ShoppingCar;
import com.selvibex.hgj.fragment.CarFragmentCode;
import com.selvibex.hgj.util.CarDao;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class MyCarCodeAdapter extends UltimateViewAdapter<MyCarCodeAdapter.ViewHolder> {
    private CarFragmentCode mCarFragment;
    /**
     * True only while onBindViewHolder is filling a row. ViewHolder.UpdateAllData reads it to
     * ignore callbacks that binding itself triggers.
     */
    private boolean onBind;
    /**
     * Holds the last controller built; every bind replaces it with a new one for that row's image.
     */
    private DraweeController controller = null;

    public MyCarCodeAdapter(CarFragmentCode carFragment, List<ShoppingCar> carList) {
        super();
        mCarFragment = carFragment;
        mCarList = carList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view,
                mCarList, this, mCarFragment);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_car, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, mCarList, this, mCarFragment);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return mCarList == null ? 0 : mCarList.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onBindViewHolder(MyCarCodeAdapter.ViewHolder holder, int position) {
        // Suppresses the listener callbacks triggered while filling in the row
        onBind = true;
        // Tap to retry lets a failed image load be started again by tapping it.
        controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(mCarList.get(position).getImageUrl())).setTapToRetryEnabled(true).build();
        holder.ivImage.setController(controller);
        // The price is cast to int, which truncates it: 12.8 shows as 12积分.
        holder.tvMoney.setText((int) mCarList.get(position).getMoney() + "积分");
        holder.etCount.setText(mCarList.get(position).getCount() + "");
        holder.tvDesc.setText(mCarList.get(position).getDesc());
        // setChecked fires onCheckedChanged when the state changes. That handler writes the same
        // value back to the model, and because onBind is true it skips the fragment update and the
        // rebind.
        holder.rbSelect.setChecked(mCarList.get(position).isCheck());
        // The subtotal is the count times the truncated unit price: a count of 3 at 12.8 gives
        // 3*12=36积分.
        holder.tvAllMoney.setText("小计:" + mCarList.get(position).getCount() * (int) (mCarList.get(position).getMoney()) + "积分");
        onBind = false;
    }

    private List<ShoppingCar> mCarList;

    public static class ViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private MyCarCodeAdapter adapter;
        /**
         * The same list object as the adapter's mCarList, so the count and check changes made here
         * are what the adapter binds next.
         */
        private List<ShoppingCar> Cars;

        CheckBox rbSelect;
        SimpleDraweeView ivImage;
        TextView tvDesc;
        TextView tvMoney;
        TextView tvAllMoney;
        ImageView ivAdd;
        ImageView ivDelete;
        EditText etCount;
        LinearLayout ll_Count;
        private CarFragmentCode mFragment;

        public ViewHolder(View itemView, List<ShoppingCar> Cars, MyCarCodeAdapter adapter,
                          CarFragmentCode mFragment) {
            super(itemView);
            this.Cars = Cars;
            this.adapter = adapter;
            this.mFragment = mFragment;
            rbSelect = (CheckBox) itemView.findViewById(R.id.rb_select);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvAllMoney = (TextView) itemView.findViewById(R.id.tv_allmoney);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            etCount = (EditText) itemView.findViewById(R.id.et_count);
            ll_Count = (LinearLayout) itemView.findViewById(R.id.ll_count);
            itemView.setTag(this);
            // The listeners are set once per holder. Each handler looks up its row with
            // getPosition() at the moment of the event, so recycled holders act on the row they
            // currently show.
            ivAdd.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            rbSelect.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete:
                    // A count of 1 is the lowest it goes: delete at 1 leaves the count and the
                    // stored value alone, but still refreshes the subtotal and the totals.
                    if (Cars.get(getPosition()).getCount() != 1) {
                        int dcount = Cars.get(getPosition()).getCount();
                        // The new count goes into the EditText first. setCount then parses it back
                        // into the model, so the model follows the displayed text, for example 4
                        // becoming 3.
                        etCount.setText((dcount - 1) + "");
                        CarDao dao1 = new CarDao(v.getContext());
                        // The user id comes from TApplication.sUserBean, which must already be set
                        // when the tap happens.
                        dao1.detractCount(Cars.get(getPosition()).getId(), TApplication.sUserBean.getId() +"");
                        setCount(getPosition());
                    }
                    setSubTotal(getPosition());
                    UpdateAllData();
                    break;
                case R.id.iv_add:
                    int count = Cars.get(getPosition()).getCount();
                    etCount.setText((count + 1) + "");
                    CarDao dao = new CarDao(v.getContext());
                    dao.addCount(Cars.get(getPosition()).getId(), TApplication.sUserBean.getId() + "");
                    setCount(getPosition());
                    setSubTotal(getPosition());
                    UpdateAllData();
                    break;
            }
        }

        private void setCount(int position) {
            // parseInt throws if the field does not hold an integer, for example if it is empty.
            Cars.get(position).setCount(Integer.parseInt(etCount.getText().toString()));
        }

        private void setSubTotal(int position) {
            tvAllMoney.setText("小计:" + (int) (Cars.get(position).getMoney()) * Cars.get(position).getCount() + "积分");
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The check state is stored in the model so a later rebind restores it.
            Cars.get(getPosition()).setIsCheck(isChecked);
            UpdateAllData();
        }

        private void UpdateAllData() {
            // While binding is in progress, changes that binding makes do not start a fragment
            // total recompute or a full rebind.
            if (!adapter.onBind) {
                // The fragment recomputes its total from the updated list before every row is
                // rebound.
                mFragment.UpdateCarMoney();
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }
}

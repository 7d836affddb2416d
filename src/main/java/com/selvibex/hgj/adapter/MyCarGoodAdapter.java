/*
 * Shows shopping-cart rows and lets the user change each item's quantity and selection from the
 * row itself. The adapter fills each row with the item's image, unit price, count, description,
 * checkbox and subtotal, taken from a list of ShoppingCar items. It shares that list by reference
 * with every ViewHolder, so an item a holder edits is what the next bind reads. Plus and minus
 * taps store the new count through CarDao, write it into the item, redraw the subtotal, then have
 * the fragment recompute the cart total and re-bind every row. The onBind flag stops checkbox
 * changes made during binding from starting that refresh.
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
import com.selvibex.hgj.fragment.CarFragmentGood;
import com.selvibex.hgj.util.CarDao;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class MyCarGoodAdapter extends UltimateViewAdapter<MyCarGoodAdapter.ViewHolder> {
    /**
     * The same list instance is handed to each ViewHolder, so items changed by a holder are the
     * ones later binds display.
     */
    private List<ShoppingCar> mCarList;
    private DraweeController controller = null;
    private CarFragmentGood mCarFragment;
    /**
     * True only while onBindViewHolder runs. ViewHolder.UpdateAllData reads it and skips the
     * cart-wide refresh while it is set.
     */
    private boolean onBind;

    public MyCarGoodAdapter(CarFragmentGood carFragment, List<ShoppingCar> carList) {
        mCarFragment = carFragment;
        mCarList = carList;
    }

    @Override
    public MyCarGoodAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mCarList, this, mCarFragment);
    }

    @Override
    public MyCarGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_list_car, viewGroup, false);
        return new ViewHolder(view, mCarList, this, mCarFragment);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty instead of failing, giving zero rows.
        return mCarList == null ? 0 : mCarList.size();
    }

    /**
     * Every row gets the same header id and no header holder is ever created, so the list has no
     * section headers.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(MyCarGoodAdapter.ViewHolder holder, int position) {
        // Set before the setChecked call below, which fires onCheckedChanged. With the flag up,
        // UpdateAllData does not notify the fragment or re-bind all rows from inside this bind.
        // The flag is cleared as the method's last step.
        onBind = true;
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(mCarList.get(position).getImageUrl()))
                .setTapToRetryEnabled(true)
                .build();
        holder.ivImage.setController(controller);
        holder.tvMoney.setText("￥" + mCarList.get(position).getMoney());
        holder.etCount.setText("" + mCarList.get(position).getCount());
        // Items of type 3 get a marker in front of their description; every other type shows the
        // description alone.
        if (mCarList.get(position).getType() == 3) {
            holder.tvDesc.setText("<套餐>" + mCarList.get(position).getDesc());
        } else {
            holder.tvDesc.setText(mCarList.get(position).getDesc());
        }
        holder.rbSelect.setChecked(mCarList.get(position).isCheck());
        // The subtotal is unit price times count, e.g. 12.5 × 3 = 37.5, which the pattern prints
        // as "37.50". The 0 before the point makes a zero subtotal print as "0.00".
        double price = mCarList.get(position).getMoney() * mCarList.get(position).getCount();
        DecimalFormat df = new DecimalFormat("######0.00");
        holder.tvAllMoney.setText("小计:￥" + df.format(price));
        onBind = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    /**
     * Holds one cart row's views and handles its plus, minus and checkbox events. It keeps the
     * adapter, the shared list and the fragment so it can change the item and start the cart-wide
     * refresh.
     */
    public static class ViewHolder extends UltimateRecyclerviewViewHolder
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private MyCarGoodAdapter adapter;
        private List<ShoppingCar> Cars;
        private CarFragmentGood mFragment;

        CheckBox rbSelect;
        SimpleDraweeView ivImage;
        TextView tvDesc, tvMoney, tvAllMoney;
        ImageView ivAdd, ivDelete;
        EditText etCount;
        LinearLayout ll_Count;// count

        public ViewHolder(View itemView, List<ShoppingCar> Cars, MyCarGoodAdapter adapter, CarFragmentGood carFragment) {
            super(itemView);
            this.Cars = Cars;
            this.adapter = adapter;
            this.mFragment = carFragment;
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

            ivAdd.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            rbSelect.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    // The count comes from the model, not the text field, which may hold any text
                    // the user typed, or none.
                    int count = Cars.get(getPosition()).getCount();
                    // Written into the field before setCount runs, because setCount parses the
                    // field back into the item. E.g. a count of 2 puts "3" here, and the item's
                    // count then becomes 3.
                    etCount.setText(count + 1 + "");
                    CarDao dao = new CarDao(v.getContext());
                    // Stores the increment for this item's id and the id of
                    // TApplication.sUserBean, passed as text.
                    dao.addCount(Cars.get(getPosition()).getId(), TApplication.sUserBean.getId() + "");
                    setCount(getPosition());
                    setSubTotal(getPosition());
                    UpdateAllData();
                    break;
                case R.id.iv_delete:
                    // At a count of 1 a minus tap changes nothing, so this button never takes the
                    // count below 1. The subtotal and cart total are still redrawn.
                    if (Cars.get(getPosition()).getCount() != 1) {
                        int dcount = Cars.get(getPosition()).getCount();
                        etCount.setText(dcount - 1 + "");
                        CarDao dao1 = new CarDao(v.getContext());
                        dao1.detractCount(Cars.get(getPosition()).getId(), TApplication.sUserBean.getId() + "");
                        setCount(getPosition());
                    }
                    setSubTotal(getPosition());
                    UpdateAllData();
                    break;
            }
        }

        private void setCount(int position) {
            // Parses whatever the count field holds, so it depends on onClick having just written
            // a plain integer there.
            Cars.get(position).setCount(Integer.parseInt(etCount.getText().toString()));
        }

        private void setSubTotal(int position) {
            // Same formula and pattern as the bind, so the row shows its new subtotal right after
            // a tap.
            double price = Cars.get(position).getCount() * Cars.get(position).getMoney();
            DecimalFormat df = new DecimalFormat("######0.00");
            tvAllMoney.setText("小计:¥" + df.format(price));
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Also runs when the bind calls setChecked. The item then just receives the value it
            // already holds, and UpdateAllData does nothing because onBind is set.
            Cars.get(getPosition()).setIsCheck(isChecked);
            UpdateAllData();
        }

        private void UpdateAllData() {
            // Outside a bind, this has the fragment recompute the cart total first and then
            // re-binds every row so all shown values match the list.
            if (!adapter.onBind) {
                mFragment.UpdateCarMoney();
                adapter.notifyDataSetChanged();
            }
        }
    }
}

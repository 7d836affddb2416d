/*
 * Shows a bottom popup with three cascading wheels for picking from a nested JSON array whose
 * objects hold a name "n" and a child array "s". The wheels list the top level, the children of
 * its selection and the grandchildren. When wheel1 or wheel2 stops flinging, a MyTimmer thread
 * waits for the shared tick counter to drain, then messages the handler, which rebuilds the lower
 * wheels. Confirm joins the three chosen names and passes them, with the chosen third-level item's
 * "s" array, to the AddressListener.
 */
package com.selvibex.hgj.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvibex.hgj.R;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.Utils;
import com.lee.wheel.widget.TosGallery;
import com.lee.wheel.widget.WheelView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressWheelView {


    WheelView wheel1;
    WheelView wheel2;
    WheelView wheel3;

    /**
     * These are the child arrays currently shown in wheel2 and wheel3; pos2 and pos3 index into
     * them, and the confirm button reads names from them.
     */
    JSONArray arr2, arr3;
    JSONArray jsonArray;

    /**
     * True while a MyTimmer thread is running, so further flings only add ticks instead of
     * starting another thread.
     */
    Boolean isEnd = false;
    /**
     * Pending 200 ms ticks: each fling end on wheel1 or wheel2 adds one, and the running timer
     * removes one after each sleep.
     */
    int seconds = 0;

    /**
     * The no-argument constructor binds to the looper of the thread that constructs this object,
     * so the adapters are updated there, not on the timer thread; message 0 rebuilds wheels 2 and
     * 3, message 1 only wheel 3.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The new lists start at their first row, so the stored positions are reset to
                    // match.
                    pos2 = 0;
                    pos3 = 0;

                    JSONObject obj;
                    try {
                        obj = jsonArray.getJSONObject(pos1);


                        arr2 = obj.getJSONArray("s");
                        ArrayList<TextInfo> data2 = new ArrayList<AddressWheelView.TextInfo>();
                        for (int i = 0; i < arr2.length(); i++) {
                            data2.add(new TextInfo(i, arr2.getJSONObject(i).getString("n"), (i == 0)));
                        }
                        ((WheelTextAdapter) wheel2.getAdapter()).setData(data2);
                        wheel2.setSelection(0, true);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }


                    try {
                        // Wheel3 follows wheel2's first row, consistent with pos2 being 0; if arr2
                        // is empty, getJSONObject(0) throws and the catch below gives wheel3 an
                        // empty list, which shows no rows.
                        arr3 = arr2.getJSONObject(0).getJSONArray("s");
                        ArrayList<TextInfo> data3 = new ArrayList<AddressWheelView.TextInfo>();
                        for (int i = 0; i < arr3.length(); i++) {
                            data3.add(new TextInfo(i, arr3.getJSONObject(i).getString("n"), (i == 0)));
                        }
                        ((WheelTextAdapter) wheel3.getAdapter()).setData(data3);
                        wheel3.setSelection(0, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ArrayList<TextInfo> data3 = new ArrayList<AddressWheelView.TextInfo>();
                        ((WheelTextAdapter) wheel3.getAdapter()).setData(data3);
                        wheel3.setSelection(0, true);
                    }

                    break;

                case 1:
                    pos3 = 0;
                    try {
                        arr3 = arr2.getJSONObject(pos2).getJSONArray("s");
                        ArrayList<TextInfo> data3 = new ArrayList<AddressWheelView.TextInfo>();
                        for (int i = 0; i < arr3.length(); i++) {
                            data3.add(new TextInfo(i, arr3.getJSONObject(i).getString("n"), (i == 0)));
                        }
                        ((WheelTextAdapter) wheel3.getAdapter()).setData(data3);
                        wheel3.setSelection(0, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    // Waits until the wheel has stopped flinging, then asks the handler to refresh the dependent wheels
    class MyTimmer implements Runnable {
        /**
         * Message code sent when the wait ends: 0 refreshes from wheel1's position, 1 from
         * wheel2's.
         */
        int id;

        public MyTimmer(int id) {
            this.id = id;
        }

        @Override
        public void run() {
            // One fling waits about 200 ms; a second fling during that sleep raises the count from
            // 1 to 2, so after the decrement the loop runs once more, about 400 ms in all.
            while (seconds > 0) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                seconds--;
            }
            // Cleared before the message is sent, so a fling arriving afterwards starts a new
            // timer.
            isEnd = false;
            MyLog.i("end" + pos1);
            // Both wheels share seconds and isEnd, so a wheel2 fling during a wheel1 wait only
            // extends that wait, and only this timer's id is sent.
            handler.sendEmptyMessage(id);
        }

    }

    int pos1 = 0, pos2 = 0, pos3 = 0;
    AddressListener listener;

    public interface AddressListener {
        /**
         * address is the three chosen names joined with no separator; shops is the "s" array of
         * the chosen third-level item.
         */
        void onChange(String address, JSONArray shops);
    }

    public AddressWheelView(AddressListener listener) {
        this.listener = listener;
    }

    /**
     * JSONExceptions while building wheel1 and wheel2 propagate to the caller; a failing
     * third-level lookup is caught and leaves wheel3 without data.
     */
    public void showPopupWindow(View v, Context context, JSONArray jsonArray) throws Exception {
        this.jsonArray = jsonArray;
        View convertView = LayoutInflater.from(context).inflate(R.layout.activity_edit_address_dialog, null, false);




        wheel1 = (WheelView) convertView.findViewById(R.id.wheel1);
        wheel2 = (WheelView) convertView.findViewById(R.id.wheel2);
        wheel3 = (WheelView) convertView.findViewById(R.id.wheel3);



        wheel1.setAdapter(new WheelTextAdapter(context));
        ArrayList<TextInfo> data = new ArrayList<AddressWheelView.TextInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            data.add(new TextInfo(i, jsonArray.getJSONObject(i).getString("n"), (i == 0)));
        }
        ((WheelTextAdapter) wheel1.getAdapter()).setData(data);
        // Records the top-level position, adds a tick, and starts a timer only when none is
        // running; the refresh follows once the ticks drain.
        wheel1.setOnEndFlingListener(new TosGallery.OnEndFlingListener() {

            @Override
            public void onEndFling(TosGallery v) {
                pos1 = v.getSelectedItemPosition();
                seconds++;
                if (!isEnd) {
                    isEnd = true;
                    new Thread(new MyTimmer(0)).start();
                }
            }
        });

        wheel2.setAdapter(new WheelTextAdapter(context));
        // The initial second level comes from the item at pos1, which is 0 on a fresh instance.
        arr2 = jsonArray.getJSONObject(pos1).getJSONArray("s");
        ArrayList<TextInfo> data2 = new ArrayList<AddressWheelView.TextInfo>();
        for (int i = 0; i < arr2.length(); i++) {
            data2.add(new TextInfo(i, arr2.getJSONObject(i).getString("n"), (i == 0)));
        }
        ((WheelTextAdapter) wheel2.getAdapter()).setData(data2);
        wheel2.setOnEndFlingListener(new TosGallery.OnEndFlingListener() {

            @Override
            public void onEndFling(TosGallery v) {
                pos2 = v.getSelectedItemPosition();
                seconds++;
                if (!isEnd) {
                    isEnd = true;
                    new Thread(new MyTimmer(1)).start();
                }
            }
        });


        wheel3.setAdapter(new WheelTextAdapter(context));
        try {
            arr3 = arr2.getJSONObject(pos2).getJSONArray("s");
            ArrayList<TextInfo> data3 = new ArrayList<AddressWheelView.TextInfo>();
            for (int i = 0; i < arr3.length(); i++) {
                data3.add(new TextInfo(i, arr3.getJSONObject(i).getString("n"), (i == 0)));
            }
            ((WheelTextAdapter) wheel3.getAdapter()).setData(data3);
            wheel3.setSelection(0, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Third-level flings only record the position; nothing reads it until confirm.
        wheel3.setOnEndFlingListener(new TosGallery.OnEndFlingListener() {

            @Override
            public void onEndFling(TosGallery v) {
                pos3 = v.getSelectedItemPosition();
            }
        });


        final PopupWindow popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        convertView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Confirm dismisses first, then reads the current positions; if any lookup throws, for
        // example on an empty arr3, the listener is not called.
        convertView.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                try {
                    listener.onChange(jsonArray.getJSONObject(pos1).getString("n") + arr2.getJSONObject(pos2).getString("n") + arr3.getJSONObject(pos3).getString("n"), arr3.getJSONObject(pos3).getJSONArray("s"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_btn_appcolor));

        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);


    }

    protected class TextInfo {
        public int mIndex;
        public boolean mIsSelected = false;
        public int mColor = Color.GRAY;
        public String mText = null;

        public TextInfo(int idx, String text, boolean isSelected) {
            this.mIndex = idx;
            this.mText = text;
            this.mIsSelected = isSelected;
            if (isSelected) {
                mColor = Color.GRAY;
            }
        }

    };

    protected class WheelTextAdapter extends BaseAdapter {
        ArrayList<TextInfo> mData = null;
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        /**
         * The 30 is passed through Utils.dpToPx in the constructor and truncated to int.
         */
        int mHeight = 30;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            mContext = context;
            mHeight = (int) Utils.dpToPx(context, mHeight);
        }

        public void setData(ArrayList<TextInfo> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        /**
         * Only views created after this call get the new size, because getView sets layout params
         * only when it builds a fresh TextView.
         */
        public void setItemSize(int width, int height) {
            mWidth = width;
            mHeight = (int) Utils.dpToPx(mContext, height);
        }


        @Override
        public int getCount() {
            // Returns zero until setData is called, so a wheel shows no rows before its list is
            // built.
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = null;
            // Builds and styles a TextView only when there is no view to reuse; a recycled view
            // keeps its earlier size and style.
            if (null == convertView) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new TosGallery.LayoutParams(mWidth, mHeight));
                textView = (TextView) convertView;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                // On every bind, this DKGRAY is overwritten by the row's mColor below.
                textView.setTextColor(Color.DKGRAY);
                textView.setSingleLine(true);
            }

            if (null == textView) {
                textView = (TextView) convertView;
            }

            TextInfo info = mData.get(position);
            textView.setText(info.mText);
            textView.setTextColor(info.mColor);
            return convertView;
        }

    }
}

/*
 * Shows a two-level category browser. The left list holds top-level categories fetched from
 * sort.php, and the right list holds the children of the checked row, fetched from sort2.php with
 * that row's id. onCreateView binds the views, wires the search and login controls, starts the
 * top-level request and registers click handlers; when that reply arrives, row 0 is checked and
 * its children are loaded. Tapping a left row reloads the right list. Tapping a child or the
 * view-all button packs the current children into mParasToNext and opens CategoryDetailActivity.
 * Both requests share one tag, which onDestroyView cancels after unbinding.
 */
package com.selvibex.hgj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.selvibex.hgj.activity.CategoryDetailActivity;
import com.selvibex.hgj.activity.SearchActivity;
import com.selvibex.hgj.activity.UserLoginActivity;
import com.selvibex.hgj.adapter.FirstCategoryAdapter;
import com.selvibex.hgj.adapter.SecondCategoryAdapter;
import com.selvibex.hgj.bean.CategoryFirst;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.selvibex.hgj.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_first_category)
    ListView mLvFirstCategory;
    @Bind(R.id.lv_second_category)
    ListViewForScrollView mLvSecondCategory;
    /**
     * Rebuilt by setAdapterTwo on each non-empty reply. It wraps mSecondCategories itself, so
     * clearing that list and notifying this adapter empties the right list.
     */
    SecondCategoryAdapter mSecondCategoryAdapter;
    @Bind(R.id.iv_second_category_image)
    SimpleDraweeView mIvSecondCategoryImage;
    @Bind(R.id.tv_location)
    TextView tvlocation;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.bt_view_all)
    Button btViewAll;
    private FirstCategoryAdapter mFirstAdapter;
    /**
     * Replaced by a fresh empty list on each getFirstCategories call and filled by parseJSONFirst.
     */
    ArrayList<CategoryFirst> mFirstCategories;
    /**
     * The same list object is kept for the fragment's life: it is cleared before each child fetch
     * and appended to by parseJSONTWO.
     */
    ArrayList<CategoryFirst> mSecondCategories = new ArrayList<>();
    int cur_pos = 0;
    /**
     * Title of the checked top-level row, sent as the title extra to CategoryDetailActivity.
     */
    private String mCurrentFirstCategoryName;
    /**
     * Created by init() and refilled by handleParamsToNext before each launch of
     * CategoryDetailActivity.
     */
    private ArrayList<HashMap<String, String>> mParasToNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_category, null);
        // Binding must come first: setListener and init attach listeners to the bound fields,
        // which would still be null otherwise.
        ButterKnife.bind(this, view);
        setListener();
        getFirstCategories();
        init();
        return view;
    }

    /**
     * Hides the login link when TApplication.state is true and shows it otherwise. Running from
     * onResume repeats the check each time the fragment comes back, for example after returning
     * from UserLoginActivity.
     */
    private void loginOrNot() {
        if (TApplication.state) {
            tvLogin.setVisibility(View.INVISIBLE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        loginOrNot();
        super.onResume();
    }

    private void setAdapterFirst() {
        mFirstAdapter = new FirstCategoryAdapter(getActivity(), mFirstCategories);
        mLvFirstCategory.setAdapter(mFirstAdapter);
    }


    private void setListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The null test is needed because soft-keyboard actions can arrive with no
                // KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra("search", etSearch.getText().toString());
                        startActivity(intent);
                    } else {
                        MyToast.showShortMessage(getActivity(), "搜索文字不能为空！");
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
            }
        });
    }

    private void getFirstCategories() {
        mFirstCategories = new ArrayList<>();
        // Offline, no request is made and the left list gets no adapter until the view is created
        // again.
        if (NetWorkReceiver.isNetWorkOk) {
            String uri = "http://www.shop.example/api/sort.php";
            StringRequest request = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyLog.e(s + "onResponse的数据");
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(s);

                        // resultcode is compared as a string. Any other code only logs the result
                        // field and leaves the left list empty.
                        if (obj.getString("resultcode").equals("200")) {
                            parseJSONFirst(obj.getJSONArray("result").toString());
                        } else {
                            MyLog.e(obj.get("result").toString());
                        }
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyLog.e(volleyError.toString());
                }
            });
            // Both category requests share this tag string, cancelled when the view goes.
            TApplication.app.addToRequestQueue(request, "CategoryFragment");
        }
    }


    /**
     * Appends the parsed beans to mFirstCategories, attaches a new adapter, then posts the initial
     * selection.
     */
    private void parseJSONFirst(String jsonArray) {

        mFirstCategories.addAll(GsonTools.parserJsonToArrayBeans(jsonArray, CategoryFirst.class));
        if (mFirstCategories != null) {
            setAdapterFirst();

            // Posted so it runs on a later pass of the UI thread, after the new adapter is in
            // place. It checks row 0 and loads that row's children, just as a tap on it would.
            mLvFirstCategory.post(new Runnable() {
                @Override
                public void run() {
                    mLvFirstCategory.setItemChecked(0, true);
                    CategoryFirst firstCategory = (CategoryFirst) mLvFirstCategory.getItemAtPosition(0);
                    mCurrentFirstCategoryName = firstCategory.getTitle();
                    getSecondCategories(firstCategory.getId());
                }
            });
        }
    }


    /**
     * Both lists send item clicks to this fragment, and onItemClick tells them apart by the
     * parent's view id.
     */
    private void init() {
        mLvFirstCategory.setOnItemClickListener(this);

        mLvSecondCategory.setOnItemClickListener(this);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("search", etSearch.getText().toString());
                    startActivity(intent);
                } else {
                    MyToast.showShortMessage(getActivity(), "搜索文字不能为空！");
                }
            }
        });
        // The view-all handler is attached only if the network was up when the view was created;
        // otherwise the button does nothing when tapped.
        if (NetWorkReceiver.isNetWorkOk) {
            btViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到一级菜单页面
                    Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                    handleParamsToNext();
                    intent.putExtra("params", mParasToNext);
                    // Position 0 selects the 全部 entry that handleParamsToNext puts first in
                    // mParasToNext.
                    intent.putExtra("position", 0);
                    intent.putExtra("title", mCurrentFirstCategoryName);
                    startActivity(intent);
                }
            });
        }

        mParasToNext = new ArrayList<>();

    }


    /**
     * The old children are cleared even when offline: the right list empties and the button hides
     * until children arrive. An earlier row's answer still on its way is dropped.
     */
    private void getSecondCategories(String id) {
        // The adapter shares this list, so the notify below makes the right list show empty at
        // once.
        mSecondCategories.clear();
        if (mSecondCategoryAdapter != null) {
            mSecondCategoryAdapter.notifyDataSetChanged();
        }
        btViewAll.setVisibility(View.GONE);
        if (NetWorkReceiver.isNetWorkOk) {
            TApplication.app.cancelPendingRequests("CategoryFragment");
            String uri = "http://www.shop.example/api/sort2.php?id=" + id;
            StringRequest request = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(s);

                        if (obj.getString("resultcode").equals("200")) {
                            // Unlike sort.php, the children sit under result.sort2 rather than
                            // directly in result.
                            parseJSONTWO(obj.getJSONObject("result").getJSONArray("sort2").toString());
                        } else {
                            MyLog.e(obj.get("result").toString());
                        }
                    } catch (JSONException e) {
                        MyLog.e(e.toString());
                        ExceptionUtil.handleException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyLog.e(volleyError.toString());
                }
            });
            TApplication.app.addToRequestQueue(request, "CategoryFragment");
        }
    }

    /**
     * Shows the button only when at least one child came back, so the view-all path never reaches
     * handleParamsToNext, which reads element 0, with an empty list.
     */
    private void parseJSONTWO(String result) {
        mSecondCategories.addAll(GsonTools.parserJsonToArrayBeans(result, CategoryFirst.class));
        if (!mSecondCategories.isEmpty()) {
            setAdapterTwo();
            btViewAll.setVisibility(View.VISIBLE);
        } else {
            btViewAll.setVisibility(View.GONE);
        }

    }


    private void setAdapterTwo() {
        mSecondCategoryAdapter = new SecondCategoryAdapter(getActivity(), mSecondCategories);
        mLvSecondCategory.setAdapter(mSecondCategoryAdapter);


    }

    private View previosView;

    /**
     * The switch on the parent's view id decides whether to reload children or open the detail
     * page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_first_category:
                cur_pos = position;
                try {


                    // Any exception while reading the row, such as a null item, is logged, and the
                    // click otherwise has no effect.
                    CategoryFirst item = (CategoryFirst) mLvFirstCategory.getItemAtPosition(position);
                    MyLog.e("一级菜单的position：" + position);
                    MyLog.e("一级菜单的id：" + item.getId());
                    mCurrentFirstCategoryName = item.getTitle();
                    getSecondCategories(item.getId());

                } catch (Exception e) {
                    MyLog.i("CategoryFragment.java mLvFirstCategory " + e);
                }
                break;
            case R.id.lv_second_category:
                Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                handleParamsToNext();
                //将id和title存储到mParasToNext中
                intent.putExtra("params", mParasToNext);
                // mParasToNext holds the 全部 entry at index 0, so child position p maps to index p
                // + 1. Tapping the third child (position 2) sends 3, which is that child's own
                // entry.
                intent.putExtra("position", position + 1);
                intent.putExtra("title", mCurrentFirstCategoryName);
                view.getContext().startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds mParasToNext with one 全部 entry, whose id is the parent_id of the first child,
     * followed by an id/title map for each child in order; three children give four maps. It needs
     * at least one child, since get(0) throws on an empty list.
     */
    private void handleParamsToNext() {
        mParasToNext.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mSecondCategories.get(0).getParent_id());
        map.put("title", "全部");
        mParasToNext.add(map);
        for (int i = 0; i < mSecondCategories.size(); i++) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("id", mSecondCategories.get(i).getId());
            map1.put("title", mSecondCategories.get(i).getTitle());
            mParasToNext.add(map1);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. Cancelling the tagged requests keeps a late reply from
        // reaching parseJSONFirst or parseJSONTWO, which use those fields.
        super.onDestroyView();
        ButterKnife.unbind(this);
        TApplication.app.cancelPendingRequests("CategoryFragment");
    }
}

/*
 * Builds the store's home screen: a rotating banner, an announcement line, three recommendation
 * grids, a list of latest topics, navigation shortcuts, a search box, a call button and a login
 * link. onCreateView inflates the layout and binds the views. init then attaches click handling
 * and sends one GET request through the shared Volley queue, and the response is parsed section by
 * section into an adapter for each widget. Clicks go to onClick or to small listeners that start
 * other activities, and onResume refreshes the login link from the global login flag.
 */
package com.selvibex.hgj.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selvibex.hgj.MainActivity;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.activity.CaipumoreActivity;
import com.selvibex.hgj.activity.NewGoodsOnlineActivity;
import com.selvibex.hgj.activity.NutritionActivity;
import com.selvibex.hgj.activity.PointsMallActivity;
import com.selvibex.hgj.activity.SearchActivity;
import com.selvibex.hgj.activity.TaocanmoreActivity;
import com.selvibex.hgj.activity.UserLoginActivity;
import com.selvibex.hgj.activity.WebViewActivity;
import com.selvibex.hgj.adapter.HomeGridAdapter;
import com.selvibex.hgj.adapter.HomeLatestThemeAdapter;
import com.selvibex.hgj.bean.Cookbook;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetworkImageHolderView;
import com.selvibex.hgj.view.GridViewForScrollView;
import com.selvibex.hgj.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {

	@Bind(R.id.convenientBanner)
	ConvenientBanner mConvenientBanner;
	@Bind(R.id.gv_good_recommend)
	GridViewForScrollView mGvGoodRecommend;
	@Bind(R.id.gv_package_recommend)
	GridViewForScrollView mGvPackageRecommend;
	@Bind(R.id.gv_recipe_recommend)
	GridViewForScrollView mGvRecipeRecommend;
	@Bind(R.id.lv_latest_theme)
	ListViewForScrollView mLvLatestTheme;
	@Bind(R.id.ll_navigation_nutrition)
	LinearLayout mLlNavigationNutrition;
	@Bind(R.id.iv_navigation_all)
	ImageView ivNavigationAll;
	@Bind(R.id.iv_navigation_new)
	ImageView ivNavigationNew;
	@Bind(R.id.iv_navigation_nutrition)
	ImageView ivNavigationNutrition;
	@Bind(R.id.iv_navigation_score)
	ImageView ivNavigationScore;
	@Bind(R.id.iv_search)
	ImageView ivSearch;
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.iv_package_recommend_more)
	ImageView ivPackageRecommendMore;
	@Bind(R.id.iv_recipe_recommend_more)
	ImageView ivRecipeRecommendMore;
	@Bind(R.id.tuijianmore)
	LinearLayout tuijianmore;
	@Bind(R.id.taocanmore)
	LinearLayout taocanmore;
	@Bind(R.id.caiputuijian)
	LinearLayout caiputuijian;

	@Bind(R.id.iv_good_recommend_more)
	ImageView ivGoodRecommendMore;
	@Bind(R.id.bt_cellphone)
	Button btCellphone;
	@Bind(R.id.tv_login)
	TextView tvLogin;
	@Bind(R.id.tv_bell)
	TextView tv_bell;

	/**
	 * Confirmation dialog for the phone call. It is non-null only while one is held, since both of
	 * its buttons clear it.
	 */
	private AlertDialog dialog;
	private RequestQueue requestQueue;
	/**
	 * Banner pages, each a two-string array of image address and target url. The same list is
	 * handed to the banner and to every holder it creates.
	 */
	private List networkImages = new ArrayList<>();
	@Bind(R.id.infolay)
	LinearLayout infolay;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout parameters come from whatever later
		// attaches it.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_home, null);
		// The queue must be set before init, which adds the home request to it. ButterKnife.bind
		// must also run before init, because init uses the bound fields.
		requestQueue = TApplication.app.getRequestQueue();
		ButterKnife.bind(this, view);

		init(view);

		setListener();
		return view;
	}


	/**
	 * Shows the login link only while TApplication.state is false; otherwise it stays INVISIBLE
	 * but keeps its space.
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
		// Checked on every resume rather than once, so coming back from the login screen hides the
		// link.
		loginOrNot();

		super.onResume();
	}


	private void setListener() {
		// Starts a search when the keyboard sends IME_ACTION_SEND or when any Enter key event
		// arrives. Returning false leaves the event to the default handling as well.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					searchGoods();
				}
				return false;
			}
		});
		btCellphone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The number dialed is whatever text the button shows, trimmed.
				call(btCellphone.getText().toString().trim());
			}
		});
		tvLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent(getActivity(), UserLoginActivity.class));

			}
		});
	}

	/**
	 * Builds the dialog on first use and shows it. Each button dismisses it and sets the field to
	 * null, so the next call builds a new dialog titled with the number passed then. The else
	 * branch only reuses a dialog that is still held, and its title keeps the number it was built
	 * with.
	 */
	private void call(final String phone) {
		if (dialog == null) {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_call, null);
			TextView tvTitle = (TextView) view.findViewById(R.id.title);
			tvTitle.setText("确定拨打:" + phone);
			Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
			Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
			// Not cancelable, so only the two buttons below can close it.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false);
			dialog = builder.create();
			dialog.show();
			bt_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					dialog = null;
				}
			});

			bt_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					dialog = null;
					// Dials at once with ACTION_CALL on a tel: uri, for example "tel:" followed by
					// the button text.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
					view.getContext().startActivity(intent);
				}
			});
		} else {
			dialog.show();
		}
	}

	//加载数据
	public void init(View view) {
		// All nine views share this fragment's onClick, which dispatches on view id.
		ivNavigationAll.setOnClickListener(this);
		ivNavigationNew.setOnClickListener(this);
		ivNavigationNutrition.setOnClickListener(this);
		ivNavigationScore.setOnClickListener(this);
		ivSearch.setOnClickListener(this);
		tuijianmore.setOnClickListener(this);
		taocanmore.setOnClickListener(this);
		ivGoodRecommendMore.setOnClickListener(this);
		caiputuijian.setOnClickListener(this);

		// 请求网络数据
		StringRequest stringRequest = new StringRequest(Request.Method.GET,
			"http://www.shop.example/api/home.php", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				MyLog.i(response);
				try {
					// Sections are read in a fixed order: banner, announcement, the three grids,
					// then the topic list. A missing key or bad value throws into the catch below,
					// and every later section is then left unfilled. For example, an empty info
					// array stops the parse before any grid is filled.
					JSONObject result = new JSONObject(response).getJSONObject("result");
					// 第一栏广告页
					JSONArray banner = result.getJSONArray("img");
					initBanner(banner);
					// 公告消息
					final JSONArray array = result.getJSONArray("info");
					// Only the last announcement in the array is shown. Its id, not a url field,
					// is what goes to WebViewActivity as the url extra.
					final JSONObject info = array.getJSONObject(array.length() - 1);
					tv_bell.setText(info.getString("title"));
					infolay.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(getActivity(), WebViewActivity.class);
							try {
								intent.putExtra("url", info.getString("id"));
								getActivity().startActivity(intent);
							} catch (Exception e) {
							}
						}
					});
					// 推荐商品
					JSONArray tuijian = result.getJSONArray("favorite");
					initSecondGridView(tuijian);
					// 套餐推荐
					JSONArray taocan = result.getJSONArray("tc");
					initThirdGridView(taocan);
					// 季节菜谱
					JSONArray caipu = result.getJSONArray("season");
					initFourthGridView(caipu);
					// 最新专题
					JSONArray newtheme = result.getJSONArray("newtheme");
					initFiveView(newtheme);
				} catch (Exception e) {
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
		requestQueue.add(stringRequest);

	}

	// 推荐商品
	private void initSecondGridView(JSONArray tuijian) throws Exception {
		// Maps each entry's id, title and thumboutlink into a Cookbook whose last argument is 1.
		// The next two methods repeat this with 2 and 3 for their own grids.
		ArrayList<Cookbook> cookbookList = new ArrayList<>();
		for (int i = 0; i < tuijian.length(); i++) {
			JSONObject obj = tuijian.getJSONObject(i);
			Cookbook cookbook = new Cookbook(obj.getInt("id"),
				obj.getString("title"), obj.getString("thumboutlink"), 1);
			cookbookList.add(cookbook);
		}
		HomeGridAdapter adapter = new HomeGridAdapter(getActivity(),
			cookbookList);
		mGvGoodRecommend.setAdapter(adapter);
	}

	// 套餐推荐
	private void initThirdGridView(JSONArray tuijian) throws Exception {
		ArrayList<Cookbook> cookbookList = new ArrayList<>();
		for (int i = 0; i < tuijian.length(); i++) {
			JSONObject obj = tuijian.getJSONObject(i);
			Cookbook cookbook = new Cookbook(obj.getInt("id"),
				obj.getString("title"), obj.getString("thumboutlink"), 2);
			cookbookList.add(cookbook);
		}
		HomeGridAdapter adapter = new HomeGridAdapter(getActivity(), cookbookList);
		mGvPackageRecommend.setAdapter(adapter);

	}

	// 季节菜谱
	private void initFourthGridView(JSONArray tuijian) throws Exception {
		ArrayList<Cookbook> cookbookList = new ArrayList<>();
		for (int i = 0; i < tuijian.length(); i++) {
			JSONObject obj = tuijian.getJSONObject(i);
			Cookbook cookbook = new Cookbook(obj.getInt("id"), obj.getString("title"),
				obj.getString("thumboutlink"), 3);
			cookbookList.add(cookbook);
		}
		HomeGridAdapter adapter = new HomeGridAdapter(getActivity(), cookbookList);
		mGvRecipeRecommend.setAdapter(adapter);
	}

	// 最新专题
	private void initFiveView(JSONArray banner) throws Exception {
		// Topics use a different Cookbook constructor that carries a subhead. Their titleimg is a
		// relative path, so it is prefixed with the same site root the home request uses; "a.jpg"
		// becomes that root plus "a.jpg".
		ArrayList<Cookbook> cookbookList = new ArrayList<>();
		for (int i = 0; i < banner.length(); i++) {
			JSONObject obj = banner.getJSONObject(i);
			Cookbook cookbook = new Cookbook(obj.getInt("id"), obj.getString("title"), obj
				.getString("subhead"), "http://www.shop.example/" + obj.getString("titleimg"));
			cookbookList.add(cookbook);
		}
		HomeLatestThemeAdapter adapter = new HomeLatestThemeAdapter(getActivity(), cookbookList);
		mLvLatestTheme.setAdapter(adapter);
	}

	// 广告栏
	private void initBanner(JSONArray banner) throws Exception {
		// Cleared first so a second response replaces the pages instead of appending to them.
		networkImages.clear();
		for (int i = 0; i < banner.length(); i++) {
			// Each page becomes {img, url}, and both keys are required for every entry.
			String[] images = {banner.getJSONObject(i).getString("img"), banner.getJSONObject(i).getString("url")};
			networkImages.add(images);
		}
		// Sets the pages, the two indicator drawables for unselected and selected pages, the
		// default page transition, and automatic turning every 3000 ms.
		mConvenientBanner
			.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
				@Override
				public NetworkImageHolderView createHolder() {
					return new NetworkImageHolderView(networkImages);
				}
			}, networkImages)
			.setPageIndicator(
				new int[]{R.drawable.ic_page_indicator,
					R.drawable.ic_page_indicator_focused})
			.setPageTransformer(
				ConvenientBanner.Transformer.DefaultTransformer)
			.startTurning(3000);
	}


	/**
	 * Unbinding after super nulls the bound view fields, matching the bind in onCreateView.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_navigation_all:
				((MainActivity) getActivity()).showFrag(1);
				break;
			case R.id.iv_navigation_new:
				startActivity(new Intent(getActivity(), NewGoodsOnlineActivity.class));
				break;
			case R.id.iv_navigation_nutrition:
				startActivity(new Intent(getActivity(), NutritionActivity.class));
				break;
			case R.id.iv_navigation_score:
				Intent intentScore = new Intent(getActivity(), PointsMallActivity.class);
				startActivity(intentScore);
				break;
			case R.id.tuijianmore:
				startActivity(new Intent(getActivity(), NewGoodsOnlineActivity.class));
				break;
			case R.id.iv_good_recommend_more:
				Intent intentMore = new Intent(getActivity(), NewGoodsOnlineActivity.class);
				// Same activity as the tuijianmore case, but with KEY_DATA set to 1. The other two
				// entries start it with no extra.
				intentMore.putExtra("KEY_DATA", 1);
				startActivity(intentMore);
				break;
			case R.id.taocanmore:
				startActivity(new Intent(getActivity(), TaocanmoreActivity.class));
				break;
			case R.id.caiputuijian:
				startActivity(new Intent(getActivity(), CaipumoreActivity.class));
				break;
			case R.id.iv_search:
				searchGoods();
				break;
		}
	}

	/**
	 * Only an empty box is rejected, with a toast. The text is passed on untrimmed, so a query
	 * made only of spaces still opens SearchActivity.
	 */
	private void searchGoods() {
		if (!TextUtils.isEmpty(etSearch.getText().toString())) {
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			intent.putExtra("search", etSearch.getText().toString());
			startActivity(intent);
		} else {
			MyToast.showShortMessage(getActivity(), "搜索不能为空！");
		}
	}
}

/*
 * Hosts a four-tab bottom bar (home, category, cart, my) that swaps fragments inside one
 * container. onCreate first takes back any fragments restored by their class-name tags, then wires
 * the tab listeners, shows home, and applies intent extras that may switch to another tab. Each
 * tab builds its fragment on first use, adds it under its class-name tag and calls showFragment,
 * which hides every known fragment and shows the chosen one in a single transaction. onNewIntent
 * picks a tab by a zero-based "action" index through showFrag. Back must be pressed twice within
 * 2000 ms to close the activity.
 */
package com.selvibex.hgj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.selvibex.hgj.activity.UserLoginActivity;
import com.selvibex.hgj.fragment.CarFragment;
import com.selvibex.hgj.fragment.CategoryFragment;
import com.selvibex.hgj.fragment.HomeFragment;
import com.selvibex.hgj.fragment.UserFragment;

@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity {

	private RelativeLayout main_tab_home;
	private RelativeLayout main_tab_cate;
	private RelativeLayout main_tab_car;
	private RelativeLayout main_tab_my;

	/**
	 * Index 0 is home, 1 category, 2 cart and 3 my; delTabBackground and showFrag rely on this
	 * order, and init fills these arrays.
	 */
	private ImageView[] tabiv = new ImageView[4];
	private TextView[] tabtv = new TextView[4];
	
	
	/**
	 * Holds the last tab chosen by a tab click, as 1 to 4, which are the codes removeFragment
	 * accepts; it stays 0 until a tab is clicked, and showFrag leaves it unchanged.
	 */
	private int currentFragment = 0;
	/**
	 * showFragment copies currentFragment here before it switches.
	 */
	private int currentFragmenttemp = 0;
	/**
	 * Time of the last back press that showed the exit toast; 0 makes the first press always show
	 * it.
	 */
	private long exitTime = 0;

	// 首页
	private HomeFragment homeActivity;
	// 分类
	private CategoryFragment categoryActivity;
	// 购物车
	private CarFragment carActivity;
	// 我的
	private UserFragment userActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because the window rejects feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Fresco is set up before the layout is inflated, so any Fresco views in the layout or the
		// fragments find it ready.
		Fresco.initialize(MainActivity.this);
		
		setContentView(R.layout.main);
		// After a recreation the restored tab fragments are taken up again by their tags, so the
		// tabs hide and show them instead of adding new ones.
		FragmentManager fm = getSupportFragmentManager();
		homeActivity = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
		categoryActivity = (CategoryFragment) fm.findFragmentByTag(CategoryFragment.class.getName());
		carActivity = (CarFragment) fm.findFragmentByTag(CarFragment.class.getName());
		userActivity = (UserFragment) fm.findFragmentByTag(UserFragment.class.getName());
		// init must run before initView and the intent handling below, because they use the tab
		// arrays and listeners it sets up.
		init();
		initView();
		
		// 处理外部调用
		int position = getIntent().getIntExtra("position", -1); 
		// performClick runs the "my" listener as if the user tapped it, so the icon, colour and
		// currentFragment update together.
		if (position == 3) {// 我的
			main_tab_my.performClick();
		}
		initPage();
		// When KEY_DATA is non-zero, initPage and addToCar both run, so the category fragment is
		// shown first and the cart ends up as the visible, highlighted tab.
		addToCar();
	}

	/**
	 * Shows the cart tab when the launch intent carries a non-zero KEY_DATA; unlike the cart
	 * click, it does not check for a logged-in user.
	 */
	private void addToCar() {
		if (getIntent().hasExtra("KEY_DATA")) {
			int pageindex = getIntent().getIntExtra("KEY_DATA", 0);
			if (pageindex != 0) {
				// 显示购物车
				delTabBackground();
				tabiv[2].setImageResource(R.drawable.cart1);
				tabtv[2].setTextColor(getResources().getColor(R.color.appcolor));
				if (carActivity == null) {
					carActivity = new CarFragment();
					if (!carActivity.isHidden()) {
						addFragment(carActivity);
						showFragment(carActivity);
					}
				} else {
					if (carActivity.isHidden()) {
						showFragment(carActivity);
					}
				}
			}
		}
	}

	
	/**
	 * Selects the category tab for a non-zero KEY_DATA; a missing extra or a value of 0 leaves
	 * home selected.
	 */
	private void initPage() {
		if (getIntent().hasExtra("KEY_DATA")) {
			int pageindex = getIntent().getIntExtra("KEY_DATA", 0);
			if (pageindex != 0) {
				// 默认显示分类
				delTabBackground();
				tabiv[1].setImageResource(R.drawable.cate1);
				tabtv[1].setTextColor(getResources().getColor(R.color.appcolor));
				if (categoryActivity == null) {
					categoryActivity = new CategoryFragment();
					if (!categoryActivity.isHidden()) {
						addFragment(categoryActivity);
						showFragment(categoryActivity);
					}
				} else {
					if (categoryActivity.isHidden()) {
						showFragment(categoryActivity);
					}
				}
			}
		}
	}

	public void gotoCategory() {
	}

	/**
	 * Binds the four icons, labels and clickable tab layouts, then gives each layout a listener
	 * that resets every tab, highlights its own, and adds or shows its fragment.
	 */
	public void init() {
		tabiv[0] = (ImageView) findViewById(R.id.main_tab_home);
		tabiv[1] = (ImageView) findViewById(R.id.main_tab_cate);
		tabiv[2] = (ImageView) findViewById(R.id.main_tab_cart);
		tabiv[3] = (ImageView) findViewById(R.id.main_tab_my);

		tabtv[0] = (TextView) findViewById(R.id.tab1);
		tabtv[1] = (TextView) findViewById(R.id.tab2);
		tabtv[2] = (TextView) findViewById(R.id.tab3);
		tabtv[3] = (TextView) findViewById(R.id.tab4);
		
		
		main_tab_home = (RelativeLayout) findViewById(R.id.main_tab_home_lay);
		main_tab_cate = (RelativeLayout) findViewById(R.id.main_tab_cate_lay);
		main_tab_car = (RelativeLayout) findViewById(R.id.main_tab_cart_lay);
		main_tab_my = (RelativeLayout) findViewById(R.id.main_tab_my_lay);

		main_tab_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				delTabBackground();
				tabiv[0].setImageResource(R.drawable.home1);
				tabtv[0].setTextColor(getResources().getColor(R.color.appcolor));
				if (homeActivity == null) {
					homeActivity = new HomeFragment();
					addFragment(homeActivity);
					showFragment(homeActivity);
				} else {
					showFragment(homeActivity);
				}
				currentFragment = 1;
			}			
		});
		
		main_tab_cate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delTabBackground();
				tabiv[1].setImageResource(R.drawable.cate1);
				tabtv[1].setTextColor(getResources().getColor(R.color.appcolor));				
				if (categoryActivity == null) {
					categoryActivity = new CategoryFragment();
					if (!categoryActivity.isHidden()) {
						addFragment(categoryActivity);
						showFragment(categoryActivity);
					}
				} else {
					if (categoryActivity.isHidden()) {
						showFragment(categoryActivity);
					}
				}
				currentFragment = 2;

			}

		});

		main_tab_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An id of 0 counts as logged out: the login screen opens instead, and the
				// highlight and currentFragment keep their previous values.
				if (TApplication.sUserBean.getId() == 0) {
					startActivity(new Intent(getApplicationContext(), UserLoginActivity.class));
				} else {
					// 显示购物车
					delTabBackground();
					tabiv[2].setImageResource(R.drawable.cart1);
					tabtv[2].setTextColor(getResources().getColor(R.color.appcolor));
					if (carActivity == null) {
						carActivity = new CarFragment();
						if (!carActivity.isHidden()) {
							addFragment(carActivity);
							showFragment(carActivity);
						}
					} else {
						if (carActivity.isHidden()) {
							showFragment(carActivity);
						}
					}
					currentFragment = 3;
				}
			}

		});

		main_tab_my.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delTabBackground();
				tabiv[3].setImageResource(R.drawable.my1);
				tabtv[3].setTextColor(getResources().getColor(R.color.appcolor));	
				if (userActivity == null) {
					userActivity = new UserFragment();
					if (!userActivity.isHidden()) {
						addFragment(userActivity);
						showFragment(userActivity);
					}
				} else {
					if (userActivity.isHidden()) {
						showFragment(userActivity);
					}
				}
				currentFragment = 4;
			}
		});
	}

	/**
	 * Resets all four tabs to their unselected icon and grey text, so that the caller can then
	 * highlight exactly one.
	 */
	public void delTabBackground() {
		tabiv[0].setImageResource(R.drawable.home);
		tabiv[1].setImageResource(R.drawable.cate);
		tabiv[2].setImageResource(R.drawable.cart);
		tabiv[3].setImageResource(R.drawable.my);
		
		tabtv[0].setTextColor(getResources().getColor(R.color.grey));
		tabtv[1].setTextColor(getResources().getColor(R.color.grey));
		tabtv[2].setTextColor(getResources().getColor(R.color.grey));
		tabtv[3].setTextColor(getResources().getColor(R.color.grey));
	}

	public void initView() {
		// 默认显示首页
		tabiv[0].setImageResource(R.drawable.home1);
		tabtv[0].setTextColor(getResources().getColor(R.color.appcolor));	
		if (homeActivity == null) {
			homeActivity = new HomeFragment();
			addFragment(homeActivity);
			showFragment(homeActivity);
		} else {
			showFragment(homeActivity);
		}
	}

	/**
	 * Back key-down events are consumed here, and every other event goes to the default handling.
	 * Example: a first press at t shows the toast and sets exitTime to t; a second press at t+1500
	 * finishes the activity, while one at t+2500 shows the toast again.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	/**
	 * 添加碎片
	 */
	public void addFragment(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager(); // 获取碎片管理器
		FragmentTransaction ft = fm.beginTransaction();
		// The tag is the class name, which is what onCreate looks up after the activity is
		// recreated.
		ft.add(R.id.show_layout, fragment, fragment.getClass().getName());
		// This lets the commit go ahead even after the state has been saved, at the cost of the
		// change possibly being lost if the activity is recreated.
		ft.commitAllowingStateLoss(); // 提交修改
	}

	/**
	 * 移除碎片
	 */
	public void removeFragment(int currfragment) {
		FragmentManager fm = getSupportFragmentManager(); // 获取碎片管理器
		Fragment fragment = null;
		// Expects the codes 1 to 4 that the tab listeners store in currentFragment; any other
		// value leaves fragment null.
		switch (currfragment) {
		case 1:// 首页
			fragment = homeActivity;
			break;
		case 2:// 分类
			fragment = categoryActivity;
			break;
		case 3:// 购物车
			fragment = carActivity;
			break;
		case 4:// 我的
			fragment = userActivity;
			break;
		}
		FragmentTransaction ft = fm.beginTransaction();
		ft.remove(fragment);
		ft.commitAllowingStateLoss(); // 提交修改
	}

	/**
	 * 显示碎片，隐藏其他碎片
	 */
	public void showFragment(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager(); // 获取碎片管理器
		FragmentTransaction ft = fm.beginTransaction();
		currentFragmenttemp = currentFragment;
		
		// Every fragment created so far is hidden, the target included, and show(fragment) below
		// then reverses that for the target within the same transaction.
		if (homeActivity != null)
			ft.hide(homeActivity);
		if (categoryActivity != null)
			ft.hide(categoryActivity);
		if (carActivity != null)
			ft.hide(carActivity);
		if (userActivity != null)
			ft.hide(userActivity);
		ft.show(fragment);
		ft.commitAllowingStateLoss(); // 提交修改
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Unlike the tab listeners, action is zero-based, so 0 is home and 3 is my; a value outside 0
	 * to 3 runs past the four-element arrays. Example: showFrag(2) highlights cart1 at tabiv[2]
	 * and shows the cart.
	 */
	public void showFrag(int action) {
		delTabBackground();
		// 各标签选中时的图标
		int[] selectedIcons = { R.drawable.home1, R.drawable.cate1, R.drawable.cart1, R.drawable.my1 };
		// selectedIcons follows the same index order as tabiv, so one index picks both the view
		// and its icon.
		tabiv[action].setImageResource(selectedIcons[action]);
		tabtv[action].setTextColor(getResources().getColor(R.color.appcolor));
		
		switch (action) {
		case 0:
			if (homeActivity == null) {
				homeActivity = new HomeFragment();
				if (!homeActivity.isHidden()) {
					addFragment(homeActivity);
					showFragment(homeActivity);
				}
			} else {
				if (homeActivity.isHidden()) {
					showFragment(homeActivity);
				}
			}
			break;
		case 1:
			if (categoryActivity == null) {
				categoryActivity = new CategoryFragment();
				if (!categoryActivity.isHidden()) {
					addFragment(categoryActivity);
					showFragment(categoryActivity);
				}
			} else {
				if (categoryActivity.isHidden()) {
					showFragment(categoryActivity);
				}
			}
			break;
		case 2:
			if (carActivity == null) {
				carActivity = new CarFragment();
				if (!carActivity.isHidden()) {
					addFragment(carActivity);
					showFragment(carActivity);
				}
			} else {
				if (carActivity.isHidden()) {
					showFragment(carActivity);
				}
			}
			break;
		case 3:
			if (userActivity == null) {
				userActivity = new UserFragment();
				if (!userActivity.isHidden()) {
					addFragment(userActivity);
					showFragment(userActivity);
				}
			} else {
				if (userActivity.isHidden()) {
					showFragment(userActivity);
				}
			}
		}
	}

	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 获取bundle
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// getInt returns 0 when "action" is absent, so a bundle without that key switches to
			// home.
			int action = bundle.getInt("action");
			showFrag(action);
		}
	}
	
	
}

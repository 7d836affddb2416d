/*
 * Holds web page and host constants; the page links add an app query parameter to WEBSITE, and
 * DIANPULEIMU extends CATEGORY with an act parameter.
 */
package com.selvibex.hgj.util;

public class UrlString {

	/**
	 * A separate host that no other constant in this class refers to.
	 */
	public static final String ServerIp = "http://api.app-host.example";
	
	public static final String WEBSITE = "http://www.mall-web.example";
	/** 分类链接 */
	public static final String CATEGORY = WEBSITE + "/index.php?app=category";
	/** 我的购物车 */
	public static final String MYCART = WEBSITE + "/index.php?app=cart";

	/** 店铺街 */
	public static final String DIANPULEIMU = CATEGORY + "&act=store";

	/** 会员中心 */
	public static final String MEMBER = WEBSITE + "/index.php?app=member";
	
	/** 我的关注 */
	public static final String MYFAVORITE = WEBSITE + "/index.php?app=my_favorite";

	/** 我的订单 */
	public static final String BUYORDER = WEBSITE + "/index.php?app=buyer_order";
	/** 首页网页url */
	public static final String HOMEURL = "http://www.mall-web.example";

	/**
	 * An absolute external page that does not depend on WEBSITE.
	 */
	public static final String KUAIDI = "http://m.kuaidi100.com/uc/index.html";
}

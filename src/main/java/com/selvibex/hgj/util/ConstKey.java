/*
 * Collects the app's server endpoint strings together with key and event names shared across the
 * app. Most endpoints are built at class load by appending a PHP path to SERVER_ADDRESS, so
 * changing that one constant moves them all. An endpoint ending in '=' expects the caller to
 * append the parameter value. The plain key constants hold strings equal to their own names,
 * except kEY_DATA, whose value differs in letter case.
 */
package com.selvibex.hgj.util;

public class ConstKey {
	
	public static final String SERVER_ADDRESS = "http://www.shop-api.example";
	/**
	 * Takes no query string, so it is requested as-is, unlike the id-suffixed entries that follow.
	 */
	public static final String CATEGORYFRAGMENT_FIRST = SERVER_ADDRESS + "/api/sort.php";
	public static final String CATEGORYFRAGMENT_TWO = SERVER_ADDRESS + "/api/sort2.php?id="; //要传id
//  首页的轮播图  HomeFragment--->
	public static final String HOME_ADDRESS = SERVER_ADDRESS + "/api/home.php";
	/**
	 * These three product list endpoints carry no query string, so each stored value is the
	 * complete request path.
	 */
	public static final String HOTPRODUCT = SERVER_ADDRESS + "/api/hotproducts.php";
	public static final String NEWPRODUCT = SERVER_ADDRESS + "/api/newproducts.php";
	public static final String SLPRODUCT = SERVER_ADDRESS + "/api/slproducts.php";
	public static final String REGISTER = SERVER_ADDRESS + "/api/register.php";
	public static final String LOGIN = SERVER_ADDRESS + "/api/login.php";
	public static final String PERSONCENTER = SERVER_ADDRESS + "/api/usercenter.php";
	public static final String MYINFO = SERVER_ADDRESS + "/api/mymessage.php";
	public static final String EDITMYINFO = SERVER_ADDRESS + "/api/editmessage.php";
	public static final String UPLOADHEAD = SERVER_ADDRESS + "/api/uploadhead.php";
	public static final String MYORDER = SERVER_ADDRESS + "/api/myorder.php";
	public static final String DELMYORDER = SERVER_ADDRESS + "/api/delorder.php";
	public static final String MYCOLLECT = SERVER_ADDRESS + "/api/mycollect.php";
	public static final String MYACCOUNT = SERVER_ADDRESS + "/api/myaccount.php";
	public static final String ALLSORTLIST = SERVER_ADDRESS + "/api/classAll.php?id="; //全部分类需要传的id
	public static final String TAOCANTUIJIAN = SERVER_ADDRESS + "/api/tcmore.php";
	public static final String GOODSDETAIlS = SERVER_ADDRESS + "/api/productdetail.php";
	public static final String POINTSMALL = SERVER_ADDRESS + "/api/integralshop.php";
	public static final String SORTLIST = SERVER_ADDRESS + "/api/sortlist.php?cid="; // retrieve id from CATEGORYFRAGMENT_TWO 's products_id, and name.
	public static final String CAIPUTUIJIAN = SERVER_ADDRESS + "/api/seasonmore.php";
	public static final String GOODSTCDETAIlS = SERVER_ADDRESS + "/api/tcletter.php";
	public static final String POINTSMALLDETAILS = SERVER_ADDRESS + "/api/shopdetail.php?id="; //要传商品id参数
	public static final String GET_CAR_ITEMS_INFO_BY_ID = SERVER_ADDRESS + "/api/cart.php";

	public final static String LOGIN_SUCCESS = "LOGIN_SUCCESS";     // this is a broadcast event . whenever login is finished. send out this event .
	/**
	 * Its value is the same text as its name, like LOGIN_SUCCESS above.
	 */
	public final static String LOGIN_TYPE = "LOGIN_TYPE";


	/************************车型商品相关*******************************************/
	public final static String kEY_DATA = "KEY_DATA";
	//员工端传入paycode和money字段
	public final static String PAY_CODE = "PAY_CODE";
	public final static String PAY_CODE_MONEY = "PAY_CODE_MONEY";
	//点击车型后传递车型数据的key
	public final static String CAR_TYPE = "CAR_TYPE";
	//搜索
	public static final String GET_HomeFragment_SEARCH = "/api/search.php?key=";
	// 营养师列表的数据
	public final static String GET_NUTRITION_LIST = "/api/dietician.php";
	// 点击每项营养师后的服务器信息
	public final static String GET_NUTRNATION_MORE_INFO = "/api/dieticianlist.php?sid=";
	// 查看铺子菜谱的更多菜谱信息
	public static final String GET_MEALDETAILS_MORE_INFO = "/api/seasondetail.php?id=";
	// 提交车型代码和常规商品、套餐以及车型炒菜数据
	public static final String COMMIT_CAR_CODE_GOODS = SERVER_ADDRESS + "/api/settle2.php";
	public static final String COMMIT_CAR_NORMAL_AND_METALGOODS = SERVER_ADDRESS + "/api/settle.php";

	public static final String VARFIRY_FOR_CODE = SERVER_ADDRESS + "/api/promocode.php";

	// 查看新闻列表更多信息
	public static final String GET_GET_NEWLIST_ITEM_MOREINFO = "http://www.shop-api.example/api/newslist.php?id=";
	// 查看最新的更多详细信息
	public static final String GET_LATEASET_TOP_MORE_INFO = "/api/newdetail.php?id=";
	// 我的收藏删除使用
	public static final String DELETE_MYCOLLECT = SERVER_ADDRESS + "/api/editcheck.php";
	// 我的订单-->全部
	public static final String MYORDERDETAIL = SERVER_ADDRESS + "/api/orderdetail.php";

	/**
	 * Completed-orders endpoint, placed between the all-orders and pending-payment order entries.
	 */
	public static final String MYORDERCOMPLETED = SERVER_ADDRESS + "/api/ordercomplete.php";

	// 我的订单-->代付款
	public static final String MYORDERPSING = SERVER_ADDRESS + "/api/orderundoun.php";
	
	// 员工端车型商品相关通知
	public final static String SHOPPING_CAR_HAS_DATA_CHANGED = "SHOPPING_CAR_HAS_DATA_CHANGED";
	/**
	 * Each value is the constant's own name, so these two events differ only by the _FOR_CODE
	 * suffix.
	 */
	public final static String SHOPPING_CAR_HAS_DATA_CHANGED_FOR_CODE = "SHOPPING_CAR_HAS_DATA_CHANGED_FOR_CODE";


}

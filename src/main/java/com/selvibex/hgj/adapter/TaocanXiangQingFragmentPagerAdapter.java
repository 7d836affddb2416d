package com.selvibex.hgj.adapter;

/**
 * Named only by an unused field of GoodDetail_Taocan_Activity; nothing creates it.
 */
public class TaocanXiangQingFragmentPagerAdapter {
}

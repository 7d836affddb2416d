package com.selvibex.hgj.bean;

/**
 * A seasonal recipe of /api/seasonmore.php, mapped by Gson: the same id, title and picture as a
 * FoodShow tile.
 */
public class Caipu extends FoodShow {
}

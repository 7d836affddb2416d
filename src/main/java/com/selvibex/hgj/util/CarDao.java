package com.selvibex.hgj.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.bean.DbCar;
import com.selvibex.hgj.bean.ShoppingCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method opens its own helper and database and closes both in finally, so no connection is
 * kept between calls.
 */
public class CarDao {
    private Context mContext;
    private static String TABLE_NAME = "ShoppingCarTable";
    private static String USER_ID = "userid";
    private static String TOKEN = "token";
    private static String GOODSID = "goodsid";
    private static String TIME = "time";
    private static String COUNT = "count";
    private static String PIC = "pic";
    private static String GOODNAME = "goodname";
    private static String SALLMONEY = "sallmoney";
    private static String TYPE = "type";
    private static String NORM = "norm";

    public CarDao(Context context) {
        mContext = context;
        SQLiteDatabase sqdb = null;
        CarSqlHelper helper = null;
        // Runs on every construction; "if not exists" keeps repeat runs harmless. Prices are
        // stored as text and counts as integers.
        String sql = "CREATE TABLE  if not exists ShoppingCarTable(id integer  auto_increment PRIMARY KEY,userid  varchar(20)  NOT NULL,token  varchar(20) ,goodsid varchar(20) ,time timestamp  ,count integer(20), pic varchar(500),goodname varchar(500),sallmoney varchar(10),norm varchar(50),type varchar(10))";
        try {
            helper = new CarSqlHelper(context);
            sqdb = helper.getReadableDatabase();
            sqdb.execSQL(sql);
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        } finally {
            if (sqdb != null)
                sqdb.close();
            if (helper != null)
                helper.close();
        }
    }

    // 发往服务器的类型参数
    private int getType;

    /**
     * Returns the new row id on insert, 1 when an existing row's count was raised, and -1 on
     * failure. The count argument is used only for a new row.
     */
    public long insertIntoCar(String userid,String token,String goodid,String count,String pic,String goodname,String sallmoney,String norm,String type){
        long  flag =-1 ;
        SQLiteDatabase db = null;
        CarSqlHelper dbHelper = null;
        // Existence is keyed on user and goods id only. The same goods added under another type
        // raises the old row's count and keeps its type.
        int isExist = selectGoodIsExist(goodid,userid);
        if(isExist == -1){
            try {
                dbHelper = new CarSqlHelper(mContext);
                db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put(USER_ID, userid);
                cv.put(TOKEN, token);
                cv.put(GOODSID, goodid);
                // Stored as epoch milliseconds.
                cv.put(TIME, System.currentTimeMillis());
                cv.put(COUNT, count);
                cv.put(PIC, pic);
                cv.put(GOODNAME, goodname);
                cv.put(SALLMONEY, sallmoney);
                cv.put(NORM, norm);
                cv.put(TYPE, type);



                flag = db.insert(TABLE_NAME, null, cv);
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            } finally {
                if (db != null) {
                    db.close();
                }
                if (dbHelper != null) {
                    dbHelper.close();
                }
            }
        }else if(isExist>=1){
            try {
                dbHelper = new CarSqlHelper(mContext);
                db = dbHelper.getWritableDatabase();
                // Adds exactly one per call and changes every row matching the pair.
                db.execSQL(" update ShoppingCarTable set  count = count + 1  where userid= ? and goodsid= ? ", new Object[]{userid, goodid});
                flag = 1;
                //更新数量,返回1
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
                flag = -1;
            } finally {
                if (db != null) {
                    db.close();
                }
                if (dbHelper != null) {
                    dbHelper.close();
                }
            }
        }

        return flag ;
    }

    //判断商品是否已经存在于数据库
    public int selectGoodIsExist(String goodid,String userid){
        int flag =-1 ;
        SQLiteDatabase db = null;
        CarSqlHelper dbHelper = null;
        Cursor cursor = null;
        try {
            dbHelper = new CarSqlHelper(mContext);
            db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(
                    "select * from ShoppingCarTable where userid =? and goodsid =?", new String[]{userid,goodid});
            if(cursor.moveToNext()){
                flag = 1;
            }else{
                flag = -1;
            }

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            flag = -1;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
            if (dbHelper != null)
                dbHelper.close();
        }
        return flag ;
    }

    /**
     * No lower bound: a count of 1 becomes 0 and the row stays. Returns 1 even when no row
     * matched.
     */
    public int detractCount(String goodid,String userid){
        SQLiteDatabase db = null;
        CarSqlHelper dbHelper = null;
        int flag =0 ;
        Cursor cursor = null;
        try {
            dbHelper = new CarSqlHelper(mContext);
            db = dbHelper.getReadableDatabase();
            db.execSQL(" update ShoppingCarTable set  count = count - 1  where userid= ? and goodsid= ? ", new Object[]{userid, goodid});

            flag = 1;
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            flag = -1;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
            if (dbHelper != null)
                dbHelper.close();
        }
        return flag ;
    }

    /**
     * Removes every row for the pair, whatever its type. Returns 1 even when nothing matched.
     */
    public int deleteGoods(String goodid,String userid){
        SQLiteDatabase db = null;
        CarSqlHelper dbHelper = null;
        int flag =0 ;
        Cursor cursor = null;
        try {
            dbHelper = new CarSqlHelper(mContext);
            db = dbHelper.getReadableDatabase();

            db.execSQL(" delete from ShoppingCarTable  where userid= ? and goodsid= ? ", new Object[]{userid, goodid});

            flag = 1;
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            flag = -1;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
            if (dbHelper != null)
                dbHelper.close();
        }
        return flag ;
    }

    /**
     * No upper bound. Returns 1 even when no row matched.
     */
    public int addCount(String goodid,String userid){
        SQLiteDatabase db = null;
        CarSqlHelper dbHelper = null;
        int flag =0 ;
        Cursor cursor = null;
        try {
            dbHelper = new CarSqlHelper(mContext);
            db = dbHelper.getReadableDatabase();
            db.execSQL(" update ShoppingCarTable set  count = count + 1  where userid= ? and goodsid= ? ", new Object[]{userid, goodid});
            flag = 1;
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            flag = -1;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
            if (dbHelper != null)
                dbHelper.close();
        }
        return flag ;
    }

    /**
     * Type 1 lists rows of types 1 and 3, and type 2 lists rows of type 2. Any other value leaves
     * the query empty. Returns an empty list for no rows and null on error.
     */
    public List<ShoppingCar> getListByUserId(String userid,int type){
        List<ShoppingCar> mList = null;
        SQLiteDatabase db = null;
        CarSqlHelper dbHelper = null;
        Cursor cursor = null;
        String sql = "";
        if(type == 1){
            sql = "select * from ShoppingCarTable where userid =? and ( type = 1 or type = 3 )";
        }else if(type == 2){
            sql = "select * from ShoppingCarTable where userid =? and ( type = 2 ) ";
        }
        try {
            dbHelper = new CarSqlHelper(mContext);
            db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql,new String[]{userid});
            mList = new ArrayList<ShoppingCar>();
            ShoppingCar sc = null;

            while(cursor.moveToNext()){
                String id = cursor.getString(cursor.getColumnIndex(GOODSID));
                int count = cursor.getInt(cursor.getColumnIndex(COUNT));
                String desc = cursor.getString(cursor.getColumnIndex(GOODNAME));
                String imageurl = cursor.getString(cursor.getColumnIndex(PIC));
                // Text is converted here, e.g. "12.50" gives 12.5. For type 2 rows the column
                // holds the points price.
                double money = cursor.getDouble(cursor.getColumnIndex(SALLMONEY));
                int type_s = cursor.getInt(cursor.getColumnIndex(TYPE));
                // Every item starts unselected.
                sc = new ShoppingCar(id,count,desc,imageurl,money,false,type_s);
                mList.add(sc);
            }
        } catch (Exception e) {
            mList = null;
            ExceptionUtil.handleException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
            if (dbHelper != null)
                dbHelper.close();
        }
        return mList ;
    }

    /**
     * One id gives a one-element array, e.g. ["42"].
     */
    private String listToJson(ArrayList<String> listID){
        Gson gson = new Gson();
        String s = gson.toJson(listID);
        return s;
    }

    public void doGetCarInfo(final String carId,final int type){
        // Server codes: cart type 1 sends 1, 2 sends 0, 3 sends 2, and any other value sends -1.
        getType = -1;
        if(type == 1){
            getType = 1;
        }else if(type == 2){
            getType = 0;
        }else if(type == 3){
            getType = 2;
        }
        // The network check comes before the login check, so an offline user is told to connect
        // rather than to log in.
        if(NetWorkReceiver.isNetWorkOk){
            if(!TApplication.state){
                MyToast.showShortMessage(mContext,"请您先登录!");
            }else {

                ArrayList<String> listId = new ArrayList<String>();
                listId.add(carId);
                final String jsonArrayId = listToJson(listId);
                String url = "http://www.shop.example/api/cart.php";
                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Volley delivers this on the main thread, so the database work below runs
                        // there.
                        MyLog.e("添加购物车返回的数据:" + s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if(obj.getString("resultcode").equals("200")){
                                // Only the first element of "result" is used.
                                DbCar car = GsonTools.parserJsonToArrayBean(obj.getJSONArray("result").getJSONObject(0).toString(), DbCar.class);
                                long count = -1;
                                if (type == 1) {
                                    // New rows start at count "1" with an empty token. Type 2
                                    // stores the points price in the money column.
                                    count = insertIntoCar("" + TApplication.sUserBean.getId(), "", carId, "1", car.getThumboutlink(), car.getTitle(), car.getSellmoney(),car.getNorm(),""+type);
                                } else if (type == 2) {
                                    count = insertIntoCar("" + TApplication.sUserBean.getId(), "", carId, "1", car.getThumboutlink(), car.getTitle(), car.getSellintegral(),car.getNorm(), ""+type);
                                } else if (type ==3){
                                    count = insertIntoCar("" + TApplication.sUserBean.getId(), "", carId, "1", car.getThumboutlink(), car.getTitle(), car.getSellmoney(),car.getNorm(), ""+type);
                                }

                                // Type values other than 1 to 3 leave count at -1, so no refresh
                                // is broadcast.
                                if (count != -1) {
                                    //若果插入数据成功,发送广播通知刷新数据
                                    Intent intent = new Intent("SHOPPING_CAR_HAS_DATA_CHANGED");
                                    Intent intent1 = new Intent("SHOPPING_CAR_HAS_DATA_CHANGED_FOR_CODE");
                                    mContext.sendBroadcast(intent);
                                    mContext.sendBroadcast(intent1);
                                }

                                // Shown for any 200 reply, even when the local write returned -1.
                                MyToast.showShortMessage(mContext,"添加成功");
                            }else{
                                MyToast.showShortMessage(mContext,"添加失败,请重试");
                                MyLog.e(obj.get("result").toString());
                            }
                        } catch (JSONException e) {
                            MyLog.e(e.toString());
                            MyToast.showShortMessage(mContext, "添加失败,请重试");
                            ExceptionUtil.handleException(e);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        MyToast.showShortMessage(mContext,"添加失败,请重试");
                        MyLog.e(volleyError.toString());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        // Always a JSON array string, even for a single id.
                        map.put("goods_id", jsonArrayId);
                        map.put("type", getType+"");
                        return map;
                    }
                };

                TApplication.app.addToRequestQueue(request);
            }
        }else{
            MyToast.show(mContext, "请连接网络!");
        }

    }
}

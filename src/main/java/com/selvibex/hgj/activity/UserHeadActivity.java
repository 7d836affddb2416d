/*
 * Lets the user pick an image with the system content picker and upload it as the new avatar.
 * onClick starts the picker with PICK_IMAGE. onActivityResult reads the whole picked stream into
 * memory, previews it in mIvHead and passes the Base64 text to upload. upload posts through the
 * shared Volley queue under the tag "UserHeadActivity", and onDestroy cancels that tag so no reply
 * is handled after the screen is gone.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.util.ConstKey;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Changes the avatar: the picked picture is shown and posted to UPLOADHEAD as form fields id and
 * head (Base64 of the picture's bytes, no line breaks). On success the result is 200, which makes
 * UserFragment reload the user centre.
 */
public class UserHeadActivity extends Activity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches, to tell the picker's reply apart from any other
     * result.
     */
    private static final int PICK_IMAGE = 1;
    private ImageView mIvBack;
    private ImageView mIvHead;
    private Button mBtChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_head);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
        mBtChoose = (Button) findViewById(R.id.bt_choose);
        mIvBack.setOnClickListener(this);
        mBtChoose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_choose:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The MIME filter makes the picker offer only images; the returned Uri is then
                // read through the ContentResolver.
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives RESULT_CANCELED or no data, and then nothing is read or sent.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies in 8 KB chunks until read returns -1; for example, a 20,000-byte picture
                // takes reads of 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                // The preview is set only after every byte was read, so a read failure leaves the
                // old picture on screen.
                mIvHead.setImageURI(uri);
                // Base64 makes the payload a third larger: a 3,000-byte picture becomes a
                // 4,000-character form field.
                upload(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                MyToast.showShortMessage(getApplicationContext(), "读取图片失败");
                ExceptionUtil.handleException(e);
            }
        }
    }

    private void upload(final String head) {
        StringRequest request = new StringRequest(Request.Method.POST, ConstKey.UPLOADHEAD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing resultcode or error key throws JSONException, which the catch
                    // below handles without a toast.
                    if (jsonObject.getString("resultcode").equals("200")) {
                        MyToast.show(getApplicationContext(), "头像上传成功");
                        // The result is set before finish so that the caller receives 200 and
                        // reloads the user centre.
                        setResult(200);
                        finish();
                    } else {
                        MyToast.show(getApplicationContext(), "上传失败," + jsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, not only a timeout, shows this message.
                MyToast.show(getApplicationContext(), "响应服务器超时!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", TApplication.sUserBean.getId() + "");
                map.put("head", head);
                return map;
            }
        };
        TApplication.app.addToRequestQueue(request, "UserHeadActivity");
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same tag that upload used, so a pending reply cannot call finish or show
        // a toast after destruction.
        TApplication.app.cancelPendingRequests("UserHeadActivity");
        super.onDestroy();
    }
}

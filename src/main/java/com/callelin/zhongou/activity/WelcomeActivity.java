/*
 * Runs the start-up screen through a chain of three server requests, each started from the
 * previous one's success callback. initData asks for index data and shows the returned company
 * name. getDid then either requests a device id and caches it, or uses the id already cached.
 * getdata finally fetches poster data and opens MainActivity with it. A failed request, or a
 * status other than 1, shows a toast and stops the chain, so the user stays on this screen.
 * getdata and onDestroy share the handler and runnable fields, which lets a pending launch be
 * cancelled.
 */
package com.callelin.zhongou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelin.zhongou.R;
import com.callelin.zhongou.bean.IndexIndex;
import com.callelin.zhongou.bean.IndexStart;
import com.callelin.zhongou.bean.PosterProduct;

import java.util.HashMap;
import java.util.Map;

import zjb.com.baselibrary.base.ZjbBaseActivity;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;
import zjb.com.baselibrary.utils.ACacheX;
import zjb.com.baselibrary.utils.ApiClient;
import zjb.com.baselibrary.utils.DpUtils;
import zjb.com.baselibrary.utils.LogUtil;
import zjb.com.baselibrary.utils.MD5Util;
import zjb.com.baselibrary.utils.ScreenUtils;
import zjb.com.baselibrary.utils.VersionUtils;
import zjb.com.baselibrary.utils.gson.GenericType;
import zjb.com.baselibrary.utils.gson.GsonUtils;

/**
 * 引导界面
 */
public class WelcomeActivity extends ZjbBaseActivity {
  @BindView(R.id.imageWelcome)
  ImageView imageWelcome;
  @BindView(R.id.imageLogo)
  ImageView imageLogo;
  @BindView(R.id.textName)
  TextView textName;
  @BindView(R.id.texrSkip)
  TextView texrSkip;
  private Handler handler;
  private Runnable runnable;

  /**
   * Sent as the "pid" parameter of the poster request. It starts at 0 and nothing in this class
   * changes it.
   */
  int pid=0;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    ButterKnife.bind(this);
    // Logs the screen width in dp, for example 1080 px at density 3 gives 360.
    LogUtil.LogShitou("WelcomeActivity", "onCreate:  " + DpUtils.convertPixelsToDp(ScreenUtils.getScreenWidth(mContext), mContext));

    init();
  }


  /**
   * Builds the poster request, with pid as text; for example, pid 0 is sent as "0".
   */
  private OkObject getOkObject() {
    String url = Constant.Url.Poster_product;
    Map<String, String> map = new HashMap<>();
    map.put("pid", String.valueOf(pid));
    return new OkObject(map, url);
  }
  /**
   * The index request carries no parameters.
   */
  private OkObject getIndexIndexOkObject() {
    String url = Constant.Url.Index_index;
    Map<String, String> map = new HashMap<>();
    return new OkObject(map, url);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() {
    ApiClient.post(mContext, getIndexIndexOkObject(), new ApiClient.CallBack() {
      @Override
      public void onSuccess(String response) {
        LogUtil.LogShitou("WelcomeActivity--onSuccess", "" + response);
        // The loading dialog is closed on every path, success or error, before the response is
        // read.
        cancelLoadingDialog();
        IndexIndex indexIndex = GsonUtils.parseToGenericObject(response, new GenericType<IndexIndex>() {
        });
        // Only status 1 moves on to the device-id step. Any other status shows the server's info
        // text and ends the chain here.
        if (indexIndex.getStatus() == 1) {
          textName.setText(indexIndex.getData().getCompany());
          getDid();
        } else {
          Toast.makeText(mContext, indexIndex.getInfo(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onError() {
        cancelLoadingDialog();
        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @OnClick(R.id.texrSkip)
  public void onClick() {

  }

  /**
   * deviceId and mid are each the MD5 of the device name joined to the current time in
   * milliseconds. They are computed by separate calls, so every start request sends fresh values.
   * lat, lng, sign and did go out empty.
   */
  private OkObject getDidOkObject() {
    String url = Constant.Url.Index_start;
    Map<String, String> map = new HashMap<>();
    map.put("deviceId", MD5Util.getMD5(android.os.Build.DEVICE+System.currentTimeMillis()));
    map.put("platform", "android");
    map.put("version", VersionUtils.getCurrVersionName(mContext));
    map.put("loginType", "1");
    map.put("intro", android.os.Build.DEVICE);
    map.put("mid", MD5Util.getMD5(android.os.Build.DEVICE+System.currentTimeMillis()));
    map.put("lat", "");
    map.put("lng", "");
    map.put("sign", "");
    map.put("did", "");
    return new OkObject(map, url);
  }


  // 本地没有缓存设备id时先向服务器申请
  private void getDid(){
    // The cache key and name are both DEVICE_ID_X. A missing or empty value makes the app request
    // a device id. Otherwise it goes straight to the poster request.
    if (TextUtils.isEmpty(ACacheX.getAsString(mContext, "DEVICE_ID_X", "DEVICE_ID_X"))) {
      ApiClient.post(mContext, getDidOkObject(), new ApiClient.CallBack() {
        @Override
        public void onSuccess(String response) {
          LogUtil.LogShitou("WelcomeActivity--onSuccess", "" + response);
          cancelLoadingDialog();
          IndexStart indexStart = GsonUtils.parseToGenericObject(response, new GenericType<IndexStart>() {
          });
          if (indexStart.getStatus() == 1) {
            // The did is cached before the poster request, so later launches skip the start
            // request.
            ACacheX.putAsString(mContext, "DEVICE_ID_X", "DEVICE_ID_X", indexStart.getDid());
            getdata();
          } else {
            Toast.makeText(mContext, indexStart.getInfo(), Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onError() {
          cancelLoadingDialog();
          Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
        }
      });
    } else {
      getdata();
    }
  }

  private void getdata() {
    ApiClient.post(mContext, getOkObject(), new ApiClient.CallBack() {
      @Override
      public void onSuccess(String response) {
        LogUtil.LogShitou("WelcomeActivity--onSuccess", "" + response);
        cancelLoadingDialog();
        PosterProduct posterProduct = GsonUtils.parseToGenericObject(response, new GenericType<PosterProduct>() {
        });
        if (posterProduct.getStatus() == 1) {
          // A launch left queued by an earlier response is removed first, so at most one
          // MainActivity start is pending.
          if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
          }
          // The whole PosterProduct goes into the intent under "bean". The extra "id", the first
          // category's, is added only when there is a category.
          runnable = () -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("bean", posterProduct);
            if (posterProduct.getList().size() > 0) {
              intent.putExtra("id", posterProduct.getList().get(0).getId());
            }
            startActivity(intent);
            // Finishing takes this screen off the back stack, so Back from MainActivity does not
            // return here.
            finish();
          };
          // post only queues the runnable, so onDestroy can still remove it before it runs.
          handler = new Handler();
          handler.post(runnable);
        } else {
          Toast.makeText(mContext, posterProduct.getInfo(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onError() {
        cancelLoadingDialog();
        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
      }
    });
  }



  @Override
  protected void initListener() {

  }

  @Override
  protected void initSP() {

  }

  @Override
  protected void initIntent() {

  }

  @Override
  protected void initRecyclerview() {

  }




  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes a queued launch that has not run yet, so MainActivity is not started after this
    // activity is destroyed.
    if (handler != null && runnable != null) {
      handler.removeCallbacks(runnable);
      runnable = null;
    }
  }
}

/*
 * Tracks device location in a service and reacts to each fix. initLocation starts a high-accuracy
 * location client, and every fix uploads longitude and latitude, then queries the hall order list
 * and posts a MessageEvent with code 502 when the first order number changes. The upload parses
 * its own reply: code 1 is success, other codes toast the message unless it contains "Token", and
 * code 300 also runs loginStatus. lastOrderNo is the only state kept between fixes, and onBind
 * returns null, so the service is only started, not bound.
 */
package cn.zalnovan.serviceworker.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.bean.MessageEvent;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.ui.LoginCenterActivity;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.SPUtils;
import cn.zalnovan.serviceworker.utils.ScreenUtils;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationService extends Service {
	String TAG = "LocationService";
	/**
	 * Order number of the first hall order last seen; empty until a non-empty list arrives, then
	 * updated only when it changes.
	 */
	String lastOrderNo;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/*****定位*************/
	//声明定位回调监听
	public AMapLocationListener mLocationListener;
	//声明AMapLocationClient类对象
	public AMapLocationClient mLocationClient = null;
	//声明AMapLocationClientOption对象
	public AMapLocationClientOption mLocationOption = null;

	/**
	 * Each start command builds and starts a new location client, in place of the one before.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// An exception from initLocation is only printed, and the service keeps running.
		try {
			initLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Builds a new listener, client and option set on each call. With a 5000 ms interval, a 20000
	 * ms network timeout and the cache off, each fix, about every 5 seconds, starts one upload and
	 * one order query.
	 */
	public void initLocation() throws Exception {
		//定位回调监听
		mLocationListener = new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				//定位回调
				if (aMapLocation != null) {
					double longitude = aMapLocation.getLongitude();
					double latitude = aMapLocation.getLatitude();
					// Both requests start on every fix, and their replies are handled
					// independently.
					setLocat(longitude, latitude);
					hallOrderList();
				} else {
					Log.e(TAG, "aMapLocation Error, ErrCode:");
				}

			}
		};
		//停止上一次的定位
		if (mLocationClient != null) {
			// Stopping and destroying the previous client keeps it from reporting too; without
			// this, each restart would add another stream of uploads and queries.
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
		}
		//初始化定位
		mLocationClient = new AMapLocationClient(this);
		//初始化定位参数
		mLocationOption = new AMapLocationClientOption();
		//设置定位模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位间隔,单位毫秒
		mLocationOption.setInterval(5000);
		//设置网络请求超时时间
		mLocationOption.setHttpTimeOut(20000);
		//关闭缓存机制
		mLocationOption.setLocationCacheEnable(false);
		//给定位客户端对象设置定位参数
		mLocationClient.setLocationOption(mLocationOption);
		//设置定位回调监听
		mLocationClient.setLocationListener(mLocationListener);
		//启动定位
		mLocationClient.startLocation();
		Log.e(TAG, "开启定位");
	}

	public void setLocat(double longitude, double latitude) {
		// Coordinates become strings by concatenation, longitude first; for example 116.4 becomes
		// "116.4".
		RetrofitManager.getSingleton().Apiservice().updateLocation(longitude + "", latitude + "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				//创建 observer 订阅
				.subscribe(new BaseObserver(AppManager.getInstance().getTopActivity(), false) {

					@Override
					public void OnCompleted() {

					}

					@Override
					public void OnSuccess(String data) {


					}


					@Override
					public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

					}

					@Override
					public void onFail(int code) {

					}

					// Overrides the base onNext to read the raw body. For a code 300 reply with a
					// msg, it calls the empty onFail(300), toasts the message and then calls
					// loginStatus. Any parse or read error is only printed.
					@Override
					public void onNext(ResponseBody value) {
						String msg = null;
						try {
							String strResult = value.string();
							JSONObject object = new JSONObject(strResult);
							int code = object.getInt("code");
							if (code == 1) {
								OnSuccess(strResult);
							} else {
								// optString returns "" when msg is absent, so the checks below
								// never see null.
								msg = object.optString("msg");

								onFail(code);
								// The test is case-sensitive: a message containing "token" in
								// lower case is still shown.
								if (!msg.contains("Token")) {
									if (!TextUtils.isEmpty(msg)) {
										Toast.makeText(AppManager.getInstance().getTopActivity(), msg, Toast.LENGTH_SHORT).show();
									}
								}
								if (code == 300) {
									loginStatus(msg, AppManager.getInstance().getTopActivity());
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	public void hallOrderList() {

		RetrofitManager.getSingleton().Apiservice().hallOrderList("1", 1, 10)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				//创建 observer 订阅
				.subscribe(new BaseObserver(getApplicationContext(), false) {

					@Override
					public void OnCompleted() {

					}

					@Override
					public void OnSuccess(String data) {

						HallOrderListBean hallOrders = MGson.newGson()
								.fromJson(data, HallOrderListBean.class);
						String order_no = "";
						// Compares the first order in the list with the last one seen. The first
						// non-empty result only records it, and a different number posts 502. An
						// empty list leaves lastOrderNo unchanged.
						if (hallOrders.data.list != null && hallOrders.data.list.size() > 0) {
							// Only index 0 is compared. With lastOrderNo "A", a first order "B"
							// posts 502 and stores "B", and a following "B" posts nothing.
							order_no = hallOrders.data.list.get(0).order_no;
							if (TextUtils.isEmpty(lastOrderNo)) {
								lastOrderNo = order_no;
							}else {
								if (!lastOrderNo.equals(order_no)){
									MessageEvent messageEvent = new MessageEvent();
									messageEvent.code = "502";
									EventBus.getDefault().post(messageEvent);
									lastOrderNo=order_no;
								}
							}

						}
					}

					@Override
					public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

					}

					@Override
					public void onFail(int code) {

					}
				});
	}
    /**
     * Always removes the push alias and clears the token. The dialog appears only while
     * UrlConfig.canShowExpiredDialog is true, and the flag is cleared first, so repeated 300 replies show it
     * once.
     */
    private void loginStatus(String msg,Context mContext) {
		JPushInterface.deleteAlias(mContext, UrlConfig.aliasSequence);
		// The token is stored as an empty string, not removed.
		SPUtils.setParam(mContext,"token","");
		if (UrlConfig.canShowExpiredDialog) {
			UrlConfig.canShowExpiredDialog = false;
			// mContext is the top activity passed from setLocat. setCancelable(false) is passed,
			// and the close and sure listeners each dismiss the dialog; sure also opens
			// LoginCenterActivity.
			new BaseDialog.Builder(mContext)
					.setContentView(R.layout.text_dialog_layout)
					.setWidth(ScreenUtils.getScreenWidth(mContext) - 200)
					.setAnimStyle(R.style.DialogBottomAnim)
					.setGravity(Gravity.CENTER)
					.setText(R.id.text, msg)
					.setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
						@Override
						public void onClick(BaseDialog dialog, View view) {
							dialog.dismiss();
						}
					})
					.setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
						@Override
						public void onClick(BaseDialog dialog, View view) {
							dialog.dismiss();
							Intent intent = new Intent(mContext, LoginCenterActivity.class);
							mContext.startActivity(intent);
						}
					})
					.setCancelable(false)
					.create()
					.show();


		}
    }
}

/*
 * Routes push broadcasts by action and logs each one. A received notification is matched by its
 * exact alert text. A new-order or cancelled-order alert plays a sound. A refused-time alert
 * fetches time notices and shows a dialog over the top activity, whose buttons open the time
 * update screen or the order details. Every received notification then posts a MessageEvent with
 * code 503, and an opened notification starts MainActivity with the push extras. Sounds go through
 * playSound and the handler, which are the only code that touches the MediaPlayer field.
 */
package cn.zalnovan.serviceworker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.serviceworker.MainActivity;
import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.base.MyApplication;
import cn.zalnovan.serviceworker.bean.MessageEvent;
import cn.zalnovan.serviceworker.bean.TimeNoticeBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.ui.OrderDetailsActivity;
import cn.zalnovan.serviceworker.ui.UpdateTimeActivity;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**   
 * 自定义接收器 
 */  
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	/**
	 * Set in OnSuccess and read by all three button listeners, which dismiss it; a later
	 * refused-time alert overwrites it with a new dialog.
	 */
	BaseDialog timeRefusedDialog;
	MediaPlayer mMediaPlayer;
	/**
	 * Built without a Looper argument, so it handles messages on the looper of the thread that
	 * creates this receiver.
	 */
	Handler handler=new Handler() {
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			// msg.obj carries the boxed int from playSound, and the cast unboxes it.
			int sound= (int) msg.obj;
			// create returns a new, prepared player that replaces the one before, so that one is
			// released first.
			if (mMediaPlayer != null) //如果音频文件已经被加载过,则释放播放器
			{
				mMediaPlayer.release();
			}
			// Sound 1 selects the new-order clip and 2 the cancel clip, so playSound(2) leads to
			// R.raw.cancel.
			switch (sound) {
				case 1:
					mMediaPlayer = MediaPlayer.create(MyApplication.getContextObject(),R.raw.neworder);
					break;
				case 2:
					mMediaPlayer = MediaPlayer.create(MyApplication.getContextObject(),R.raw.cancel);
					break;
			}
			//设置播完结束后的监听器,即播放完自动释放播放器
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();

				}
			});

			mMediaPlayer.start();
		}
	};
	/**
	 * Queues the sound id instead of playing it here, so release, creation and start happen
	 * together in handleMessage, one message at a time.
	 */
	public void playSound(int sound ) {
		final Message msg = Message.obtain();
		// handleMessage reads only obj, not what.
		msg.what = 0;
		msg.obj=sound;
		handler.sendMessage(msg);
	}
	@Override  
	public void onReceive(Context context, Intent intent) {  
		// Any exception from the branches below is caught and logged. A missing extra or a null
		// alert ends handling with no further effect.
		try {  
			Bundle bundle = intent.getExtras();  
			Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			// Each action test puts the constant first, so a null action reaches the final else
			// and is logged instead of throwing.
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);  

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);  

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
				// getInt gives 0 when the key is missing.
				int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
				// Compared by exact string; any other alert text plays nothing and only reaches
				// the 503 post below.
				String content= (String) bundle.get("cn.jpush.android.ALERT");
				Log.e(TAG,"content: "+content);
				if (content.equals("您有一个新订单，请及时处理")){
					//声音
					playSound(1);

				}else if (content.equals("您有一个订单，用户已取消")){
					//声音
					playSound(2);
				}else if (content.equals("您有一个修改服务时间的订单已被用户拒绝")){
					// Captured once, before the request, and used by the observer, the dialog
					// builder and both button intents.
					Context topActivity = AppManager.getInstance().getTopActivity();
					// The request runs on the IO scheduler and its reply is delivered on the main
					// thread, where the dialog is built and shown.
					RetrofitManager.getSingleton().Apiservice().updateTimeNotice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.subscribe(new BaseObserver(topActivity,false) {
								@Override
								public void OnSuccess(String json) {

									TimeNoticeBean notice = MGson.newGson()
											.fromJson(json, TimeNoticeBean.class);
									timeRefusedDialog = new BaseDialog.Builder(topActivity)
											.setContentView(R.layout.refund_reason_dialog)
											.setWidth(ScreenUtils.getScreenWidth(topActivity)-200)
											.setAnimStyle(R.style.DialogBottomAnim)
											.setGravity(Gravity.CENTER)
											.setText(R.id.text,"您申请的上门服务时间被客户拒绝？")
											.setText(R.id.close,"重新申请时间")
											.setText(R.id.sure,"查看拒绝理由")
											.setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
												@Override
												public void onClick(BaseDialog dialog, View view) {
													Intent updateTimeIntent = new Intent(topActivity, UpdateTimeActivity.class);
													// Both buttons use the last entry of notice.data,
													// read at click time; with three entries that is
													// index 2.
													updateTimeIntent.putExtra("id", notice.data.get(notice.data.size()-1).order_no);
													updateTimeIntent.putExtra("type", notice.data.get(notice.data.size()-1).table_type);
													updateTimeIntent.putExtra("time",notice.data.get(notice.data.size()-1).appoint_time);
													topActivity.startActivity(updateTimeIntent);
													timeRefusedDialog.dismiss();
												}
											}).setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
										@Override
										public void onClick(BaseDialog dialog, View view) {
											Intent detailIntent = new Intent(topActivity, OrderDetailsActivity.class);
											detailIntent.putExtra("id", notice.data.get(notice.data.size()-1).order_no);
											detailIntent.putExtra("table_type",notice.data.get(notice.data.size()-1).table_type);
											detailIntent.putExtra("from","order");
											detailIntent.putExtra("status", "1");
											topActivity.startActivity(detailIntent);
											timeRefusedDialog.dismiss();
										}
									}).setOnClickListener(R.id.iv_guan, new BaseDialog.OnClickListener() {
										@Override
										public void onClick(BaseDialog dialog, View view) {
											timeRefusedDialog.dismiss();
										}
									})
											.create();
									timeRefusedDialog.show();
								}

								// Errors and failure codes are ignored, so no dialog appears.
								@Override
								public void onError(ExceptionHandle.ResponeThrowable throwable) {

								}

								@Override
								public void onFail(int code) {

								}

								@Override
								public void OnCompleted() {

								}
							});
				}

				// Runs once for every received notification; the branches above post no 503 of
				// their own.
				MessageEvent messageEvent = new MessageEvent();
				messageEvent.code = "503";
				EventBus.getDefault().post(messageEvent);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
				//打开自定义的Activity
				Intent i = new Intent(context, MainActivity.class);
				// The push extras are copied into the MainActivity intent.
				i.putExtras(bundle);
				// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context,
				// which is not an Activity; CLEAR_TOP reuses a running MainActivity and finishes
				// the activities above it.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i); 

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Defaults to false when the extra is absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			Log.e(TAG, "[MyReceiver] " + intent.getAction() + " failed", e);
		}

	}

	private static String printBundle(Bundle bundle) {
		return null;
	}

	private void processCustomMessage(Context context, Bundle bundle) {
	}
}

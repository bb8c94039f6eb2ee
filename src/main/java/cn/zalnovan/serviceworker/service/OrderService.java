/*
 * Holds a plain TCP client. connect opens the socket on a new thread, wraps its streams in a
 * PrintWriter and a BufferedReader, and hands each received line to the handler, which logs it on
 * its own looper. onStartCommand only logs, so no socket exists until connect runs. onDestroy
 * shuts down and closes the socket and its streams.
 */
package cn.zalnovan.serviceworker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;

public class OrderService extends Service {
	String TAG = "OrderService";
	/**
	 * Written by the connect thread and read by onDestroy on the service's thread.
	 */
	Socket socket;
	OutputStream os;
	PrintWriter pw;
	InputStream is;
	InputStreamReader isr;
	BufferedReader br;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.e(TAG, "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	protected void connect() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "run");
					socket = new Socket("203.0.113.10", 2333);
					if (!socket.isClosed()) {
						Log.e(TAG, "连接成功");
					} else {
						Log.e(TAG, "连接失败");
					}

					os = socket.getOutputStream();
					pw = new PrintWriter(os);

					is = socket.getInputStream();
					isr = new InputStreamReader(is);
					br = new BufferedReader(isr);

					// Runs on the connect thread and blocks there until the server ends the
					// stream.
					huidiao();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Blocks on readLine, then sends the line with what 0 and reads again, until the server ends
	 * the stream and readLine gives null.
	 */
	public void huidiao() throws IOException {
		//客户端使用输入流，接收从服务端发送回来的数据，等待服务器其返回服务器端回发的数据。
		String line;
		while ((line = br.readLine()) != null) {
			Message msg = Message.obtain();
			msg.what = 0;//指定消息为0
			msg.obj = line;//消息内容为从服务器接收到的数据
			handler.sendMessage(msg);//用主线程handler向主线程发送消息
		}
	}

	/**
	 * Created without a Looper argument, so messages run on the looper of the thread that creates
	 * the service.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg){
			//UI主线程处理消息
			if (msg.what == 0) {
				Log.e(TAG, "客户端接收到服务器回应的数据：" + msg.obj);
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// socket stays null if connect never ran or the Socket constructor threw.
		if (socket == null) {
			return;
		}
		try {
			socket.shutdownOutput();//关闭客户端的输出流
			socket.shutdownInput();//关闭socket输入流
			br.close();
			isr.close();
			is.close();

			pw.close();
			os.close();
			socket.close();//释放客户端的资源

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}

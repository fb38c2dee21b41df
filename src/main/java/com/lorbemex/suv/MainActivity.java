package com.lorbemex.suv;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorbemex.suv.device.DeviceManager;
import com.lorbemex.suv.storage.DeviceCache;
import com.lorbemex.suv.storage.PushSettings;
import com.lorbemex.suv.util.Logger;
import com.melmevio.p2pclient.P2pClient;

/**
 * the app's start: loads the settings and the cached devices, gives P2pClient's callbacks their
 * handler and initialises the native client.
 */
public class MainActivity extends Activity {
	static String logTag = "MainActivity";
	PushSettings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = new PushSettings(getApplicationContext());
		DeviceCache.reload();
		DeviceManager.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Logger.log(logTag, "message " + msg.what + ": " + msg.obj);
			}
		};
		P2pClient.Network_ClientInit();
	}
}

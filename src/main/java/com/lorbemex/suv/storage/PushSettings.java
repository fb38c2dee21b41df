/*
 * Keeps push and app settings in the private "push_msg_sp" SharedPreferences file, plus two
 * storage paths chosen when the object is built. Each setter writes one key through the shared
 * editor and commits at once, so a value persists without a separate save step. Each getter reads
 * its key with a fixed default. getImei and getLanguage fill their key on first use and then
 * return the stored value. getPushServer combines a stored override with a host name lookup done
 * on a short-lived thread.
 */
package com.lorbemex.suv.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

public final class PushSettings {
	/**
	 * Default that getUserId returns when no user id has been stored.
	 */
	public static int noValue = -1;
	private Context context;
	public String rootPath, fileDir;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	/**
	 * Written by the lookup thread in getPushServer and read on the caller's thread; volatile
	 * makes the write visible across threads. It is never reset, so a lookup that finished during
	 * an earlier call also serves later calls.
	 */
	volatile InetAddress serverAddress = null;
	public Boolean boolFlag = false;

	public PushSettings(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences("push_msg_sp", Context.MODE_PRIVATE);
		// All setters share this one editor; commit writes synchronously, so each setter returns
		// only after its value is stored.
		editor = prefs.edit();
		// Both paths end in "/" and sit under external storage when it is mounted, otherwise under
		// the app's private files directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File folder = Environment.getExternalStorageDirectory();
			fileDir = folder.getPath() + "/FileManager/";
			rootPath = folder.getPath() + "/";
		} else {
			fileDir = this.context.getFilesDir().getAbsolutePath() + "/FileManager/";
			rootPath = this.context.getFilesDir().getAbsolutePath() + "/";
		}
	}

	// 获取imei号
	public final String getImei() {
		if (prefs.getString("imei", "") == "") {
			TelephonyManager telephonyManager = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The id read here is stored under "imei", and the method returns the stored value
			// rather than this local.
			String imei = telephonyManager.getDeviceId();
			editor.putString("imei", imei);
			editor.commit();
		}

		return prefs.getString("imei", "");
	}

	public final String getLanguage() {
		if (prefs.getString("language", "") == "") {
			Locale locale = Locale.getDefault();
			String language = locale.getLanguage();
			editor.putString("language", language);
			editor.commit();
		}

		return prefs.getString("language", "");

	}

	// 设置平台的用户ID
	public final void setCloudUserId(int value) {
		editor.putInt("CloudUserID", value);
		editor.commit();
	}

	public final void setTempTime(long value) {
		editor.putLong("tempTime", value);
		editor.commit();
	}

	/**
	 * 设置userOnline标识
	 * 
	 * @param flag
	 */
	public final void setUserOnline(String flag) {
		editor.putString("userOnline", flag);
		editor.commit();
	}

	/**
	 * 设置pushAcceptTag标识
	 * 
	 * @param value
	 */
	public final void setPushAcceptTag(boolean value) {
		editor.putBoolean("pushAcceptTag", value);
		editor.commit();
	}

	/**
	 * 设置用户ID
	 * 
	 * @param value
	 */
	public final void setUserId(int value) {
		editor.putInt("userId", value);
		editor.commit();
	}

	/**
	 * 平台绑定的用户ID
	 * 
	 * @param value
	 */
	public final void setPlatUserId(String value) {
		editor.putString("platUserId", value);
		editor.commit();
	}

	/**
	 * 设置是否自动打开
	 * 
	 * @param value
	 */
	public final void setAutoOpen(boolean value) {
		editor.putBoolean("autoOpen", value);
		editor.commit();
	}

	// 得到pushAcceptTag标识
	public final boolean isPushAccepted() {
		return prefs.getBoolean("pushAcceptTag", false);
	}

	public final String getPushPlatform() {
		return prefs.getString("pushPlat", "baidu");
	}

	public final void setMode(int value) {
		editor.putInt("mode", value);
		editor.commit();
	}

	public final void setDevsAndChannels(String value) {
		editor.putString("DevsAndChas", value);
		editor.commit();
	}

	public final String getHistory() {
		return prefs.getString("history", null);
	}

	public final void setCurWin(int value) {
		editor.putInt("curWin", value);
		editor.commit();
	}

	public final String getUserOnline() {
		return prefs.getString("userOnline", null);
	}

	public final void setTileOrDraw(int value) {
		editor.putInt("tileOrDraw", value);
		editor.commit();
	}

	public final long getTempTime() {
		return prefs.getLong("tempTime", 0);
	}

	public final void markWelcomeShown() {
		editor.putBoolean("welcomeShowTag", true);
		editor.commit();
	}

	public final boolean isWelcomeShown() {
		return prefs.getBoolean("welcomeShowTag", false);
	}

	// 得到自己平台中用户的ID
	public final String getPlatUserId() {
		return prefs.getString("platUserId", "");
	}

	// 得到用户ID
	public final int getUserId() {
		return prefs.getInt("userId", noValue);
	}

	/**
	 * @brief get push server address.
	 * resolves the push host in a background thread and waits 200 ms for it;
	 * falls back to a fixed address when it is not resolved by then.
	 * @return push server address
	 */
	public final String getPushServer() {
		// The lookup runs off the calling thread. The caller sleeps 200 ms instead of joining it,
		// so a slow lookup leaves serverAddress null, the fixed address is used, and the thread
		// keeps running in the background.
		new Thread() {
			@Override
			public void run() {
				try {
					serverAddress = InetAddress
							.getByName("pushv3.example");
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
			}
		}.start();
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (serverAddress != null) {
			String[] mIPArray = serverAddress.toString().split("/");
			// A stored "pushServAdd" value always wins; the resolved or fixed address is only the
			// default when that key is absent.
			return prefs.getString("pushServAdd", "http://" + mIPArray[1] + ":9999");
		} else {
			return prefs.getString("pushServAdd", "http://203.0.113.68:9999");
		}
	}

	/**
	 * 当前的app应用的名称
	 * 
	 * @return String
	 */
	public final String getAppName() {
		return prefs.getString("appName", "android.Tmax");
	}

	public final int getNotifyStyle() {
		return prefs.getInt("NotifyStyle", 0);
	}

	/**
	 * 是否自动打开
	 * 
	 * @return boolean
	 */
	public final boolean isAutoOpen() {
		return prefs.getBoolean("autoOpen", true);
	}

	public final int getTileOrDrawMode() {
		return prefs.getInt("tileOrDraw", 1);
	}
	
	public final int getStreamMode() {
		return prefs.getInt("StreamMode", 2);
	}

	/**
	 * 设置stream mode
	 */
	public final void setStreamMode(int value) {
		editor.putInt("StreamMode", value);
		editor.commit();
	}


}

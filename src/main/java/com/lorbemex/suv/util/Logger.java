/*
 * Static wrappers that hand a tag and message straight to android.util.Log, one fixed log level
 * per method.
 */
package com.lorbemex.suv.util;

import android.util.Log;

/**
 * static log methods over android.util.Log
 */
public final class Logger {
	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * log writes at verbose level.
	 */
	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}
}

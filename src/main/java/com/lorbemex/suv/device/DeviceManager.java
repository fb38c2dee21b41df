package com.lorbemex.suv.device;

import android.os.Handler;

import java.util.Vector;

/**
 * the connected devices, and the handler that P2pClient's callbacks post to
 */
public final class DeviceManager {
	/** set by the app's start; gets frames (1), playback frames (2) and discovery results (4) */
	public static Handler handler;

	/** connected devices, searched by P2pClient.connectStatus */
	public static Vector<Device> devices = new Vector<Device>();
}

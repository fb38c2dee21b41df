/*
 * Bridges Java to a native peer-to-peer video client: the static native methods expose login, live
 * view, playback, voice, PTZ, discovery and configuration calls, and most take an int handle as
 * their first argument. The instance methods receive frames, connection status and discovery
 * results and pass them to DeviceManager, mostly as Message objects posted to
 * DeviceManager.handler with a what code (1, 2 or 4) marking the kind of payload.
 */
package com.melmevio.p2pclient;

import android.os.Message;

import com.lorbemex.suv.device.Device;
import com.lorbemex.suv.device.DeviceManager;
import com.lorbemex.suv.util.Logger;

public class P2pClient {
	/**
	 * Tag passed to Logger.log in DiscoveryFindBc.
	 */
	static String logTag = "P2pClient";
	
	/**
	 * Each native declaration is resolved through JNI against the library loaded in the static
	 * block, which runs at class initialisation, before any of these can be called.
	 */
	public static native int Network_ClientInit();
	public static native int Network_ClientUnInit();
	public static native int Network_ClientLogin(String deviceID, int channelNum, String user, String pwd);
	public static native int Network_ClientLogout(int handle);
	public static native int Network_ClientStartLive(int handle, int channel, int stream);
	public static native int Network_ClientStopLive(int handle);
	public static native int Network_ClientStartPlaybackEx(int handle, int channel, int playback_type, int playback_speed, int year, int month, int date, int is_timed_Execution);
	public static native int Network_ClientStopPlayback(int handle);
	public static native int Network_ClientStartVoice(int handle, int channel);
	public static native int Network_ClientStopVoice(int handle);
	public static native int Network_ClientSendVoiceData(int handle, int channel, byte[] voiceData, int voiceDataLength);
	public static native int Network_ClientPlaybackControl(int handle, int channel, int control,int value, int year, int month, int day, int disk_storage);
	public static native int Network_ClientLiveControl(int handle, int channel, int control);
	public static native int Network_ClientPTZControl(int handle, int channel, int ptz_cmd, int step, int speed);
	public static native int Network_ClientRemoteControl(int handle, int channel, int remote_control);
	public static native int Network_ClientDiscovery();
	public static native int Network_ClientRefreshDiscovery(int handle);
	public static native DeviceBasicInfo Network_ClientGetDeviceConfig(int handle);
	public static native DeviceExConfig Network_ClientGetDeviceExConfig(int handle);
	public static native int Network_ClientSetDeviceStandardConfig(int handle, DeviceExConfig config);
	public static native ChannelConfig Network_ClientGetChannelConfig(int handle,int channel);
	public static native int Network_ClientSetChannelConfig(int handle,int channel,ChannelConfig config);
	public static native NetworkConfig Network_ClientGetNetworkConfig(int handle);
	public static native int Network_ClientSetNetworkConfig(int handle, NetworkConfig config);
	public static native TimeConfig Network_ClientGetDeviceTimeConfig(int handle, int channel);
	public static native int Network_ClientSetDeviceTimeConfig(int handle, int year, int month, int day, int hour, int minute, int sec);
	public static native ColorConfig Network_ClientGetChannelColorConfig(int handle,int channel);
	public static native int Network_ClientSetChannelColorConfig(int handle, int channel, int brightness, int saturation, int contrast);
	public static native int Network_ClientGetMonthRecDate(int handle, int channel,int month);
	public static native byte[] Network_ClientGetDayRecTime(int handle, int channel,int year, int month, int date);
	public static native int Network_ClientOpenTheDoor(int handle, int channel);
	public static native int Network_ClientSetDiskConfig(int handle, int disk_cmd);
	public static native P2P_dns_info Network_ClientGetDnsInfo(int index);
	public static native int Network_ClientGetDnsCntMax();
	public static native int Network_ClientSetDnsInfo(String serverIp, String BackupserverIp, int MaxDnsCntMax);

 	/**
 	 * Posts a frame as what = 1; Message.obtain(handler) sets the target, so sendToTarget delivers
 	 * to DeviceManager.handler, which must be set before frames arrive.
 	 */
 	public void streamFormatBC(FramePacket frame){
 		Message msg = Message.obtain(DeviceManager.handler);
		msg.what = 1;
		msg.obj = frame;
		msg.sendToTarget();
 	}
 	
 	/**
 	 * Same as streamFormatBC, but what = 2 lets the handler tell playback frames from those with
 	 * what = 1.
 	 */
 	public void VideoPlayBackBC(FramePacket frame){
 		Message msg = Message.obtain(DeviceManager.handler);
		msg.what = 2;
		msg.obj = frame;
		msg.sendToTarget();
 	}
	/**
	 * Every status other than 65537 is ignored, and this path calls Device.disconnect directly
	 * instead of posting a Message.
	 */
	public void connectStatus(int device_id,int status){
		// 65537: the connection to the device was lost
		if(status == 65537){
			// Stops at the first device whose id matches, so a duplicate id is disconnected only
			// once; if no id matches, nothing happens.
			for (Device device : DeviceManager.devices) {
			    if (device_id == device.id) {
			    	System.err.println("设备  "+device.name+" 连接被断开！！！！！！！！！！！！！！！");
			    	device.disconnect();
			    	break;
			    }
			}
		}
	}
	/**
	 * Logs the result, then posts the DiscoveryConfig as what = 4 for the handler to consume.
	 */
	public void DiscoveryFindBc(DiscoveryConfig config){
		Logger.log(logTag, "DiscoveryFindBc:"+config.toString());
 		Message msg = Message.obtain(DeviceManager.handler);
		msg.what = 4;
		msg.obj = config;
		msg.sendToTarget();
 	}
	 static{
        // If the library cannot be loaded, class initialisation fails with UnsatisfiedLinkError
        // and no member of this class can be used.
        System.loadLibrary("MelmeVio");
    }
}

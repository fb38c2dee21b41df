package com.lorbemex.suv.device;

import com.melmevio.p2pclient.P2pClient;

/**
 * a device connected through the P2P library
 */
public class Device {
	/** connection handle, the id that the native library reports in connectStatus */
	public int id;
	public String name;

	/**
	 * log this device's connection out
	 */
	public void disconnect() {
		P2pClient.Network_ClientLogout(id);
	}
}

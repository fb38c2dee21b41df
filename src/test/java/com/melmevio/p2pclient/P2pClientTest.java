/*
 * Tests P2pClient's callbacks: connectStatus finds the Device with the reported handle in
 * DeviceManager.devices and disconnects it, while the live frame, playback and discovery callbacks
 * post their argument to the handler MainActivity installs.
 */
package com.melmevio.p2pclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorbemex.suv.MainActivity;
import com.lorbemex.suv.device.Device;
import com.lorbemex.suv.device.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class P2pClientTest {
	private final List<String> disconnected = new ArrayList<String>();

	/**
	 * Logs in through the client, stores the returned handle and registers the device; the
	 * subclass records each disconnect by name before the real logout.
	 */
	private Device connect(String name) {
		Device device = new Device() {
			@Override
			public void disconnect() {
				disconnected.add(name);
				super.disconnect();
			}
		};
		device.id = P2pClient.Network_ClientLogin(name, 1, "admin", "");
		device.name = name;
		DeviceManager.devices.add(device);
		return device;
	}

	@Test
	public void lostConnectionDisconnectsOnlyThatDevice() {
		// The device list is static and shared across tests, so it is cleared first.
		DeviceManager.devices.clear();
		connect("cam1");
		Device cam2 = connect("cam2");
		P2pClient client = new P2pClient();

		// Status 1 disconnects nothing; 65537 disconnects only cam2, so the lookup goes by handle
		// and leaves cam1 alone.
		client.connectStatus(cam2.id, 1);
		assertTrue(disconnected.isEmpty());

		client.connectStatus(cam2.id, 65537);
		assertEquals(List.of("cam2"), disconnected);
	}

	@Test
	public void callbacksPostTheirPayloadToTheStartsHandler() {
		// Setting up the activity installs the handler that the callbacks post to.
		Robolectric.buildActivity(MainActivity.class).setup();
		FramePacket live = new FramePacket();
		FramePacket playback = new FramePacket();
		DiscoveryConfig found = new DiscoveryConfig();
		P2pClient client = new P2pClient();

		client.streamFormatBC(live);
		client.VideoPlayBackBC(playback);
		client.DiscoveryFindBc(found);
		// hasMessages matches both the what code and the payload object, so each callback must
		// post its own argument.
		assertTrue(DeviceManager.handler.hasMessages(1, live));
		assertTrue(DeviceManager.handler.hasMessages(2, playback));
		assertTrue(DeviceManager.handler.hasMessages(4, found));

		// Idling the main looper delivers the queued messages; the handler logs each under
		// MainActivity's tag, with the discovery object as message 4.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
				.anyMatch(log -> log.msg.equals("message 4: " + found)));
	}
}

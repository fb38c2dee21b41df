/*
 * Launches the app the way the launcher would and checks that its start reloads the cached devices
 * from disk and installs the callback handler.
 */
package com.lorbemex.suv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorbemex.suv.device.DeviceManager;
import com.lorbemex.suv.storage.DeviceCache;
import com.lorbemex.suv.storage.DeviceCacheTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherStartsTheAppWithItsCachedDevicesAndHandler() throws Exception {
		DeviceCacheTest.clearCache();
		// One device is saved to disk, then the in-memory list and the handler are cleared, so the
		// asserts can only pass if the activity's start restores both.
		DeviceCache.save(DeviceCacheTest.device("cam1", "front"));
		// a new process starts with nothing in memory
		DeviceCache.getDeviceList().clear();
		DeviceManager.handler = null;

		Context context = RuntimeEnvironment.getApplication();
		assertEquals("com.example.Tmax", context.getPackageName());
		// The start class is taken from the package's launch intent, not named directly, so the
		// test also proves the launcher entry leads to MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.example.Tmax");
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		assertTrue(Robolectric.buildActivity(start, launch).setup().get() instanceof MainActivity);

		// A device read back from its file shows the cache was reloaded during onCreate.
		assertEquals(1, DeviceCache.size());
		assertEquals("cam1", DeviceCache.get(0).name);
		assertNotNull(DeviceManager.handler);
	}
}

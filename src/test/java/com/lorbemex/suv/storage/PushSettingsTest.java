/*
 * Tests PushSettings: unset keys give defaults, values written by one instance are read by a new
 * instance over the same context, the phone's device id is kept as the IMEI, a stored push server
 * address is returned, and the root and file paths follow the external storage state.
 */
package com.lorbemex.suv.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void settingsReadBackAndUnsetOnesGiveDefaults() {
		PushSettings settings = new PushSettings(context);
		assertEquals(-1, settings.getUserId());
		assertTrue(settings.isAutoOpen());
		assertEquals(2, settings.getStreamMode());

		settings.setUserId(7);
		settings.setAutoOpen(false);
		// A second instance over the same context reads what the first wrote, so values persist
		// beyond the object.
		PushSettings again = new PushSettings(context);
		assertEquals(7, again.getUserId());
		assertFalse(again.isAutoOpen());
		// Stream mode was never set, so it still gives its default of 2.
		assertEquals(2, again.getStreamMode());
	}

	@Test
	public void imeiIsThePhonesDeviceIdAndIsKept() {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("356938035643809");
		PushSettings settings = new PushSettings(context);
		assertEquals("356938035643809", settings.getImei());

		// Changing the phone's id after the first read leaves getImei returning the first value.
		shadowOf(telephony).setDeviceId("490154203237518");
		assertEquals("356938035643809", settings.getImei());
	}

	@Test
	public void storedPushServerAddressWins() {
		PushSettings settings = new PushSettings(context);
		// The address is written straight through the editor field under key pushServAdd, and
		// getPushServer must return it.
		settings.editor.putString("pushServAdd", "http://127.0.0.1:9999").commit();
		assertEquals("http://127.0.0.1:9999", settings.getPushServer());
	}

	@Test
	public void pathsFollowExternalStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PushSettings mounted = new PushSettings(context);
		// With storage mounted the root is the external storage directory plus a trailing slash.
		assertEquals(Environment.getExternalStorageDirectory().getPath() + "/", mounted.rootPath);
		assertEquals(mounted.rootPath + "FileManager/", mounted.fileDir);

		// Unmounted, the root falls back to the app's files directory; in both cases fileDir is
		// the root plus FileManager/.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		PushSettings unmounted = new PushSettings(context);
		assertEquals(context.getFilesDir().getAbsolutePath() + "/", unmounted.rootPath);
		assertEquals(unmounted.rootPath + "FileManager/", unmounted.fileDir);
	}
}

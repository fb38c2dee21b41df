/*
 * Runs DeviceCache against its fixed folder: each test starts from an emptied folder and list,
 * saves DeviceInfo objects, then checks file counts, the list after reload and lookups by label or
 * position.
 */
package com.lorbemex.suv.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbemex.suv.model.DeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceCacheTest {
	/**
	 * Must be the folder DeviceCache writes to, because the tests count its files directly.
	 */
	static final File DIR = new File("/data/data/com.example.Tmax/device");

	/** empties DeviceCache's fixed folder and its list */
	public static void clearCache() {
		File[] files = DIR.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
		// Reloading after the files are deleted makes the list match the empty folder, so no
		// device carries over between tests.
		DeviceCache.reload();
	}

	public static DeviceInfo device(String name, String label) {
		DeviceInfo di = new DeviceInfo();
		di.name = name;
		di.label = label;
		return di;
	}

	@Before
	public void setUp() {
		clearCache();
	}

	@Test
	public void saveThenReloadKeepsOneDevicePerName() {
		DeviceCache.save(device("cam1", "front"));
		// The same name saved under a new label gives a second file, since the label is part of
		// the file name; three saves make three files.
		DeviceCache.save(device("cam1", "front door"));
		DeviceCache.save(device("cam2", "back"));
		assertEquals(3, DIR.listFiles().length);

		DeviceCache.reload();
		// After reload only two entries remain, one per name; which cam1 label survives is not
		// checked.
		assertEquals(2, DeviceCache.size());
		assertNotEquals(DeviceCache.get(0).name, DeviceCache.get(1).name);
	}

	@Test
	public void deleteRemovesFileAndEntryAndIgnoresPositionPastTheEnd() {
		DeviceCache.save(device("cam1", "front"));
		DeviceCache.save(device("cam2", "back"));

		// Position 2 is one past the end of a two-entry list, so neither a file nor an entry is
		// removed.
		DeviceCache.delete(2);
		assertEquals(2, DeviceCache.size());
		assertEquals(2, DIR.listFiles().length);

		DeviceCache.delete(0);
		assertEquals(1, DeviceCache.size());
		assertEquals(1, DIR.listFiles().length);
		DeviceCache.reload();
		assertEquals("cam2", DeviceCache.get(0).name);
	}

	@Test
	public void editWritesTheListsDeviceBackToItsFile() {
		DeviceCache.save(device("cam1", "front"));
		DeviceCache.get(0).label = "garden";

		assertTrue(DeviceCache.edit(0));
		DeviceCache.reload();
		assertEquals("garden", DeviceCache.get(0).label);
	}

	@Test
	public void editFindsTheDevicesFileWhateverTheListingOrder() {
		DeviceCache.save(device("cam1", "front"));
		DeviceCache.save(device("cam2", "back"));
		DeviceCache.reload();
		// the list now runs opposite to the folder's listing
		Collections.reverse(DeviceCache.getDeviceList());
		String edited = DeviceCache.get(0).name;
		String other = DeviceCache.get(1).label;
		DeviceCache.get(0).label = "garden";

		assertTrue(DeviceCache.edit(0));
		DeviceCache.reload();
		assertEquals(2, DeviceCache.size());
		// The edited device is found again under its new label and the other device keeps its
		// label, so edit overwrote the right file.
		assertEquals(edited, DeviceCache.get(DeviceCache.indexOfName("garden")).name);
		assertNotEquals(-1, DeviceCache.indexOfName(other));
	}

	@Test
	public void lookupsByLabelAndPosition() {
		DeviceCache.save(device("cam1", "front"));
		DeviceCache.save(device("cam2", "back"));

		// indexOfName matches labels, not names: back is cam2's label at position 1.
		assertEquals(1, DeviceCache.indexOfName("back"));
		assertEquals(-1, DeviceCache.indexOfName("garage"));
		// Reading past the end gives null rather than throwing.
		assertNull(DeviceCache.get(2));
	}
}

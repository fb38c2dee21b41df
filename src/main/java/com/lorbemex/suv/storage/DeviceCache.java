package com.lorbemex.suv.storage;

import com.lorbemex.suv.model.DeviceInfo;
import com.lorbemex.suv.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

/**
 * a collection of static methods to operate on cached devices.
 * <p>Use getDeviceList() to get all cached devices. 
 * <p>Use size() to get size of cached list.
 *
 */
public final class DeviceCache {
	/**
	 * Taken by delete, save, reload and edit. save is not synchronized, so this lock is the only
	 * thing that orders a save against the other file operations.
	 */
	private static ReentrantLock lock = new ReentrantLock();

	/**
	 * In-memory mirror of the .ser files in the device directory. reload rebuilds it, keeping one
	 * entry per name.
	 */
	private static Vector<DeviceInfo> deviceList = new Vector<DeviceInfo>();

	/**
	 * get cached devices
	 * @return vector for DeviceInfo
	 */
	public synchronized static Vector<DeviceInfo> getDeviceList() {
		// Returns the live vector itself, so changes made by callers alter the cache directly.
		return deviceList;
	}

	/**
	 * get size of cached device list
	 * @return size
	 */
	public static int size() {
		return deviceList.size();
	}

	/**
	 * get index of device by its label in cached device list
	 * @param name device label
	 * @return index of device in list. -1 if not found
	 */
	public static int indexOfName(String name) {
		int i;
		int ret = -1;
		for (i = 0; i < deviceList.size(); i++) {
			// String.equals(null) is false, so a null name always yields -1.
			if (deviceList.get(i).label.equals(name)) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * get index of device.
	 * @param d device info
	 * @return index of device in the list. -1 if not found
	 */
	public static int indexOf(DeviceInfo d) {
		int i;
		int ret = -1;
		for (i = 0; i < deviceList.size(); i++) {
			if (deviceList.get(i).equals(d)) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * get device by index.
	 * @param i index in the list
	 * @return DeviceInfo, null if index is past the end of the list
	 */
	public synchronized static DeviceInfo get(int i) {
		// Only the upper bound is checked. A negative i reaches Vector.get, which throws.
		if (i >= deviceList.size()) {
			return null;
		}
		return deviceList.get(i);
	}

	/**
	 * 读取一个设备对象<br>
	 * 从指定文件中读取序列化的设备对象. 读取出现IOException时删除该文件.
	 * 
	 * @param di
	 *            a serialized DeviceInfo object
	 * @return device info object, null if reading failed
	 */
	private static DeviceInfo readDevice(File di) {
		// Returns null on any failure. Callers treat null as "unreadable file".
		DeviceInfo dev = null;
		try {
			FileInputStream fis = new FileInputStream(di);			
			ObjectInputStream ois = new ObjectInputStream(fis);			
			dev = (DeviceInfo) ois.readObject();
			ois.close();
			fis.close();
		} catch (ClassNotFoundException e) {
			Logger.error("DBCache", "ClassNotFoundException");
			e.printStackTrace();
		} catch (StreamCorruptedException e) {

			Logger.error("DBCache", "StreamCorruptedException");
			e.printStackTrace();
		} catch (FileNotFoundException e) {

			Logger.error("DBCache", "FileNotFoundException");
			e.printStackTrace();
		} catch (IOException e) {

			Logger.error("DBCache", "IOException");
			// StreamCorruptedException and FileNotFoundException are caught above, so their files
			// are kept. Only other IOExceptions delete the file, such as EOFException on a
			// truncated file.
			di.delete();
			e.printStackTrace();
		}
		return dev;

	}

	/**
	 * 删除一个设备<br>
	 * 
	 * @param pos
	 *            index of device in the list
	 */
	synchronized public static void delete(int pos) {
		Logger.debug("DBCache", "delete device index:" + pos);
		// Every return path below unlocks before leaving.
		lock.lock();

		String path = "/data/data/com.example.Tmax/device";
		String filepath = path;
		File dir = new File(filepath);
		// pos is checked against the list size, not against the number of files.
		if (!dir.exists() || pos < 0 || pos >= deviceList.size()) {
			Logger.debug("DBCache", "delete device failed");
			lock.unlock();
			return;
		}
		DeviceInfo delInfo = deviceList.get(pos);
		Logger.info("DBCache", "delete device name==" + delInfo.name + "  " + delInfo.label);
		File files[] = dir.listFiles();
		for (File f : files) {
			DeviceInfo tempDev = readDevice(f);
			// A single unreadable file ends the whole delete early, leaving both the list and the
			// files untouched.
			if (null == tempDev) {
				lock.unlock();
				return;
			}
			// The file is found by device name, not by position. The first matching file in the
			// listing is deleted.
			if (delInfo.name.equals(tempDev.name)) {
				boolean dResult = f.delete();
				if (dResult) {
					Logger.info("DBCache", "delete device name:" + delInfo.name + " success ");
					// The list entry is removed only after its file was deleted successfully.
					deviceList.remove(pos);
					if (f.exists()) {
						Logger.info("DBCache", "delete delInfo.name:" + delInfo.name + " failed 1");
					}
					break;
				} else {
					Logger.debug("DBCache", "delete delInfo.name:" + delInfo.name + " failed 2");
				}
			}
		}
		lock.unlock();
	}

	/**
	 * 添加一个设备<br>
	 * 把设备写入本地文件, 文件名为设备label加当前时间的.ser文件, 并加入缓存列表
	 * 
	 * @return 总是返回true
	 */
	public static boolean save(DeviceInfo di) {
		Logger.debug("DBCache", "savefile " + di.name);
		lock.lock();
		
		String path = "/data/data/com.example.Tmax/device";
		String filepath = path;
		File dir = new File(filepath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		// The file name is the label, then Date.toString(), then ".ser". Date.toString has
		// one-second resolution, so two saves of the same label in one second write to the same
		// file.
		String sufstr = di.label+"";
		sufstr += Calendar.getInstance().getTime();
		sufstr = sufstr + ".ser";
		
		File filename = new File(dir, sufstr);
		try {
			FileOutputStream fos = new FileOutputStream(filename);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			Logger.error("DBCache", "savefile oos success");
			oos.writeObject(di);
			oos.flush();
			oos.close();
			fos.close();
		} catch (FileNotFoundException e) {
			Logger.error("DBCache", "FileNotFoundException");

		} catch (IOException e) {

			Logger.error("DBCache", "IOException");
		}
		Logger.error("DBCache", "savefile success!");

		// The device is added even when the write above failed, so the true result says nothing
		// about the write.
		deviceList.add(di);
		lock.unlock();
		return true;
	}

	/**
	 * 从本地文件中读取所有设备信息到deviceList, 同名设备只保留一个
	 */
	synchronized public static void reload() {
		Logger.debug("DBCache", "Reload device");
		lock.lock();
		// Cleared before the directory check, so a missing directory leaves an empty list.
		deviceList.clear();
		String path = "/data/data/com.example.Tmax/device";
		String filepath = path;
		File dir = new File(filepath);
		if (!dir.exists()) {
			lock.unlock();
			return;
		}
		Vector<DeviceInfo> newList = new Vector<DeviceInfo>();
		for (int i = 0; i < dir.listFiles().length; i++) {
			File f = dir.listFiles()[i];
			DeviceInfo di = readDevice(f);
			if (null == di) {
				continue;
			} else {
				newList.add(readDevice(f));
			}
		}
		// Deduplicates by name. The first file in listing order wins, and later files with the
		// same name are dropped.
		for(int i=0;i<newList.size();i++){
			boolean isExit = false;
			Iterator<DeviceInfo> iterator = deviceList.iterator();
			while(iterator.hasNext()){
				DeviceInfo device = iterator.next();
				if(device.name.equals(newList.get(i).name)){
					isExit = true;
					break;
				}
			}
			if(isExit == false){
				deviceList.add(newList.get(i));
			}
		}
		
		Logger.info("DBCache", "mDeviceList   len="+deviceList.size());
		lock.unlock();
	}

	/**
	 * 编辑一个设备 把列表中指定位置的设备对象写回设备文件夹中同一位置的文件.
	 * 文件夹不存在或位置超出文件数时返回false, 否则返回true
	 * 
	 * @param pos
	 *            index of device
	 */
	public synchronized static boolean edit(int pos) {

		Logger.debug("DBCache", "editFile position:" + pos);
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		lock.lock();

		String path = "/data/data/com.example.Tmax/device";
		File dir = new File(path);
		if (!dir.exists()) {
			lock.unlock();
			return false;
		}
		// pos indexes both the directory listing and deviceList. The two orders must match for the
		// right file to be overwritten.
		if (pos >= dir.listFiles().length) {

			lock.unlock();
			return false;
		}
		File filename = dir.listFiles()[pos];
		DeviceInfo di = deviceList.get(pos);
		try {
			fos = new FileOutputStream(filename);
			oos = new ObjectOutputStream(fos);
			Logger.debug("DBCache", "editFile oos success " + di.name);
			oos.writeObject(di);
			oos.flush();



		} catch (FileNotFoundException e) {

			Logger.error("DBCache", "FileNotFoundException");

		} catch (IOException e) {
			Logger.error("DBCache", "IOException");

		} finally {
			try {
				if (oos != null) {
					oos.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			lock.unlock();
			// Returning from finally makes the result true whenever the directory checks passed,
			// even after a caught write failure.
			return true;
		}

	}
}

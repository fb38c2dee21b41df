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
	 * @param file
	 *            a serialized DeviceInfo object
	 * @return device info object, null if reading failed
	 */
	private static DeviceInfo readDevice(File file) {
		// Returns null on any failure. Callers treat null as "unreadable file".
		DeviceInfo dev = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);			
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
			file.delete();
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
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
		File dir = new File(path);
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
			// An unreadable file is skipped, as in reload.
			if (null == tempDev) {
				continue;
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
	 * 把设备写入本地文件, 文件名为设备label加当前时间加设备name的.ser文件, 写入成功后加入缓存列表
	 * 
	 * @return 写入成功返回true, 失败返回false
	 */
	public static boolean save(DeviceInfo di) {
		Logger.debug("DBCache", "savefile " + di.name);
		lock.lock();
		
		String path = "/data/data/com.example.Tmax/device";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		// The file name is the label, then Date.toString(), then the name and ".ser". Date.toString
		// has one-second resolution, so the name keeps two devices saved in one second apart.
		String fileName = di.label;
		fileName += Calendar.getInstance().getTime();
		fileName = fileName + di.name + ".ser";
		
		File file = new File(dir, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			Logger.error("DBCache", "savefile oos success");
			oos.writeObject(di);
			oos.flush();
			oos.close();
			fos.close();
		} catch (FileNotFoundException e) {
			Logger.error("DBCache", "FileNotFoundException");
			lock.unlock();
			return false;
		} catch (IOException e) {

			Logger.error("DBCache", "IOException");
			lock.unlock();
			return false;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Logger.error("DBCache", "savefile success!");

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
		File dir = new File(path);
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
			boolean exists = false;
			Iterator<DeviceInfo> iterator = deviceList.iterator();
			while(iterator.hasNext()){
				DeviceInfo device = iterator.next();
				if(device.name.equals(newList.get(i).name)){
					exists = true;
					break;
				}
			}
			if(!exists){
				deviceList.add(newList.get(i));
			}
		}
		
		Logger.info("DBCache", "mDeviceList   len="+deviceList.size());
		lock.unlock();
	}

	/**
	 * 编辑一个设备 把列表中指定位置的设备对象写回设备文件夹中存有同名设备的文件.
	 * 文件夹不存在, 位置超出列表, 找不到该文件或写入失败时返回false, 否则返回true
	 * 
	 * @param pos
	 *            index of device
	 */
	public synchronized static boolean edit(int pos) {

		Logger.debug("DBCache", "editFile position:" + pos);
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		boolean written = false;
		lock.lock();

		String path = "/data/data/com.example.Tmax/device";
		File dir = new File(path);
		if (!dir.exists()) {
			lock.unlock();
			return false;
		}
		if (pos >= deviceList.size()) {

			lock.unlock();
			return false;
		}
		DeviceInfo di = deviceList.get(pos);
		// The file is found by device name, as in delete: the first one in the listing, which is
		// also the one that reload keeps.
		File file = null;
		for (File f : dir.listFiles()) {
			DeviceInfo tempDev = readDevice(f);
			if (null != tempDev && di.name.equals(tempDev.name)) {
				file = f;
				break;
			}
		}
		if (null == file) {
			lock.unlock();
			return false;
		}
		try {
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			Logger.debug("DBCache", "editFile oos success " + di.name);
			oos.writeObject(di);
			oos.flush();
			written = true;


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
			return written;
		}

	}
}

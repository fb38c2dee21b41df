package com.lorbemex.suv.model;

import java.io.Serializable;

/**
 * a cached device. DeviceCache writes it to .ser files and reads it back.
 */
public class DeviceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** device name, one cached device per name */
	public String name;

	/** device label, shown to the user and used in the file name */
	public String label;
}

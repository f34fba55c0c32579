/*
 * Serializable room holding the devices returned by DeviceDao and a current device whose id is
 * stored in DataStoreUtil as a float. getDevices reloads the list when it is null or empty and
 * sorts it by rank. setCurrentDevice searches the loaded list, so the devices must be loaded
 * first. getCurrentDevice restores the stored id when no device is selected.
 */
package com.hzy.tvmao.ir.control.objects;

import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.UmengUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Room implements Serializable {

	private static final long serialVersionUID = 7169513797191047175L;

	private List<Device> mDevices;

	private Device mCurrentDevice;

	public Room() {
	}

	public void initDevices() {
		mDevices = DeviceDao.getInstance().getDevices();
		if (mDevices != null) {
			for (Device d : mDevices) {
				if (d != null) {
					d.initPannels();
				}
			}
		}
	}

	public List<Device> getDevices() {
		// An empty list also triggers a reload, not just a null one.
		if (mDevices == null || mDevices.isEmpty()) {
			initDevices();
		}

		Collections.sort(mDevices, new Comparator<Device>() {
			@Override
			public int compare(Device d1, Device d2) {
				// Sorts in ascending rank order, so lower ranks come first.
				return d1.getRank() - d2.getRank();
			}
		});

		return mDevices;
	}

	public void setCurrentDevice(int deviceId) {

		if (mCurrentDevice != null
				&& mCurrentDevice.getDeviceId() == deviceId) {
			return;
		}

		// An id not found in the list leaves the current device unchanged and stores nothing.
		for (Device d : mDevices) {
			if (d != null && deviceId == d.getDeviceId()) {
				mCurrentDevice = d;

				DataStoreUtil.i().putFloat(SpKeys.KEY_CURRENTDEVICE,
						mCurrentDevice.getDeviceId());
				break;
			}
		}
	}

	public Device getCurrentDevice() {

		if (mCurrentDevice == null) {
			// The stored float is cast back to int, defaulting to 0 when nothing is stored; every
			// pass through this branch also sends an error report.
			setCurrentDevice((int) DataStoreUtil.i().getFloat(
					SpKeys.KEY_CURRENTDEVICE, 0));

			UmengUtils.reportError("Room.java L:96 :  Initing devices again,  mCurrentDevice = "+ mCurrentDevice);
		}

		return mCurrentDevice;

	}

	/**
	 * Removes every device with this id but leaves mCurrentDevice unchanged.
	 */
	public void removeDevice(int deviceId) {

		if (mDevices != null) {

			Iterator<Device> it = mDevices.iterator();

			while (it.hasNext()) {
				Device d = it.next();
				if (d.getDeviceId() == deviceId) {
					it.remove();
				}
			}
		}

	}

}

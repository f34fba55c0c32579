/*
 * Keeps, for each integer key, a list of status values and a counter that cycles through them.
 * addKeyStatus builds the list, changeKeyStatus moves the counter forward, and getKeyStatus reads
 * the status at the counter modulo the list size. All three look the key up through getAllStatus,
 * which treats a missing entry and an empty list the same way, as null.
 */
package com.hzy.tvmao.ir.ac;

import android.util.SparseArray;

import com.hzy.tvmao.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WaveFormACState {

	private SparseArray<Function> mFunctionMap = new SparseArray<>();

	public void addKeyStatus(int key, int status) {

		// On the first add for a key this lookup logs an error, because the entry does not exist
		// yet.
		List<Integer> functions = getAllStatus(key);
		if (functions == null) {
			functions = new ArrayList<Integer>();
			// The new entry starts its counter at 0 and holds this same list reference, so the add
			// below goes straight into the map entry.
			mFunctionMap.put(key, new Function(0, functions));
		}

		functions.add(status);
		LogUtil.d("adding fid " + key + " status " + status);

	}

	public boolean hasKey(int key) {
		List<Integer> functions = getAllStatus(key);
		if (functions != null && functions.size() > 0) {
			return true;
		}
		return false;
	}

	public int getKeyStatus(int key) {

		List<Integer> functions = getAllStatus(key);

		// -1 means the key has no entry or has an empty status list.
		if (functions == null) {
			return -1;
		}

		int size = functions.size();
		int curStatus = mFunctionMap.get(key).getCurrentStatus();
		// The counter is never reset, so the modulo wraps it. For example, with statuses [a, b, c]
		// and a counter of 4, the index is 4 % 3 = 1, which returns b.
		curStatus = curStatus % size;

		int ret = functions.get(curStatus);
		LogUtil.d("getKeyStatus " + ret);
		return ret;

	}

	/**
	 * Returns false only when the key was never added; otherwise it raises the counter by one and
	 * leaves the wrapping to getKeyStatus.
	 */
	public boolean changeKeyStatus(int key) {

		Function function = mFunctionMap.get(key);

		if (function == null) {

			LogUtil.e("no status for fid " + key);
			return false;
		}

		int cur = mFunctionMap.get(key).getCurrentStatus();
		cur = cur + 1;
		mFunctionMap.get(key).setCurrentStatus(cur);

		return true;

	}

	private List<Integer> getAllStatus(int fid) {

		if (mFunctionMap.get(fid) == null) {
			LogUtil.e("not functions for fid " + fid);
			return null;
		}

		if (mFunctionMap.get(fid).getFunctions() == null
				|| mFunctionMap.get(fid).getFunctions().size() == 0) {
			LogUtil.e("not functions for fid " + fid);
			return null;
		}

		return mFunctionMap.get(fid).getFunctions();

	}

	public static class Function {

		public Function(int currentStatus, List<Integer> functions) {
			this.currentStatus = currentStatus;
			this.functions = functions;
		}

		public int currentStatus;

		public int getCurrentStatus() {
			return currentStatus;
		}

		public void setCurrentStatus(int currentStatus) {
			this.currentStatus = currentStatus;
		}

		public List<Integer> getFunctions() {
			return functions;
		}

		public void setFunctions(List<Integer> functions) {
			this.functions = functions;
		}

		public List<Integer> functions;
	}

}

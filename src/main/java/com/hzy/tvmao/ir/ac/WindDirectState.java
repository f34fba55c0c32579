/*
 * Serializable holder for two lists of int-array states, one for swing and one for direction, plus
 * a current position in each and a current key. The constructors and setters store the given list
 * references as they are. toString prints the contents of every array rather than the arrays'
 * identities.
 */
package com.hzy.tvmao.ir.ac;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class WindDirectState implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<int[]> swingStateList;
	private List<int[]> directStateList;
	/**
	 * Nothing in this class keeps either position within the size of its list; callers are
	 * responsible for that.
	 */
	private int swingCurPos;
	private int directCurPos;
	private int curKey;

	public WindDirectState() {
		super();
	}

	public WindDirectState(List<int[]> swingStateList,
			List<int[]> directStateList, int swingCurPos, int directCurPos,
			int curKey) {
		super();
		this.swingStateList = swingStateList;
		this.directStateList = directStateList;
		this.swingCurPos = swingCurPos;
		this.directCurPos = directCurPos;
		this.curKey = curKey;
	}

	public List<int[]> getSwingStateList() {
		return swingStateList;
	}

	public void setSwingStateList(List<int[]> swingStateList) {
		this.swingStateList = swingStateList;
	}

	public List<int[]> getDirectStateList() {
		return directStateList;
	}

	public void setDirectStateList(List<int[]> directStateList) {
		this.directStateList = directStateList;
	}

	public int getSwingCurPos() {
		return swingCurPos;
	}

	public void setSwingCurPos(int swingCurPos) {
		this.swingCurPos = swingCurPos;
	}

	public int getDirectCurPos() {
		return directCurPos;
	}

	public void setDirectCurPos(int directCurPos) {
		this.directCurPos = directCurPos;
	}

	public int getCurKey() {
		return curKey;
	}

	public void setCurKey(int curKey) {
		this.curKey = curKey;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("WindDirectState [swingStateList=");
		toString(sb, swingStateList);
		sb.append(", directStateList=");
		toString(sb, directStateList);
		sb.append(", swingCurPos=");
		sb.append(swingCurPos);
		sb.append(", directCurPos=");
		sb.append(directCurPos);
		sb.append(", curKey=");
		sb.append(curKey);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Calls Arrays.toString on each element, because an int[] printed directly shows only its
	 * identity. It removes the trailing comma only when the list is non-empty. For example,
	 * [{1,2},{3}] prints as [[1, 2],[3]], an empty list prints as [], and a null list prints as
	 * null.
	 */
	private static void toString(StringBuilder sb, List<int[]> list) {
		if (list == null) {
			sb.append("null");
			return;
		} else {
			sb.append("[");
			for (int[] input : list) {
				sb.append(Arrays.toString(input));
				sb.append(",");
			}
			if (list.size() > 0) {
				sb.setLength(sb.length() - 1);
			}
			sb.append("]");
		}
	}

}

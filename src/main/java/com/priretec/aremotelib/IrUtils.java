package com.priretec.aremotelib;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a learned sequence down to one frame when the sequence is that frame repeated, comparing
 * values with a 25% tolerance.
 */
public class IrUtils {
	static public ArrayList<Integer> getUniqueFrame(ArrayList<Integer> data) {
		ArrayList<Integer> uniqueData = new ArrayList<Integer>();
		int frame_len = 0 ;
		int pattern_len = 0 ;
		
		for(Integer ir : data) {
			frame_len = uniqueData.size();
			// Once the prefix holds more than 10 values, the data is split into whole blocks of
			// the prefix length, and if every block after the first matches, the prefix is
			// returned; e.g. 24 values made of one 12-value frame twice stop at prefix 12.
			// Leftover values after the last whole block go unchecked, and with no match the full
			// copy is returned.
			if ( frame_len > 10 ) {
				pattern_len = data.size() / frame_len;
				boolean isSame = false ;
				int idx;
				if ( pattern_len > 1 ) {
					for (idx = 1; idx < pattern_len; idx++) {
						int s = idx * frame_len;
						int e = s + frame_len;
						boolean is_pattern_repeat = (idx == pattern_len - 1);
						isSame = isSameFrame(uniqueData, data.subList(s, e), is_pattern_repeat);
						if ( isSame == false ) {
							break;
						}
					}
				}
				if ( isSame == true ) {
					break ;
				}
			}
			uniqueData.add(ir);
		}
		
		return uniqueData;
	}
	
	/**
	 * Each b value must lie strictly within 25% of a's, e.g. a=100 accepts 124 but not 125, and a
	 * zero in a never matches; with end_idx the last pair always counts as equal, and an empty a
	 * returns true.
	 */
	static public boolean isSameFrame(List<Integer> a, List<Integer> b, boolean end_idx) {
		int idx;
		boolean isSame = true ;
		for (idx = 0; idx < a.size(); idx++) {
			double unit = (double)a.get(idx);
			double range = unit * 0.25;
			isSame = Math.abs(unit - b.get(idx)) < range ;
			if ( end_idx == true && idx == (a.size() - 1)) {
				isSame = true;
			} 
			if ( isSame == false ) {
				break ;
			}
		}
		return isSame ;
	}
}

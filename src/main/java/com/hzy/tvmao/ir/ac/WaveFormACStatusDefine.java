/*
 * Public constant arrays that group fixed integer codes into mode, vertical wind, horizontal wind
 * and wind speed sets.
 */
package com.hzy.tvmao.ir.ac;

public class WaveFormACStatusDefine {

	public static final int[] MODES = {
			9402,
			9407,
			9422 };

	public static final int[] V_WINDS = {
			6, 9362, 7, 9487, 20 };

	public static final int[] H_WINDS = {
			21, 9417 };

	public static final int[] WIND_SPEEDS = {
			5542, 1125,
			9557, 1431,
			1121, 9492,
			9477, 9497, 9552,
			9502, 1273, 9482 };

}

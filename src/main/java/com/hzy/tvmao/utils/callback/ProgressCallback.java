package com.hzy.tvmao.utils.callback;

/**
 * Receives progress reports carrying a key type, a progress value and a log message.
 */
public interface ProgressCallback {

	public void onProgressUpdate(int keyType, int process, String logMsg);
}

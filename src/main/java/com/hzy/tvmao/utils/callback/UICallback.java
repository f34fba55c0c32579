package com.hzy.tvmao.utils.callback;

/**
 * Delivers a result of type T to code running on the UI side.
 */
public interface UICallback<T> {

	public void onPostUI(T t);
}

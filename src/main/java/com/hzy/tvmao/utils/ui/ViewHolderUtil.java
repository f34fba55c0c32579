/*
 * Helpers for item views: child lookups are cached per item view, and layouts are inflated without
 * attaching them to a parent.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderUtil {

	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewById(View convertView, int id) {
		// The tag of convertView must be unset or a SparseArray, or this cast fails; the cache is
		// created on the first lookup.
		SparseArray<View> mView = (SparseArray<View>) convertView.getTag();
		if (mView == null) {
			mView = new SparseArray<View>();
			convertView.setTag(mView);
		}

		View childView = mView.get(id);
		// A missing child is stored as null, so that id is searched again on every call.
		if (childView == null) {
			childView = convertView.findViewById(id);
			mView.put(id, childView);
		}
		return (T) childView;
	}


	public static View inflateView(int layoutId, ViewGroup parent){
		return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
	}

	/**
	 * With no parent, the layout parameters declared on the XML root are not applied.
	 */
	public static View inflateView(int layoutId, Context context){
		return LayoutInflater.from(context).inflate(layoutId, null, false);
	}
}

/*
 * Wraps the class name that identifies a request's caller. It can be built from a name, a Class,
 * any object, or a CallerProvider, which passes its own caller's name through.
 */
package com.hzy.tvmao.control.caller;

import com.seldeno.sdk.ir.CallerProvider;

public class CallerInfo {

	private CallerInfo(String className) {
		this.className = className;
	}
	
	private String className;
	
	public static CallerInfo from(String className){
		return new CallerInfo(className);
	}
	
	public String getClassName() {
		return className;
	}


	public static CallerInfo from(Class clzz){
		return new CallerInfo(clzz.getName());
	}
	
	/**
	 * 可以是某某view,某activty，或者某callerProvider
	 * @param src
	 * @return
	 */
	public static CallerInfo from(Object src){
		// A provider whose caller is set hands back that caller's name; a provider with a null
		// caller, like any other object, is named by its own runtime class.
		if(src instanceof CallerProvider){
			CallerProvider cp = (CallerProvider)src;
			if(null != cp.getCaller()){
				return CallerInfo.from(cp);
			}
		}
		return new CallerInfo(src.getClass().getName());
	}
	
	
	/**
	 * @param cp
	 * @return
	 */
	public static CallerInfo from(CallerProvider cp){
		return new CallerInfo(cp.getCaller().className);
	}
	
}

/*
 * Reaches the "remoteir" system service through reflection, so no compile-time type for it is
 * needed. load stores whatever getSystemService returns, and each wrapper then looks up the named
 * method on that object's runtime class, invokes it and unboxes its Integer result. Every wrapper
 * returns -1 when the service is null or when the lookup, the call or the unboxing throws, so a
 * caller sees the same -1 for all of these.
 */
package com.priretec.aremotelib;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 通过反射调用系统服务 remoteir 的包装类
 */
public class IrManager {
    /**
     * Held as Object because its class is only known at runtime; null when the device has no such
     * service.
     */
    public Object RemoteIrManager = null;

    /**
     * Never returns null; check RemoteIrManager to know whether the service exists.
     */
    public static IrManager load(Context context) {
    	IrManager man = new IrManager();

        man.RemoteIrManager = context.getSystemService("remoteir");
        
        return man;
    }
    
    // receive
    public int receive( byte[] buf , int size ) {
        int value = -1 ;
        if ( RemoteIrManager != null ) {
	        try {  
	            Class<?> c = RemoteIrManager.getClass();  
	            // The parameter types must match exactly (byte[], int), or getMethod throws and -1
	            // is returned.
	            Method m = c.getMethod( "receive", new Class[] {byte[].class, int.class} ) ;  
	            // The service fills buf in place; a null result fails at unboxing and is caught.
	            value = (Integer)m.invoke(RemoteIrManager, buf, size);
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }
        }
        return value ;
    }
    
    // receive 的初始化函数
    public int receive_init() {
    	int value = -1 ;
        if ( RemoteIrManager != null ) {
	        try {  
	            Class<?> c = RemoteIrManager.getClass();  
	            Method m = c.getMethod( "receive_init", new Class[] {} ) ;  
	            value = (Integer)m.invoke(RemoteIrManager);
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }
        }
        return value ;
    }
    
    // receive 是否就绪
    public int receive_is_ready() {
    	int value = -1 ;
        if ( RemoteIrManager != null ) {
	        try {  
	            Class<?> c = RemoteIrManager.getClass();  
	            Method m = c.getMethod( "receive_is_ready", new Class[] {} ) ;  
	            value = (Integer)m.invoke(RemoteIrManager);
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }
        }
        return value ;
    }
    
    // transmit 发射数据
    public int transmit( byte[] buf , int size ) {
        int value = -1 ;
        if ( RemoteIrManager != null ) {
	        try {  
	            Class<?> c = RemoteIrManager.getClass();  
	            // buf is the packed frame built by ARemoteManager.buildBuffer.
	            Method m = c.getMethod( "transmit", new Class[] {byte[].class, int.class} ) ;  
	            value = (Integer)m.invoke(RemoteIrManager, buf, size);
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }
        }
        return value ;
    }
}

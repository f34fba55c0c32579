package com.hzy.tvmao.utils;

import android.app.Activity;

/**
 * Only an echo helper; it never uses its Activity base.
 */
public class SearchDeviceUtil  extends Activity {

    
    /**   
    * 设备发现函数    
    * @param str
    * @return str    
    */
   public String  mDeviceSearch(String str) {
       // Returns the argument unchanged, including null.
       return str;
   }

}

/*
 * Builds a set of static directory paths under a hidden per-package root on external storage and
 * creates those directories on disk. Every path field stays null until init runs, so init must be
 * called before any field is read. init assigns all the path strings first, then checks for a
 * storage card, and creates directories only when the card is present.
 */
package com.hzy.tvmao.utils;

import android.content.Context;

import java.io.File;

public class SDCardUtils {
	
	/**
	 * 站点应用程序各个资源路径
	 */
	public static  String PATH_ROOT;//一级目录
	public static  String PATH_IMAGE;
	public static  String PATH_FILE;
	public static  String PATH_CRASH_LOG; //紧急退出缓存的崩溃日志
	public static  String PATH_TEMP;
	public static  String PATH_THUMBNAIL;
	public static  String PATH_SAVE_IMAGE_NEW;
	public static  String PATH_GRAFFITI_SAVE; //涂鸦图片保存文件夹
	
	
	public static String FILE_BASE_APP_NAME;//根据包名区分本地资源文件，包名
	
	/**
	 * 用户头像文件名
	 */
	public static String FILE_TEMP_AVATAR_NAME;
	
	/**
	 * Returns false when no external card is reported, and true once the directories have been
	 * checked and created. The path fields are set in both cases.
	 */
	public static boolean init(Context context) throws Exception
	{
		
		FILE_BASE_APP_NAME = SystemUtil.getPackageName(context);
		
		FILE_TEMP_AVATAR_NAME="file_temp_avatar_name.jpeg";
		
		// The trailing empty argument adds nothing, so the root is storage path + "/." + package +
		// "/mobile/". For example, "/sdcard" and package "a.b" give "/sdcard/.a.b/mobile/", and
		// PATH_IMAGE then becomes "/sdcard/.a.b/mobile/images/".
		PATH_ROOT = String.format("%s%s%s%s", SystemUtil.getESDString(), "/."+FILE_BASE_APP_NAME, "/mobile/", "");
		PATH_IMAGE = String.format("%simages/", PATH_ROOT);
		PATH_TEMP = String.format("%stemp/", PATH_ROOT);
		PATH_FILE = String.format("%sfile/", PATH_ROOT);
		PATH_THUMBNAIL = PATH_ROOT +  "thumbnail/";
		PATH_SAVE_IMAGE_NEW = String.format("%sCamera/", PATH_ROOT);
		// Resolves to the same folder as PATH_IMAGE, so graffiti saves land among the other
		// images.
		PATH_GRAFFITI_SAVE = String.format("%simages/",PATH_ROOT);
		PATH_CRASH_LOG = String.format("%scrash/",PATH_ROOT);
		
		if (!SystemUtil.getExternalStorageCard())
		{
			LogUtil.d("no sdcard found !");
			return false;
		}
		
		// PATH_THUMBNAIL gets no File here, so its directory is not created by init.
		File pathImage = new File(PATH_IMAGE);
		File pathTemp = new File(PATH_TEMP);
		File pathFile = new File(PATH_FILE);
		File pathSaveImage = new File(PATH_SAVE_IMAGE_NEW);
		File pathSaveImageGraffitti = new File(PATH_GRAFFITI_SAVE);
		File pathCrash = new File(PATH_CRASH_LOG);
		
		if(!pathImage.exists()) 
			pathImage.mkdirs();
		if(!pathTemp.exists())
			pathTemp.mkdirs();
		if(!pathFile.exists())
			pathFile.mkdirs();
		if(!pathSaveImage.exists()) 
			pathSaveImage.mkdirs();
		if(!pathSaveImageGraffitti.exists()) 
			pathSaveImageGraffitti.mkdirs();
		if(!pathCrash.exists())
			pathCrash.mkdirs();
		
		return true;
		
	}
	

}

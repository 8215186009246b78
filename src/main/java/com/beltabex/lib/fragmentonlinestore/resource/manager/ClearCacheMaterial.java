/*
 * Decides when stored online-store material may be cleaned, and does the cleaning.
 * isFitTimeConditon keeps the time of the last cleanup in preferences and returns true at most
 * once per interval, saving the current time whenever it returns true or finds no saved time.
 * clearCache builds the material list from the files directory and deletes every material whose
 * content is missing. It then removes the group_icons folder named after the first material's fun
 * name, in internal storage and, when the SD card is available, on external storage as well.
 */
package com.beltabex.lib.fragmentonlinestore.resource.manager;

import android.content.Context;
import android.os.Environment;

import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialFactory;
import com.beltabex.lib.fragmentonlinestore.resource.WBMaterialRes;
import com.beltabex.lib.sysutillib.PreferencesUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ClearCacheMaterial {
	private static String material_store_prfes = "material_cache_time";
	/**
	 * One week in milliseconds: 7 * 24 * 3600 * 1000 = 604,800,000. The 1000L factor makes the
	 * product a long.
	 */
	private static long interval = 1*(7 * 24 * 3600 * 1000L);
	
	/**
	 * Saves the current epoch time in milliseconds as a decimal string under "last_time_clean".
	 */
	private static void recordHaveRequestRec(Context context) {
		String s_n_t = "";
		Date now = new Date();
		Long now_time = now.getTime();
		s_n_t = String.valueOf(now_time);
		
		PreferencesUtil.save(context, material_store_prfes, "last_time_clean", s_n_t);
	}
	
	/**
	 * When no time is saved yet, this records now and returns false, so the first cleanup can come
	 * only a week later. Example: saved 1,000,000 and now 605,800,000 gives a difference of
	 * 604,800,000, which is >= interval, so the time is rewritten and true is returned. A saved
	 * value that is not numeric makes Long.parseLong throw, and nothing here catches it.
	 */
	public static boolean isFitTimeConditon(Context context){
		boolean isSuit = false;
		String lastTime = PreferencesUtil.get(context, material_store_prfes, "last_time_clean");
		if (lastTime == null) {
			recordHaveRequestRec(context);
		} else {
			long l_lsttime = Long.parseLong(lastTime);
			Date now = new Date();
			long l_now_time = now.getTime();
			if (l_now_time - l_lsttime >= interval) {
				recordHaveRequestRec(context);
				isSuit = true;
			}
		}
		
		return isSuit;
	}
	
	/**
	 * Only the first entry's fun name chooses which group_icons folder is deleted; the other
	 * entries affect only the missing-content pass.
	 */
	public static void clearCache(Context context){
		List<WBMaterialRes> resList = WBMaterialFactory.CreateMaterialFromFilesDir(context);
		
		for(WBMaterialRes mRes:resList){
			if (!mRes.isContentExist()) {
				mRes.delMaterialFromFile();
			}
		}
		
		if(resList != null && resList.size() > 0){
		    WBMaterialRes obj = resList.get(0);
		    if(obj!=null&&obj.getFunName()!=null&&obj.getFunName().length()>0){
			  String funName = obj.getFunName();
			  boolean hasSD=WBMaterialFactory.isSDAvailable();
			  
			  File f = context.getFilesDir();
			  String path = f.getAbsolutePath();
			  // For example, <filesDir>/material/<funName>/group_icons.
			  delFolder(path + "/" + "material" + "/" + funName + "/" + "group_icons");
			  
			  if(hasSD){
				 path=Environment.getExternalStorageDirectory().getPath();
				 // The external root is <external storage>/.photomirror_fragments, and the same
				 // material/<funName>/group_icons tail is appended below.
				 path +="/"+"."+"photomirror_fragments";
				 delFolder(path + "/" + "material" + "/" + funName + "/" + "group_icons");
			  }
		    }
		}
	}
	
	/**
	 * Empties the folder first, because File.delete fails on a directory that still has entries,
	 * and then removes the folder itself. Any exception is printed and swallowed, so a failed
	 * delete does not stop the caller.
	 */
	private static void delFolder(String folderPath) {
		if (folderPath != null) {
		   try {
		        delAllFile(folderPath);
		        String filePath = folderPath;
		        filePath = filePath.toString();
		        java.io.File myFilePath = new java.io.File(filePath);
		        myFilePath.delete();
		   } catch (Exception e) {
		        e.printStackTrace(); 
		   }
		}
	}
	
	 /**
	  * Returns false when the path is missing or is not a directory. Returns true only if at least
	  * one subdirectory was found. Plain files are deleted directly. Each subdirectory is emptied
	  * recursively and then passed to delFolder, which empties it again and deletes it.
	  */
	 private static boolean delAllFile(String path) {
		   boolean flag = false;
		   File file = new File(path);
		   if (!file.exists()) {
		     return flag;
		   }
		   if (!file.isDirectory()) {
		     return flag;
		   }
		   String[] tempList = file.list();
		   File temp = null;
		   for (int i = 0; i < tempList.length; i++) {
		    // Avoids a doubled separator when the path already ends with one. The recursive calls
		    // below join with "/" directly.
		    if (path.endsWith(File.separator)) {
		     temp = new File(path + tempList[i]);
		    } else {
		     temp = new File(path + File.separator + tempList[i]);
		    }
		    if (temp.isFile()) {
		     temp.delete();
		    }
		    if (temp.isDirectory()) {
		     delAllFile(path+"/"+ tempList[i]);
		     delFolder(path+"/"+ tempList[i]);
		     flag = true;
		    }
		   }
		   return flag;
		 }
}

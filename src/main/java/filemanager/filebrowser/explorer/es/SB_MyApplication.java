/*
 * Application subclass that sets up Prefs at startup and exposes itself through a static instance.
 * Static helpers store sort order, file visibility and view type, each in its own private
 * preferences file with a default when unset.
 */
package filemanager.filebrowser.explorer.es;

import application.BaseApplication;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import app.prefs.Prefs;

public class SB_MyApplication extends BaseApplication {
	/**
	 * Shared by the whole process and not cleared here.
	 */
	public static ArrayList<String> selectedFiles = new ArrayList<String>();
	public static Boolean multiSelect = false;

	public static int sortMode;
	public static SB_MyApplication instance;
	
	@Override
	public void onCreate() {
		super.onCreate();
		Prefs.init(Prefs.from(this));
		// Null until onCreate runs, so static callers must not use it earlier.
		instance=this;
	}
	
	public static int dpToPx(int dp) {
	    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
	    // The cast truncates, so 10 dp at density 2.625 gives 26.25, returned as 26.
	    int px = (int) (dp * displayMetrics.density);       
	    return px;
	}
	
	// Save Sort Order
	public static void saveSortOrder(Activity a, int sort){		
		SharedPreferences sp = a.getSharedPreferences("Sortby", Context.MODE_PRIVATE);
		Editor edt = sp.edit();
		// apply commits to memory at once and writes to disk in the background.
		edt.putInt("Sorting", sort).apply(); 
	}
	
	public static void saveShowFiles(Activity a, boolean show){		
		SharedPreferences sp = a.getSharedPreferences("ShowFiles", Context.MODE_PRIVATE);
		Editor edt = sp.edit();
		edt.putBoolean("showFiles", show).apply();
	}
	
	// Get Show Files
	public static boolean getShowFiles(Activity a){	
		// Returns false until saveShowFiles has stored a value.
		return a.getSharedPreferences("ShowFiles", Context.MODE_PRIVATE).getBoolean("showFiles",false); 
	}
		
	// Get Sort Order
	public static int getSortOrder(Activity a){	
		return a.getSharedPreferences("Sortby", Context.MODE_PRIVATE).getInt("Sorting",0); 
	}

	// Save View Type
	public static void saveViewType(Activity a, boolean show){		
		SharedPreferences sp = a.getSharedPreferences("ViewType", Context.MODE_PRIVATE);
		Editor edt = sp.edit();
		edt.putBoolean("viewtype", show).apply(); 
	}
	
	// Get View Type
	public static boolean getViewType(Activity a){	
		// Defaults to true, unlike getShowFiles.
		return a.getSharedPreferences("ViewType", Context.MODE_PRIVATE).getBoolean("viewtype",true); 
	
	}
}

/*
 * Keeps the reading record in the private preferences file named record, with the chapter index,
 * scroll offset and percent string each under its own key. Every setter commits at once, so the
 * next getter sees the new value. When nothing is stored, the offset falls back to 0 and the
 * percent to the text "0".
 */
package com.nortavio.txtbrowser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 阅读记录:章节序号、滚动位置、阅读百分比
 */
public class Utils {

	private static SharedPreferences record(Context context){
		return context.getSharedPreferences("record", Context.MODE_PRIVATE);
	}

	//没有记录时返回-1
	public static int getTxtIndex(Context context){
		return record(context).getInt("txtIndex", -1);
	}

	public static void setTxtIndex(Context context, int index){
		record(context).edit().putInt("txtIndex", index).commit();
	}

	public static int getScrollY(Context context){
		return record(context).getInt("scrollY", 0);
	}

	public static void setScrollY(Context context, int scrollY){
		record(context).edit().putInt("scrollY", scrollY).commit();
	}

	public static String getPercent(Context context){
		// The percent is stored as text, for example "100.0" once a chapter has been read to its
		// end.
		return record(context).getString("percent", "0");
	}

	public static void setPercent(Context context, String percent){
		record(context).edit().putString("percent", percent).commit();
	}
}

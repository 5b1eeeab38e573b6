/*
 * Two static lists that ReadTxt.setCatalog fills: strCatalog gets every catalog line, catalog only
 * the lines without a plus sign.
 */
package com.nortavio.txtbrowser.utils;

import java.util.ArrayList;
import java.util.List;

public class Constants {
	//章节文件名,按阅读顺序
	public static List<String> catalog = new ArrayList<String>();
	//目录标题,含图片行
	public static List<String> strCatalog = new ArrayList<String>();
}

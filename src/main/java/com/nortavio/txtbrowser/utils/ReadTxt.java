/*
 * Reads UTF-8 text from the app's assets through one private opener: setCatalog fills the two
 * lists in Constants from catalog.txt, and getTxtContent returns one chapter file as a string.
 */
package com.nortavio.txtbrowser.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadTxt {

	/**
	 * 读取assets/catalog.txt,每行一个目录项;含"+"的行是图片
	 */
	public void setCatalog(Context context) throws IOException{
		BufferedReader reader = open(context, "catalog.txt");
		String line;
		// Nothing clears either list first, so a second call appends every entry again.
		while((line = reader.readLine()) != null){
			Constants.strCatalog.add(line);
			if(line.indexOf("+") == -1){
				Constants.catalog.add(line);
			}
		}
		reader.close();
	}

	/**
	 * 读取章节文本 assets/<name>.txt
	 */
	public String getTxtContent(Context context, String name) throws IOException{
		BufferedReader reader = open(context, name + ".txt");
		StringBuilder sb = new StringBuilder();
		String line;
		while((line = reader.readLine()) != null){
			// readLine drops the line ending, so a '\n' is put back after each line; the result
			// ends with one, and an empty file gives an empty string.
			sb.append(line).append('\n');
		}
		reader.close();
		return sb.toString();
	}

	private BufferedReader open(Context context, String file) throws IOException{
		return new BufferedReader(new InputStreamReader(context.getAssets().open(file), "UTF-8"));
	}
}

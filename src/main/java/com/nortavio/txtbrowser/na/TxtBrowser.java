/*
 * Shows a book's chapters as scrolling text, with a catalog of chapter buttons to pick from, using
 * ReadTxt to fill Constants.catalog and strCatalog and to load chapter text. onCreate loads the
 * catalog first, then estimateContinue reopens the chapter index saved through Utils, and only
 * then builds the buttons. onClick switches between catalog and text and moves to the previous or
 * next chapter, all through the shared mCurrentPage. saveState writes the index, scroll offset and
 * percent back through Utils on pause or back. Volume keys page the text, and an AdMogo banner
 * sits at the bottom.
 */
package com.nortavio.txtbrowser.na;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoTargeting;
import com.nortavio.txtbrowser.utils.Constants;
import com.nortavio.txtbrowser.utils.ReadTxt;
import com.nortavio.txtbrowser.utils.Utils;

import java.io.IOException;

public class TxtBrowser extends Activity implements OnClickListener{
	
	//主内容块
	private TextView content;
	//阅读文本标签
	private ScrollView mTextScroll = null;
	//目录
	private ScrollView mCatalogScroll = null;
	
	/**
	 * Index into Constants.catalog; -1 from Utils means no saved chapter.
	 */
	private int mCurrentPage = 0;//当前显示的章节
	/**
	 * Stays false until the first click, so saveState writes nothing for a visit with no
	 * interaction.
	 */
	private boolean isSave = false;
	
	//记录点击坐标
	float downY = 0;
	/**
	 * Page step height in pixels, set in onCreate and used by dispatchKeyEvent.
	 */
	int screenHeight = 0; 
	int adMobHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉标题 
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		AdMogoTargeting.setTestMode(false);
		AdMogoLayout adMogoLayoutCode = new AdMogoLayout(this,"YOUR_ADMOGO_APP_KEY");
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;   
		params.gravity = Gravity.BOTTOM;
		this.addContentView(adMogoLayoutCode, params); 
		 
		//获取屏幕高度
		DisplayMetrics d = this.getResources().getDisplayMetrics();
		// Banner height in pixels, for example ceil(50 * 1.5) = 75 at density 1.5.
		adMobHeight = (int)Math.ceil(50.0f * d.density); 
		// Display height minus ceil(25 * density) and 20 more pixels, for example 800 - 38 - 20 =
		// 742 at density 1.5.
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight() - (int)Math.ceil(25.0f * d.density) - 20;
       
		content = findViewById(R.id.content);
		mTextScroll = findViewById(R.id.scroll);
		mCatalogScroll = findViewById(R.id.catalog);

		//设置目录
		if(Constants.catalog.size()==0){
			try {
				new ReadTxt().setCatalog(this);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		estimateContinue();
		
		//动态生成目录
		LinearLayout catalog = findViewById(R.id.catalog_layout);
		int buttonId = 0;//button id从0开始
		for(int i=0;i<Constants.strCatalog.size();i++){
			// Entries containing "+" become image views instead of buttons.
			if(Constants.strCatalog.get(i).indexOf("+") != -1){
				ImageView image = new ImageView(this);
				// Sets image ids to 65536 + i, so they stay above the button ids, which count from
				// 0.
				image.setId((1<<16) + i);
				catalog.addView(image);
			}else{
				Button button = new Button(this);
				button.setText(Constants.strCatalog.get(i));
				button.setTextColor(Color.WHITE);
				// The button's id is its position among the non-"+" entries, and onClick uses it
				// as the chapter index.
				button.setId(buttonId);
				button.setHeight(LayoutParams.WRAP_CONTENT);
				button.setWidth(LayoutParams.FILL_PARENT);
				button.setBackgroundResource(R.drawable.button_bg);
				buttonId++;
				button.setOnClickListener(this);
				button.setGravity(Gravity.CENTER_VERTICAL);
				catalog.addView(button);
			}
		}
		
		findViewById(R.id.previous_chapter).setOnClickListener(this);
		findViewById(R.id.go_catalog).setOnClickListener(this);
		findViewById(R.id.next_chapter).setOnClickListener(this);
	}
	
	/**
	 * 读取保存的记录
	 */
	private void estimateContinue(){
		Button b = findViewById(R.id.c_continue);
		b.setOnClickListener(this);
		// A saved index loads that chapter's text now, so "continue" only has to scroll.
		mCurrentPage = Utils.getTxtIndex(this); 
		if(mCurrentPage == -1){
			b.setVisibility(View.GONE);
		}else{
			content = findViewById(R.id.content);
			try {
				content.setText(new ReadTxt().getTxtContent(this,Constants.catalog.get(mCurrentPage)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			b.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View view) {
		content = findViewById(R.id.content);
		// Marks that reading state may be saved from now on.
		isSave = true; 
		
		// Stays true only for catalog buttons, whose id is taken as the new chapter index below.
		boolean isLoadId = true;
		switch(view.getId()){
			case R.id.previous_chapter://上一章
				if(mCurrentPage == 0){
					Toast.makeText(this, this.getResources().getString(R.string.is_first_chapter), Toast.LENGTH_SHORT).show();
					return;
				}
				mCurrentPage--; 
				isLoadId = false; 
				break;
			case R.id.go_catalog://目录
				mCatalogScroll.setVisibility(View.VISIBLE); 
				mTextScroll.setVisibility(View.GONE); 
				return;
			case R.id.next_chapter://下一章
				Log.e("size", "catalog size  "+ Constants.catalog.size());
				// On the last index, for example 9 of 10 chapters, the click only shows a toast.
				if(mCurrentPage == Constants.catalog.size()-1){
					Toast.makeText(this, this.getResources().getString(R.string.is_last_chapter), Toast.LENGTH_SHORT).show();
					return;
				}
				isLoadId = false;
				mCurrentPage++;
				break;
			case R.id.c_continue:{//继续阅读
				// Restores the saved offset into the text loaded by estimateContinue.
				mTextScroll.scrollTo(0, Utils.getScrollY(this));
				mCatalogScroll.setVisibility(View.GONE);//目录列表隐藏
				mTextScroll.setVisibility(View.VISIBLE); //文本显示
				
				Toast.makeText(this, this.getResources().getString(R.string.toast_continue_chapter) + " " + Constants.catalog.get(mCurrentPage)  + "\n" + this.getResources().getString(R.string.toast_continue_percent) + Utils.getPercent(this), Toast.LENGTH_LONG).show();
				return;
			}
		}
		if(isLoadId){
			mCurrentPage = view.getId();
		}
		try {
			content.setText(new ReadTxt().getTxtContent(getBaseContext(),Constants.catalog.get(mCurrentPage)));
			mCatalogScroll.setVisibility(View.GONE);
			mTextScroll.setVisibility(View.VISIBLE); 
			// A newly chosen chapter always starts at the top.
			mTextScroll.scrollTo(0, 0);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
      
	@Override
	protected void onPause() { 
		super.onPause();
		saveState();
	}
 
	/**
	 * 监听返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键
			// Back from the text returns to the catalog and saves the position, and the activity
			// stays open. Back from the catalog goes to default handling.
			if(mTextScroll.getVisibility() == View.VISIBLE){//如果文本可见
				mTextScroll.setVisibility(View.GONE);//文本不可见
				mCatalogScroll.setVisibility(View.VISIBLE);//目录可见
				findViewById(R.id.c_continue).setVisibility(View.VISIBLE);//继续阅读按钮可见 
				saveState();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void saveState(){
		if(isSave){
			// The scrollable range is the layout's measured height minus the visible height of the
			// scroll view.
			int maxScroll = findViewById(R.id.main_layout).getMeasuredHeight() - mTextScroll.getHeight();  
			// Integer math before dividing by 100.0 keeps two decimals, for example scrollY 500
			// and range 2000 give 5000000 / 2000 = 2500, which becomes "25.0".
			String percent = String.valueOf(mTextScroll.getScrollY()*10000 / maxScroll / 100.0);
			Utils.setPercent(this, percent);
			Utils.setScrollY(this, mTextScroll.getScrollY());
			Utils.setTxtIndex(this,mCurrentPage);
		}
	}

	@Override
	public void onResume(){
		super.onResume(); 
	}
   
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_VOLUME_UP: {
					if(mTextScroll != null){
						// Moves one page less the banner height, for example 742 - 75 = 667 pixels
						// at density 1.5.
						mTextScroll.scrollTo(0, mTextScroll.getScrollY() - screenHeight + adMobHeight);
						return true;
					}
				}
				case KeyEvent.KEYCODE_VOLUME_DOWN: {
					if(mTextScroll != null){
						mTextScroll.scrollTo(0, mTextScroll.getScrollY() + screenHeight - adMobHeight);
						return true;
					}
				}
			}
		}
		// Also consumes volume key releases, so neither the press nor the release reaches default
		// handling.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_VOLUME_UP: {
					return true;
				}
				case KeyEvent.KEYCODE_VOLUME_DOWN: {
					return true;
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}
}

/*
 * Robolectric tests that start TxtBrowser the way a launcher would, then drive it with clicks and
 * key events and check the views and the record kept by Utils. The tap and press helpers idle the
 * main looper after each action, so work the activity posts has run before any assert. The tests
 * expect the assets to give three chapters plus one image entry in the catalog.
 */
package com.nortavio.txtbrowser.na;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortavio.txtbrowser.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TxtBrowserTest {

	//读者用手指点按,Android处于触摸模式,按钮不抢焦点
	@Before
	public void touchMode() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	//像桌面启动器一样,用清单中的MAIN/LAUNCHER入口启动
	private static ActivityController<TxtBrowser> launch() {
		// The intent comes from the manifest's launcher entry, and the assert fails if it resolves
		// to another activity; setup() then takes the activity through create, start and resume.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.nortavio.txtbrowser.na");
		assertEquals(TxtBrowser.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(TxtBrowser.class, start).setup();
	}

	//目录按钮的id就是章节序号
	private static void tap(TxtBrowser a, int id) {
		a.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main looper before the caller checks the
		// views.
		shadowOf(getMainLooper()).idle();
	}

	private static boolean press(TxtBrowser a, int keyCode) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// Both halves of the key are sent, and the result is whether the up event was handled,
		// which the paging test requires to be true for volume keys.
		boolean up = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(getMainLooper()).idle();
		return up;
	}

	private static String text(TxtBrowser a) {
		return ((TextView) a.findViewById(R.id.content)).getText().toString();
	}

	private static int visibility(TxtBrowser a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void launchShowsCatalogOfTheBook() {
		TxtBrowser a = launch().get();
		LinearLayout catalog = a.findViewById(R.id.catalog_layout);
		// Of five children, the asserts cover positions 1 to 3 as chapter buttons and position 4
		// as an image; position 0 is left unchecked.
		assertEquals(5, catalog.getChildCount());
		for (int i = 1; i <= 3; i++) {
			assertEquals("Chapter " + i, ((Button) catalog.getChildAt(i)).getText().toString());
		}
		assertTrue(catalog.getChildAt(4) instanceof ImageView);
		// With no record yet, the continue entry stays hidden and the catalog, not the text, is on
		// screen.
		assertEquals(View.GONE, visibility(a, R.id.c_continue));
		assertEquals(View.VISIBLE, visibility(a, R.id.catalog));
		assertNotEquals(View.VISIBLE, visibility(a, R.id.scroll));
	}

	@Test
	public void catalogButtonShowsChapterFromTop() {
		TxtBrowser a = launch().get();
		// Chapter 2 is paged down and then left, so reopening it from the catalog must land at
		// scroll 0, not at the place where it was left.
		tap(a, 1);
		press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
		tap(a, R.id.go_catalog);
		tap(a, 1);
		assertTrue(text(a).startsWith("Line 1 of chapter 2.\nLine 2"));
		assertEquals(View.GONE, visibility(a, R.id.catalog));
		assertEquals(View.VISIBLE, visibility(a, R.id.scroll));
		assertEquals(0, a.findViewById(R.id.scroll).getScrollY());
	}

	@Test
	public void nextAndPreviousStopAtTheEnds() {
		TxtBrowser a = launch().get();
		tap(a, 0);
		// From the first chapter, previous only shows a toast and keeps the text; from chapter 2,
		// the first of two further nexts opens chapter 3 and the second only shows the
		// last-chapter toast.
		tap(a, R.id.previous_chapter);
		assertEquals(a.getString(R.string.is_first_chapter), ShadowToast.getTextOfLatestToast());
		assertTrue(text(a).startsWith("Chapter 1 begins."));
		tap(a, R.id.next_chapter);
		assertTrue(text(a).startsWith("Line 1 of chapter 2."));
		tap(a, R.id.next_chapter);
		tap(a, R.id.next_chapter);
		assertEquals(a.getString(R.string.is_last_chapter), ShadowToast.getTextOfLatestToast());
		assertTrue(text(a).startsWith("Chapter 3 ends."));
		tap(a, R.id.previous_chapter);
		assertTrue(text(a).startsWith("Line 1 of chapter 2."));
	}

	@Test
	public void catalogButtonAndBackKeyReturnToCatalog() {
		TxtBrowser a = launch().get();
		tap(a, 2);
		tap(a, R.id.go_catalog);
		assertEquals(View.VISIBLE, visibility(a, R.id.catalog));
		assertEquals(View.GONE, visibility(a, R.id.scroll));
		tap(a, 2);
		// Back while reading returns to the catalog instead of closing, records index 2 and
		// reveals continue; only a second Back finishes the activity.
		press(a, KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, visibility(a, R.id.catalog));
		assertEquals(View.GONE, visibility(a, R.id.scroll));
		assertEquals(View.VISIBLE, visibility(a, R.id.c_continue));
		assertEquals(2, Utils.getTxtIndex(a));
		assertFalse(a.isFinishing());
		press(a, KeyEvent.KEYCODE_BACK);
		assertTrue(a.isFinishing());
	}

	@Test
	public void pauseAfterTapSavesRecordAndPauseWithoutTapKeepsIt() {
		ActivityController<TxtBrowser> c = launch();
		TxtBrowser a = c.get();
		tap(a, 1);
		// Three pages take chapter 2 to its bottom, so the percent saved on teardown is 100.0.
		for (int i = 0; i < 3; i++) {
			press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
		}
		int bottom = a.findViewById(R.id.scroll).getScrollY();
		c.pause().stop().destroy();
		assertEquals(1, Utils.getTxtIndex(a));
		assertEquals(bottom, Utils.getScrollY(a));
		assertEquals("100.0", Utils.getPercent(a));
		// A fresh launch that opens no chapter and is then paused must leave the earlier scroll
		// and percent untouched.
		launch().pause();
		assertEquals(bottom, Utils.getScrollY(a));
		assertEquals("100.0", Utils.getPercent(a));
	}

	@Test
	public void continueShowsSavedChapterAndPlace() {
		TxtBrowser a = launch().get();
		tap(a, 1);
		press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
		press(a, KeyEvent.KEYCODE_BACK);
		TxtBrowser b = launch().get();
		assertTrue(text(b).startsWith("Line 1 of chapter 2."));
		assertEquals(View.VISIBLE, visibility(b, R.id.c_continue));
		tap(b, R.id.c_continue);
		assertEquals(View.VISIBLE, visibility(b, R.id.scroll));
		assertEquals(Utils.getScrollY(b), b.findViewById(R.id.scroll).getScrollY());
		// A positive offset keeps the previous assert from passing on a plain zero.
		assertTrue(Utils.getScrollY(b) > 0);
		// The toast joins the chapter label, a space and the title, a newline, then the percent
		// label and the stored percent.
		assertEquals(b.getString(R.string.toast_continue_chapter) + " Chapter 2\n" + b.getString(R.string.toast_continue_percent) + Utils.getPercent(b), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void volumeKeysPageTheText() {
		TxtBrowser a = launch().get();
		tap(a, 1);
		View scroll = a.findViewById(R.id.scroll);
		assertTrue(press(a, KeyEvent.KEYCODE_VOLUME_DOWN));
		//默认屏幕高470px,密度1:470-25-20-50
		assertEquals(375, scroll.getScrollY());
		assertTrue(press(a, KeyEvent.KEYCODE_VOLUME_DOWN));
		// Each volume-down adds one 375px page, giving 375 and then 750; volume-up takes one page
		// away.
		assertEquals(750, scroll.getScrollY());
		assertTrue(press(a, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(375, scroll.getScrollY());
		press(a, KeyEvent.KEYCODE_VOLUME_UP);
		// Two ups from 375 would reach -375, but the scroll stops at 0.
		press(a, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(0, scroll.getScrollY());
	}
}

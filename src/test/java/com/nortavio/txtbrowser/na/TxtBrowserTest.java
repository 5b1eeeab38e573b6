package com.nortavio.txtbrowser.na;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class TxtBrowserTest {

	//读者用手指点按,Android处于触摸模式,按钮不抢焦点
	@Before
	public void touchMode() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	//像桌面启动器一样,用清单中的MAIN/LAUNCHER入口启动
	private static ActivityController<TxtBrowser> launch() {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.nortavio.txtbrowser.na");
		assertEquals(TxtBrowser.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(TxtBrowser.class, start).setup();
	}

	private static int visibility(TxtBrowser a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void launchShowsCatalogOfTheBook() {
		TxtBrowser a = launch().get();
		LinearLayout catalog = a.findViewById(R.id.catalog_layout);
		assertEquals(5, catalog.getChildCount());
		for (int i = 1; i <= 3; i++) {
			assertEquals("Chapter " + i, ((Button) catalog.getChildAt(i)).getText().toString());
		}
		assertTrue(catalog.getChildAt(4) instanceof ImageView);
		assertEquals(View.GONE, visibility(a, R.id.c_continue));
		assertEquals(View.VISIBLE, visibility(a, R.id.catalog));
		assertNotEquals(View.VISIBLE, visibility(a, R.id.scroll));
	}
}

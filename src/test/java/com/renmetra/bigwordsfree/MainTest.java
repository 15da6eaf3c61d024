package com.renmetra.bigwordsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/** Job 1: Main starts on the saved text, 'Big Words' on first run, scrolling under the banner. */
	@Test
	public void startsOnTheMarquee() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		FrameLayout frame = (FrameLayout) main.findViewById(android.R.id.content);
		ViewGroup layers = (ViewGroup) frame.getChildAt(0);
		LinearLayout container = (LinearLayout) layers.getChildAt(0);
		TextView text = (TextView) container.getChildAt(0);
		assertEquals("Big Words", text.getText().toString());
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) layers.getBackground()).getColor());
		assertEquals(1, text.getMaxLines());
		assertNotNull(container.getAnimation());
		assertTrue(layers.getChildAt(1) instanceof AdView);
	}
}

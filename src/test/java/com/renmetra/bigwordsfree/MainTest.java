package com.renmetra.bigwordsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode measures text with real fonts, so text bounds and view widths in the
 * duration checks are real sizes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static Main start() {
		// setup runs create, start, resume and makes the window visible, so the views exist and
		// are attached before any lookup.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** The frame that buildLayers sets as the content view. */
	private static ViewGroup layers(Main main) {
		return (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static TextView marquee(Main main) {
		// The text is the first child of a LinearLayout that is the frame's first child; the
		// scroll animation is set on that LinearLayout, not on the text.
		return (TextView) ((LinearLayout) layers(main).getChildAt(0)).getChildAt(0);
	}

	private static boolean onOptions(Main main) {
		// The id only exists while the options screen is shown, so null means the marquee is up.
		return main.findViewById(R.id.opt_background) != null;
	}

	/** Down and up through the window's decor view, as Android delivers a key. */
	private static void press(Main main, int keyCode) {
		main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// Runs work posted to the main looper, so any screen switch has finished before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the database holds now, as a new PrefSqlHelper reads it. */
	private static List<String> saved(Main main) {
		// A fresh helper reads the database, not the copy Main holds, so this shows what was
		// actually stored.
		PrefSqlHelper prefs = new PrefSqlHelper(main);
		prefs.getData();
		return prefs.userPrefs;
	}

	/** One pass travels the frame's width and the text's container, 80 px wider than the text. */
	private static long duration(TextView text, int perPixel) {
		Rect rect = new Rect();
		String str = text.getText().toString();
		text.getPaint().getTextBounds(str, 0, str.length(), rect);
		// Before layout the frame's width is still 0, which would shorten the expected duration.
		shadowOf(Looper.getMainLooper()).idle(); // lay the frame out
		int frameWidth = ((ViewGroup) text.getParent().getParent()).getWidth();
		// E.g. frame 480 px, text 200 px, 4 per pixel: (480 + 200 + 80) * 4 = 3040 ms.
		return (frameWidth + rect.width() + 80) * perPixel;
	}

	/** Main starts on the saved text, 'Big Words' on first run, scrolling under the banner. */
	@Test
	public void startsOnTheMarquee() {
		Main main = start();
		TextView text = marquee(main);
		assertEquals("Big Words", text.getText().toString());
		assertSame(Main.typeNormal, text.getTypeface());
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) layers(main).getBackground()).getColor());
		assertEquals(1, text.getMaxLines());
		Animation anim = ((ViewGroup) text.getParent()).getAnimation();
		// Speed position 0 gives 4 ms per pixel; position 1 gives 8, as okSavesTheOptions checks.
		assertEquals(duration(text, 4), anim.getDuration());
		assertEquals(Animation.INFINITE, anim.getRepeatCount());
		assertTrue(layers(main).getChildAt(1) instanceof AdView);
	}

	/** The menu key toggles the options, a long press opens them, at the saved values. */
	@Test
	public void menuKeyAndLongPressOpenTheOptions() {
		// Written before start so Main reads it on create; the argument order is speed, font,
		// text, background, text color.
		new PrefSqlHelper(RuntimeEnvironment.getApplication()).setPrefs(2, 3, "Hi there", 4, 5);
		Main main = start();
		press(main, KeyEvent.KEYCODE_MENU);
		assertTrue(onOptions(main));
		// These static fields hold the views of the options screen that was opened last.
		assertEquals("Hi there", Main.editTxt.getText().toString());
		assertEquals(2, Main.speedSpinner.getSelectedItemPosition());
		assertEquals(3, Main.fontSpinner.getSelectedItemPosition());
		assertEquals(4, Main.bgSpinner.getSelectedItemPosition());
		assertEquals(5, Main.textSpinner.getSelectedItemPosition());
		press(main, KeyEvent.KEYCODE_MENU);
		assertFalse(onOptions(main));
		marquee(main).performLongClick();
		assertTrue(onOptions(main));
	}

	/** 64 fonts, each drop-down row in the face it names; other positions get the normal face. */
	@Test
	public void fontListDrawsEachRowInItsFace() {
		Main main = start();
		press(main, KeyEvent.KEYCODE_MENU);
		FontAdapter fonts = Main.fontAdapter;
		assertEquals(64, Main.fontSpinner.getAdapter().getCount());
		// A null convertView makes the adapter build a new row.
		TextView row = fonts.getDropDownView(5, null, Main.fontSpinner);
		assertEquals("Burlington", row.getText().toString());
		assertSame(Main.typeBurlington, row.getTypeface());
		Set<Typeface> faces = new HashSet<>();
		for (int i = 0; i < 64; i++) {
			assertNotNull(fonts.getTypeface(i));
			faces.add(fonts.getTypeface(i));
		}
		assertEquals(64, faces.size());
		// Positions outside 0 to 63 give the normal face rather than throwing.
		assertSame(Main.typeNormal, fonts.getTypeface(64));
		assertSame(Main.typeNormal, fonts.getTypeface(-1));
	}

	/** OK saves every setting, the marquee shows them, and they are there after a restart. */
	@Test
	public void okSavesTheOptions() {
		Main main = start();
		press(main, KeyEvent.KEYCODE_MENU);
		Main.editTxt.setText("Hello");
		Main.speedSpinner.setSelection(1);
		Main.fontSpinner.setSelection(5);
		Main.bgSpinner.setSelection(2);
		Main.textSpinner.setSelection(3);
		main.findViewById(R.id.ok_btn).performClick();
		assertFalse(onOptions(main));
		TextView text = marquee(main);
		assertEquals("Hello", text.getText().toString());
		assertSame(Main.typeBurlington, text.getTypeface());
		assertEquals(Color.YELLOW, text.getCurrentTextColor());
		assertEquals(Color.RED, ((ColorDrawable) layers(main).getBackground()).getColor());
		assertEquals(duration(text, 8), ((ViewGroup) text.getParent()).getAnimation().getDuration());
		// The stored order is speed, font, text, background, text color, each as a string.
		assertEquals(Arrays.asList("1", "5", "Hello", "2", "3"), saved(main));
		// A second activity in the same test reads the same database, so this shows the saved row
		// survives a restart.
		Main again = start();
		assertEquals("Hello", marquee(again).getText().toString());
		assertSame(Main.typeBurlington, marquee(again).getTypeface());
	}

	/** Text past 80 characters is cut to 80; an empty text saves nothing. */
	@Test
	public void okCutsLongTextAndIgnoresEmptyText() {
		Main main = start();
		// 90 characters, 10 past the limit.
		String longText = "0123456789".repeat(9);
		press(main, KeyEvent.KEYCODE_MENU);
		Main.editTxt.setText(longText);
		main.findViewById(R.id.ok_btn).performClick();
		assertEquals(longText.substring(0, 80), marquee(main).getText().toString());
		press(main, KeyEvent.KEYCODE_MENU);
		Main.editTxt.setText("");
		Main.speedSpinner.setSelection(2);
		main.findViewById(R.id.ok_btn).performClick();
		assertEquals("No Changes Were Made", ShadowToast.getTextOfLatestToast());
		assertFalse(onOptions(main));
		// The empty-text OK saved nothing, not even the new speed, so the row still holds the cut
		// text with the other settings at 0.
		assertEquals(Arrays.asList("0", "0", longText.substring(0, 80), "0", "0"), saved(main));
	}

	/** Back on the options returns to the marquee unsaved; on the marquee it finishes. */
	@Test
	public void backLeavesTheOptionsWithoutSaving() {
		Main main = start();
		press(main, KeyEvent.KEYCODE_MENU);
		Main.editTxt.setText("Not saved");
		press(main, KeyEvent.KEYCODE_BACK);
		assertFalse(onOptions(main));
		assertEquals("Big Words", marquee(main).getText().toString());
		assertFalse(main.isFinishing());
		assertEquals("Big Words", saved(main).get(2));
		press(main, KeyEvent.KEYCODE_BACK);
		assertTrue(main.isFinishing());
	}

	private static void assertUpgradeOpened(Main main) {
		// This removes the recorded intent; a second call would give null.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.renmetra.bigwords"), intent.getData());
	}

	/** A font past 24 snaps back to the first and opens the upgrade; OK never stores one. */
	@Test
	public void paidFontsStayPaid() {
		Main main = start();
		press(main, KeyEvent.KEYCODE_MENU);
		// Position 30 is past 24; idle lets the posted selection listener run.
		Main.fontSpinner.setSelection(30);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, Main.fontSpinner.getSelectedItemPosition());
		assertUpgradeOpened(main);
		// Set by layout, not by a pick: OK comes before the listener could snap it back
		Main.fontSpinner.setSelection(40, false);
		main.findViewById(R.id.ok_btn).performClick();
		assertEquals("0", saved(main).get(1));
	}

	/** The upgrade button opens the store page. */
	@Test
	public void upgradeButtonOpensTheStore() {
		Main main = start();
		press(main, KeyEvent.KEYCODE_MENU);
		Button upgrade = main.findViewById(R.id.upgrade_button);
		assertEquals("Lose the Ads!", upgrade.getText().toString());
		upgrade.performClick();
		assertUpgradeOpened(main);
		// With no app for store links, a message says so and the options stay
		shadowOf(main.getApplication()).checkActivities(true);
		upgrade.performClick();
		assertEquals("No App Found to Open the Store", ShadowToast.getTextOfLatestToast());
		assertTrue(onOptions(main));
	}
}

package com.renmetra.bigwordsfree;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts on a new application with an empty database, so the first read sees the seeded
 * row.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefSqlHelperTest {

	/** A new database holds the seeded row; setPrefs and each setter rewrite and reload it. */
	@Test
	public void keepsTheSettingsRow() {
		PrefSqlHelper prefs = new PrefSqlHelper(RuntimeEnvironment.getApplication());
		prefs.getData();
		assertEquals(Arrays.asList("0", "0", "Big Words", "0", "0"), prefs.userPrefs);
		prefs.setPrefs(1, 2, "Hi", 3, 4);
		// setPrefs reloads userPrefs itself, without a separate getData.
		assertEquals(Arrays.asList("1", "2", "Hi", "3", "4"), prefs.userPrefs);
		prefs.setSpeed(2);
		prefs.setFont(24);
		prefs.setText("Yo");
		prefs.setBgColor(7);
		prefs.setTxtColor(6);
		assertEquals(Arrays.asList("2", "24", "Yo", "7", "6"), prefs.userPrefs);
		PrefSqlHelper reopened = new PrefSqlHelper(RuntimeEnvironment.getApplication());
		reopened.getData();
		assertEquals(prefs.userPrefs, reopened.userPrefs);
	}

	/** The text is stored URL-encoded, so SQL quotes and the encoding's own signs come back as typed. */
	@Test
	public void textComesBackAsTyped() {
		PrefSqlHelper prefs = new PrefSqlHelper(RuntimeEnvironment.getApplication());
		// Quote, percent, plus and spaces are the characters that SQL quoting or URL decoding
		// would change.
		String text = "It's 100% a+b = c";
		prefs.setText(text);
		assertEquals(text, prefs.userPrefs.get(2));
		// setPrefs encodes the text the same way setText does.
		prefs.setPrefs(0, 0, text + "!", 0, 0);
		assertEquals(text + "!", prefs.userPrefs.get(2));
	}
}

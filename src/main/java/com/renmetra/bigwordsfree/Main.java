/*
 * Runs a full-screen landscape marquee that scrolls one line of saved text across the screen in a
 * chosen font, speed and colours, with a banner ad layered on top, plus an options page for
 * changing those settings. onCreate loads the fonts from assets, reads saved settings through
 * PrefSqlHelper and builds the marquee. Each buildLayers call builds a fresh FrameLayout holding
 * either the options layout or a text container whose scroll animation comes from getMarqueeAnim.
 * showOptions wires the option widgets and switches to the options layer; its OK button saves and
 * rebuilds the marquee, while Back or the options-menu callback return without saving. myPage
 * records which layer is showing and decides what Back, the menu callback and a long press do.
 */
package com.renmetra.bigwordsfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Main extends Activity {

	/**
	 * Log tag shared by every Log.d call in this class.
	 */
	public static String TAG = "Big Words";
	/**
	 * Replaced on every buildLayers call, which destroys the previous banner before making a new
	 * one.
	 */
	private AdView adView;
	private AdRequest request;
	/**
	 * Holds mTextView and carries the scroll animation; getMarqueeAnim resizes it to the measured
	 * text width.
	 */
	private LinearLayout mTextContainer;
	private FrameLayout mFrameLayout;
	/**
	 * Inflated once in onCreate and reused by every options screen, so it must be detached from
	 * the old frame before it is added to a new one.
	 */
	private LinearLayout mOptionsLayout;
	private TextView mTextView;
	private Window mWindow;
	private Activity mActivity;
	private PrefSqlHelper appPrefs;
	/**
	 * Either MAIN_PAGE or OPTIONS_PAGE; set after each layer switch.
	 */
	private int myPage;
	/**
	 * Stored speed choice, read as an int from the first saved preference and reused as the speed
	 * spinner position.
	 */
	private int mySpeed;
	/**
	 * Milliseconds per pixel travelled by the marquee; a larger value means a slower scroll.
	 */
	private int actualSpeed;
	/**
	 * Stored font, text, colour choices, refreshed by each marquee build and copied into the
	 * option widgets by showOptions.
	 */
	private int myFont;
	private String myText;
	private int myTxtColor;
	private int myBgColor;
	/**
	 * Read once in onCreate and used to size the text and to work out the scroll distance.
	 */
	private int screenWidth;
	private int screenHeight;
	private Display mDisplay;

	/** banner ad id **/
	private final String MY_BANNER_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	private final int MAIN_PAGE = 0;
	private final int OPTIONS_PAGE = 1;

	// -- font types --//
	public static Typeface typeNormal;
	public static Typeface typeAirstream;
	public static Typeface typeAlger;
	public static Typeface typeAmadeus;
	public static Typeface typeAngelina;
	public static Typeface typeBallpark;
	public static Typeface typeBauhaus;
	public static Typeface typeBlackjack;
	public static Typeface typeBlackrose;
	public static Typeface typeBluehighway;
	public static Typeface typeBurlington;
	public static Typeface typeCastellar;
	public static Typeface typeChiller;
	public static Typeface typeColonna;
	public static Typeface typeComic;
	public static Typeface typeCurlz;
	public static Typeface typeDaniel;
	public static Typeface typeDecode;
	public static Typeface typeDeftone;
	public static Typeface typeDeutsch;
	public static Typeface typeDymaxion;
	public static Typeface typeEarwig;
	public static Typeface typeElephant;
	public static Typeface typeEraser;
	public static Typeface typeFreestyle;
	public static Typeface typeGalaxy;
	public static Typeface typeGroovy;
	public static Typeface typeHamburger;
	public static Typeface typeHammerhead;
	public static Typeface typeHandwrite;
	public static Typeface typeImmortal;
	public static Typeface typeJokerman;
	public static Typeface typeJuice;
	public static Typeface typeLemonchicken;
	public static Typeface typeLilly;
	public static Typeface typeLimelight;
	public static Typeface typeMarker;
	public static Typeface typeMtnxmas;
	public static Typeface typeNotethis;
	public static Typeface typeOrchidee;
	public static Typeface typeOstrich;
	public static Typeface typePacifico;
	public static Typeface typePapyrus;
	public static Typeface typeParchment;
	public static Typeface typePlexiglass;
	public static Typeface typeRadiohead;
	public static Typeface typeRadioland;
	public static Typeface typeRiesling;
	public static Typeface typeSansation;
	public static Typeface typeSeaside;
	public static Typeface typeSegoe;
	public static Typeface typeShlop;
	public static Typeface typeSixcaps;
	public static Typeface typeSmokum;
	public static Typeface typeSnickles;
	public static Typeface typeStencil;
	public static Typeface typeTahoma;
	public static Typeface typeTangerine;
	public static Typeface typeUbuntu;
	public static Typeface typeUppereast;
	public static Typeface typeVanilla;
	public static Typeface typeVerdana;
	public static Typeface typeVinerhand;
	public static Typeface typeWaker;
	public static Typeface typeWhiterabbit;
	/**
	 * Typeface picked by the most recent marquee build.
	 */
	public static Typeface currentFace;

	/** adapters for drop menu view lists---------------------------- **/
	public static FontAdapter fontAdapter;

	/**
	 * These widget references are looked up again in mOptionsLayout on every showOptions call.
	 */
	public static Button btnUpgrade;
	public static EditText editTxt;
	public static Spinner speedSpinner;
	public static Spinner fontSpinner;
	public static Spinner bgSpinner;
	public static Spinner textSpinner;

	/**
	 * Back on the options page rebuilds the marquee from the saved settings, discarding unsaved
	 * edits, and consumes the key; on the marquee page the default handling applies.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			switch (myPage) {
			case OPTIONS_PAGE:
				buildLayers(false);
				myPage = MAIN_PAGE;
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Acts as a toggle between the two pages rather than building a menu; returning false tells
	 * the framework not to show a menu.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		if (myPage != OPTIONS_PAGE) {
			showOptions();
		}
		else {
			myPage = MAIN_PAGE;
			buildLayers(false);
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept so the listener classes below can use the activity as their Context.
		mActivity = this;

		/** orientation of device **/
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Display size is taken here and not remeasured later, so text size and scroll time stay
		// based on these values.
		mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();
		mDisplay.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		Log.d(TAG, "width:" + screenWidth + " - height:" + screenHeight);

		/** myPage-screen to view 0=marquee 1=options **/
		myPage = MAIN_PAGE;

		/** set the full screen view and keep the screen on **/
		mWindow = getWindow();
		// Keep-screen-on stops the device sleeping while the marquee runs; show-wallpaper lets the
		// transparent background choice reveal the wallpaper.
		mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mWindow.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mWindow.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);

		/** Load the font types **/
		typeNormal = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
		// Loaded into static fields once per onCreate; buildLayers picks one of them by the stored
		// font number.
		typeAirstream = Typeface.createFromAsset(getAssets(), "airstream.ttf");
		typeAlger = Typeface.createFromAsset(getAssets(), "alger.ttf");
		typeAmadeus = Typeface.createFromAsset(getAssets(), "amadeus.ttf");
		typeAngelina = Typeface.createFromAsset(getAssets(), "angelina.ttf");
		typeBallpark = Typeface.createFromAsset(getAssets(), "ballpark.ttf");
		typeBauhaus = Typeface.createFromAsset(getAssets(), "bauhaus.ttf");
		typeBlackjack = Typeface.createFromAsset(getAssets(), "blackjack.ttf");
		typeBlackrose = Typeface.createFromAsset(getAssets(), "blackrose.ttf");
		typeBluehighway = Typeface.createFromAsset(getAssets(), "bluehigh.ttf");
		typeBurlington = Typeface
				.createFromAsset(getAssets(), "burlington.ttf");
		typeCastellar = Typeface.createFromAsset(getAssets(), "castellar.ttf");
		typeChiller = Typeface.createFromAsset(getAssets(), "chiller.ttf");
		typeColonna = Typeface.createFromAsset(getAssets(), "colonna.ttf");
		typeComic = Typeface.createFromAsset(getAssets(), "comic.ttf");
		typeCurlz = Typeface.createFromAsset(getAssets(), "curlz.ttf");
		typeDaniel = Typeface.createFromAsset(getAssets(), "daniel.ttf");
		typeDecode = Typeface.createFromAsset(getAssets(), "decode.ttf");
		typeDeftone = Typeface.createFromAsset(getAssets(), "deftone.ttf");
		typeDeutsch = Typeface.createFromAsset(getAssets(), "deutsch.ttf");
		typeDymaxion = Typeface.createFromAsset(getAssets(), "dymaxion.ttf");
		typeEarwig = Typeface.createFromAsset(getAssets(), "earwig.ttf");
		typeElephant = Typeface.createFromAsset(getAssets(), "elephant.ttf");
		typeEraser = Typeface.createFromAsset(getAssets(), "eraser.ttf");
		typeFreestyle = Typeface.createFromAsset(getAssets(), "freestyle.ttf");
		typeGalaxy = Typeface.createFromAsset(getAssets(), "galaxy.ttf");
		typeGroovy = Typeface.createFromAsset(getAssets(), "groovy.ttf");
		typeHamburger = Typeface.createFromAsset(getAssets(), "hamburger.ttf");
		typeHammerhead = Typeface.createFromAsset(getAssets(), "hammerhd.ttf");
		typeHandwrite = Typeface.createFromAsset(getAssets(), "handwrite.ttf");
		typeImmortal = Typeface.createFromAsset(getAssets(), "immortal.ttf");
		typeJokerman = Typeface.createFromAsset(getAssets(), "jokerman.ttf");
		typeJuice = Typeface.createFromAsset(getAssets(), "juice.ttf");
		typeLemonchicken = Typeface.createFromAsset(getAssets(), "lemonchi.ttf");
		typeLilly = Typeface.createFromAsset(getAssets(), "lilly.ttf");
		typeLimelight = Typeface.createFromAsset(getAssets(), "limelight.ttf");
		typeMtnxmas = Typeface.createFromAsset(getAssets(), "mntxmas.ttf");
		typeNotethis = Typeface.createFromAsset(getAssets(), "notethis.ttf");
		typeOrchidee = Typeface.createFromAsset(getAssets(), "orchidee.ttf");
		typeOstrich = Typeface.createFromAsset(getAssets(), "ostrich.ttf");
		typePacifico = Typeface.createFromAsset(getAssets(), "pacifico.ttf");
		typePapyrus = Typeface.createFromAsset(getAssets(), "papyrus.ttf");
		typeParchment = Typeface.createFromAsset(getAssets(), "parchment.ttf");
		typePlexiglass = Typeface
				.createFromAsset(getAssets(), "plexifont.ttf");
		typeMarker = Typeface.createFromAsset(getAssets(), "pmarker.ttf");
		typeRadiohead = Typeface.createFromAsset(getAssets(), "radiohead.ttf");
		typeRadioland = Typeface.createFromAsset(getAssets(), "radioland.ttf");
		typeRiesling = Typeface.createFromAsset(getAssets(), "riesling.ttf");
		typeSansation = Typeface.createFromAsset(getAssets(), "sansation.ttf");
		typeSeaside = Typeface.createFromAsset(getAssets(), "seaside.ttf");
		typeSegoe = Typeface.createFromAsset(getAssets(), "segoesc.ttf");
		typeShlop = Typeface.createFromAsset(getAssets(), "shlop.ttf");
		typeSixcaps = Typeface.createFromAsset(getAssets(), "sixcaps.ttf");
		typeSmokum = Typeface.createFromAsset(getAssets(), "smokum.ttf");
		typeSnickles = Typeface.createFromAsset(getAssets(), "snickles.ttf");
		typeStencil = Typeface.createFromAsset(getAssets(), "stencil.ttf");
		typeTangerine = Typeface.createFromAsset(getAssets(), "tangerine.ttf");
		typeUbuntu = Typeface.createFromAsset(getAssets(), "ubuntu.ttf");
		typeUppereast = Typeface.createFromAsset(getAssets(), "uppereast.ttf");
		typeVanilla = Typeface.createFromAsset(getAssets(), "vanilla.ttf");
		typeVerdana = Typeface.createFromAsset(getAssets(), "verdanaz.ttf");
		typeVinerhand = Typeface.createFromAsset(getAssets(), "vinerhand.ttf");
		typeWaker = Typeface.createFromAsset(getAssets(), "waker.ttf");
		typeWhiterabbit = Typeface.createFromAsset(getAssets(), "whitrabt.ttf");

		/** save/read user settings/prefs **/
		appPrefs = new PrefSqlHelper(this);

		/* read saved settings */
		appPrefs.getData();

		// -- Get our options view --//
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent so it can later be placed into whichever FrameLayout
		// buildLayers creates.
		mOptionsLayout = (LinearLayout) inflater.inflate(
				R.layout.options, null);
		mOptionsLayout.setBackgroundColor(Color.BLACK);
		// Returns false, so long presses on the options page are not consumed.
		mOptionsLayout.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				return false;
			}
		});

		// --instantiate new FrameLayout -----//
		mFrameLayout = new FrameLayout(this);

		/** layer text over layers ads and options **/
		buildLayers(false);

		Log.d(TAG, "Start scroll");
	}

	/*
	 * build the marquee or options layer, with the ad banner on top
	 */
	private void buildLayers(boolean isOptions) {

		// -- remove all layers ------------//
		mFrameLayout.removeAllViews();

		// -- instantiate new FrameLayout -----//
		mFrameLayout = new FrameLayout(this);
		// The previous frame was emptied just before this one was made, which frees the reused
		// options layout to be added to this new parent.
		mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// -- add ads layer, releasing the one it replaces ---//
		if (adView != null) {
			// Releases the old banner before it is replaced.
			adView.destroy();
		}
		adView = new AdView(mActivity, AdSize.BANNER, MY_BANNER_UNIT_ID);
		request = new AdRequest();
		adView.loadAd(request);
		mTextContainer = new LinearLayout(this);

		// true shows the options layout; false rebuilds the marquee from the saved preferences.
		if (isOptions) {
			/** display options view **/
			mFrameLayout.addView(mOptionsLayout);

		}
		else {

			// clean up old animation
			mTextContainer.removeAllViews();

			/** instantiate mTextContainer **/
			mTextContainer = new LinearLayout(this);
			// The width is overwritten in getMarqueeAnim once the text has been measured.
			mTextContainer.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			mTextContainer.setAnimationCacheEnabled(true);

			/** instantiate mTextView **/
			mTextView = new TextView(this);
			mTextView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			mTextView.setSingleLine(); // force single line
			mTextView.setGravity(Gravity.CENTER); // center text
			// setTextSize takes scaled pixels, so half the screen height is used as the size; for
			// example, a 480 px high screen gives a size of 240.
			mTextView.setTextSize(screenHeight / 2); /*
													 * scale the text to the
													 * screen height
													 */

			mTextView.setOnLongClickListener(new View.OnLongClickListener() {
				// A long press on the scrolling text opens the options unless they are already
				// showing; returning false leaves the press unconsumed.
				public boolean onLongClick(View v) {
					if (myPage != OPTIONS_PAGE)
						showOptions();
					return false;
				}
			});

			// apply user speed settings
			mySpeed = Integer.parseInt(appPrefs.userPrefs.get(0));
			Log.d(TAG, "speed pref: " + mySpeed);
			// Maps the stored speed to milliseconds per pixel, for example a stored 1 gives 8,
			// twice as slow as the default 4, and a stored 2 gives 2; any other value means
			// normal.
			switch (mySpeed) {
			case 1:
				// slower than normal 4
				actualSpeed = 8;
				break;
			case 2:
				// faster than normal 4
				actualSpeed = 2;
				break;
			default:
				actualSpeed = 4;
				break;
			}

			// apply user font settings
			myFont = Integer.parseInt(appPrefs.userPrefs.get(1));
			// Stored font numbers 1 to 24 match free font spinner positions, for example 3 selects
			// Ballpark; 0 or any other value falls back to the default face.
			switch (myFont) {
			case 1:
				currentFace = typeAlger;
				break;
			case 2:
				currentFace = typeAmadeus;
				break;
			case 3:
				currentFace = typeBallpark;
				break;
			case 4:
				currentFace = typeBluehighway;
				break;
			case 5:
				currentFace = typeBurlington;
				break;
			case 6:
				currentFace = typeCastellar;
				break;
			case 7:
				currentFace = typeChiller;
				break;
			case 8:
				currentFace = typeColonna;
				break;
			case 9:
				currentFace = typeComic;
				break;
			case 10:
				currentFace = typeDecode;
				break;
			case 11:
				currentFace = typeFreestyle;
				break;
			case 12:
				currentFace = typeGalaxy;
				break;
			case 13:
				currentFace = typeGroovy;
				break;
			case 14:
				currentFace = typeHandwrite;
				break;
			case 15:
				currentFace = typeImmortal;
				break;
			case 16:
				currentFace = typeJokerman;
				break;
			case 17:
				currentFace = typeJuice;
				break;
			case 18:
				currentFace = typeOstrich;
				break;
			case 19:
				currentFace = typePapyrus;
				break;
			case 20:
				currentFace = typeParchment;
				break;
			case 21:
				currentFace = typeSegoe;
				break;
			case 22:
				currentFace = typeVerdana;
				break;
			case 23:
				currentFace = typeVinerhand;
				break;
			case 24:
				currentFace = typeWaker;
				break;
			default:
				currentFace = typeNormal;
			}
			// Typeface and text must be set before getMarqueeAnim runs, because it measures the
			// text with this view's paint.
			mTextView.setTypeface(currentFace);

			// get user text to display
			myText = appPrefs.userPrefs.get(2);
			mTextView.setText(myText);
			Log.d(TAG, "Set TextView '" + myText + "'");

			// get user background color
			myBgColor = Integer.parseInt(appPrefs.userPrefs.get(3));
			// Background colour goes on the whole frame; 7 is transparent, letting the wallpaper
			// show through, and 0 or any other value gives black.
			switch (myBgColor) {
			case 1:
				mFrameLayout.setBackgroundColor(Color.GREEN);

				break;
			case 2:
				mFrameLayout.setBackgroundColor(Color.RED);
				break;
			case 3:
				mFrameLayout.setBackgroundColor(Color.YELLOW);
				break;
			case 4:
				mFrameLayout.setBackgroundColor(Color.BLUE);
				break;
			case 5:
				mFrameLayout.setBackgroundColor(Color.MAGENTA);
				break;
			case 6:
				mFrameLayout.setBackgroundColor(Color.WHITE);
				break;
			case 7:
				mFrameLayout.setBackgroundColor(Color.TRANSPARENT);
				break;
			default:
				mFrameLayout.setBackgroundColor(Color.BLACK);
			}

			// get user text color
			myTxtColor = Integer.parseInt(appPrefs.userPrefs.get(4));
			// Text colour choices; 6 is black and 0 or any other value gives white.
			switch (myTxtColor) {
			case 1:
				mTextView.setTextColor(Color.GREEN);
				break;
			case 2:
				mTextView.setTextColor(Color.RED);
				break;
			case 3:
				mTextView.setTextColor(Color.YELLOW);
				break;
			case 4:
				mTextView.setTextColor(Color.BLUE);
				break;
			case 5:
				mTextView.setTextColor(Color.MAGENTA);
				break;
			case 6:
				mTextView.setTextColor(Color.BLACK);
				break;
			default:
				mTextView.setTextColor(Color.WHITE);
			}
			// The text view must be inside the container before the animation is attached, since
			// the animation moves the container.
			mTextContainer.addView(mTextView);

			// cleanup animation
			mTextContainer.setAnimation(null);
			// Replaces any earlier animation and starts the new one at once.
			mTextContainer.setAnimation(getMarqueeAnim(mTextView));
			mTextContainer.getAnimation().start();

			/** display mTextView **/
			mFrameLayout.addView(mTextContainer);
		}
		/** show ad-banner **/
		mFrameLayout.addView(adView);

		/** set the finished view **/
		this.setContentView(mFrameLayout);
	}

	/**
	 * show options page
	 */
	private void showOptions() {

		// stop the marquee animation
		mTextContainer.setAnimation(null);

		// set button click code
		btnUpgrade = mOptionsLayout.findViewById(R.id.upgrade_button);
		// The button is relabelled each time the options open.
		btnUpgrade.setText("Lose the Ads!");
		btnUpgrade.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				loadPaidLink();
			}
		});

		// Pre-filled below with the current text; the OK button reads it back.
		editTxt = mOptionsLayout.findViewById(R.id.text_edit_words);

		// -- spinners ----//
		speedSpinner = mOptionsLayout.findViewById(R.id.speed_picker);

		/** add adapter to list **/
		fontAdapter = new FontAdapter(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getTextArray(R.array.font_options));
		// Gets a new FontAdapter built from the font_options array on every options visit.
		fontSpinner = mOptionsLayout.findViewById(R.id.font_picker);
		fontSpinner.setAdapter(fontAdapter);
		fontSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {

						// Positions above 24 are paid fonts: the spinner snaps back to the default
						// and the store link opens.
						if (position > 24) {
							// don't allow selection of paid fonts
							fontSpinner.setSelection(0);
							loadPaidLink();
						}
					}

					public void onNothingSelected(
							AdapterView<?> parent) {
					}
				});

		bgSpinner = mOptionsLayout
				.findViewById(R.id.bg_color_picker);
		textSpinner = mOptionsLayout
				.findViewById(R.id.txt_color_picker);

		// set spinner data
		editTxt.setText(myText);
		// Stored numbers double as spinner positions, so the widgets show the current settings,
		// for example mySpeed 2 selects the third speed entry.
		speedSpinner.setSelection(mySpeed);
		fontSpinner.setSelection(myFont);
		bgSpinner.setSelection(myBgColor);
		textSpinner.setSelection(myTxtColor);

		// -- ok button ----//
		Button okButton = mOptionsLayout.findViewById(R.id.ok_btn);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				/** check if paid font selected and remove it **/
				int newFnt = fontSpinner.getSelectedItemPosition();
				// A paid font that slipped through is saved as the default font 0.
				if (newFnt > 24) {
					/** set to default font **/
					newFnt = 0;
				}

				/** check text and length **/
				String newTxt = editTxt.getText().toString();
				// The length is taken before trimming, so a 95 character entry is cut to 80
				// characters but still counts as non-empty and is saved.
				int newLength = newTxt.length();
				if (newLength > 80)
					/** trim to only first 80 characters **/
					newTxt = newTxt.substring(0, 80);

				/** save the changes for future use **/
				if (newLength > 0) {

					/** save options **/
					appPrefs.setPrefs(
							speedSpinner
									.getSelectedItemPosition(),
							newFnt, newTxt, bgSpinner
									.getSelectedItemPosition(),
							textSpinner
									.getSelectedItemPosition());

					/** apply the changes **/
					buildLayers(false);

				}
				else {
					/** return but don't make any changes **/

					Toast.makeText(mActivity, "No Changes Were Made",
							Toast.LENGTH_SHORT).show();
				}

				/** display the scroller **/
				buildLayers(false);
				// The page flag is reset only after the marquee has been rebuilt.
				myPage = MAIN_PAGE;
			}
		});

		/** display the options **/
		buildLayers(true);
		// Set after the layer switch so Back and the menu callback now return to the marquee.
		myPage = OPTIONS_PAGE;
	}

	/*
	 * setup marquee animation ---------------------------------------------
	 */

	public Animation getMarqueeAnim(TextView tv) {
		/* Set animation timing according to text length */
		TextPaint tp = tv.getPaint();
		Rect rect = new Rect();
		String strTxt = tv.getText().toString();
		// Measures the rendered text in pixels so that both the container width and the scroll
		// time follow the distance travelled. A longer message scrolls for longer but at the same
		// on-screen speed.
		tp.getTextBounds(strTxt, 0, strTxt.length(), rect);
		// Adds 80 px to the measured text width for the container; for example text measured at
		// 1000 px gives a 1080 px container.
		int containerWidth = rect.width() + 80;
		mTextContainer.setLayoutParams(new ViewGroup.LayoutParams(containerWidth,
				ViewGroup.LayoutParams.FILL_PARENT));
		// actualSpeed is milliseconds per pixel travelled: from the screen's right edge until the
		// container has left on the left, the screen width plus the container width. For example,
		// text 1000 px wide on a screen 800 px wide at the normal speed of 4 gives a 7520 ms pass,
		// at the slow speed of 8 a 15040 ms pass, and at the fast speed of 2 a 3760 ms pass.
		long duration = (screenWidth + containerWidth) * actualSpeed;
		/* Animation */
		Animation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1f,
				TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);
		// Restarting forever with a linear interpolator keeps the text moving at a steady pace and
		// starts each pass again from the right edge.
		anim.setDuration(duration);
		anim.setRepeatMode(TranslateAnimation.RESTART);
		anim.setRepeatCount(TranslateAnimation.INFINITE);
		anim.setInterpolator(new LinearInterpolator());
		Log.d(TAG, "set animation for " + duration + "milis");

		return anim;

	}

	/*
	 * method for upgrading to the paid version
	 */
	public void loadPaidLink() {
		// Opens the store listing through a market URI. With no app that handles that scheme,
		// a message says so.
		Intent i = new Intent();
		// Passes the activity context kept in mActivity.
		i.setAction(Intent.ACTION_VIEW);
		i.setData(Uri
				.parse("market://details?id=com.renmetra.bigwords"));
		try {
			mActivity.startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mActivity, "No App Found to Open the Store",
					Toast.LENGTH_SHORT).show();
		}
	}

}

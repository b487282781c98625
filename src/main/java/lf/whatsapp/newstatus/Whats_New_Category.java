/*
 * Shows one text status at a time from the SQLite file newwhatsap.db, and lets the user step
 * through it, copy it, share it and bookmark it. The intent extra cat picks the source: "all"
 * reads gujstatus, while "fav" reads the bookmark table gujstatusfav and turns the star button
 * into a delete. The position is the ID string in i_id plus the text shown in desc. Each step
 * first reloads maxid and minimumid for the active table, then moves with an ID query that stops
 * at those bounds. Most helpers open their own handle into the shared database field and close it
 * before returning. While the screen is resumed, a pair of Handler runnables reloads an
 * interstitial ad on an alternating timer.
 */
package lf.whatsapp.newstatus;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * The activity is its own AdListener, so onReceiveAd can show the interstitial once it has loaded.
 */
public class Whats_New_Category extends Activity implements AdListener {
	/**
	 * Every query and update in this class goes to this one private database file, opened again
	 * for each call with MODE_PRIVATE.
	 */
	private static String DBNAME = "newwhatsap.db";
	Button next, first, last, previus;
	TextView txt1, txt2, txt3, txt4, txt5, removefav;
	LinearLayout lnshare, lnforward, lncopy, lnfavourite, lnwhatsapp;
	TextView id, desc;
	/**
	 * The lowest and highest IDs of the active table, kept as text as getString returns them.
	 * Boundary checks compare them with i_id by string equality, so they must be reloaded from the
	 * table in use before each navigation call.
	 */
	String minimumid, maxid;
	/**
	 * Set by the star handler in all mode: 1 when the shown text already has a row in
	 * gujstatusfav, 0 when it has none. It decides between delete and insert.
	 */
	int favouriteFound = 0;
	/**
	 * Set by checktofavouriteexistdata: 1 when the shown text is bookmarked, 0 when it is not. It
	 * selects the filled or empty star image.
	 */
	int starFilled = 0;
	int spareCounter;
	/**
	 * "all" or "fav", read from the intent. Every handler branches on it to choose gujstatus or
	 * gujstatusfav.
	 */
	String cat;
	int Flaggg = 0;
	private InterstitialAd interstitial_ads;
	Handler firstAdHandler, secondAdHandler;
	Runnable firstAdRunnable, secondAdRunnable;
	/**
	 * This is static, so the last favourite count outlives this activity. Only
	 * countfavouritetabledata sets it.
	 */
	static int count;

	SQLiteDatabase backupDatabase = null;
	ImageView favour;
	Button back;
	/**
	 * ID of the row whose NAME is shown in desc, kept as text. initializedata or
	 * initializedatafavourite overwrite this start value when their table has a row, and every
	 * next or previous query builds on it.
	 */
	String i_id = "5";
	/**
	 * Each helper reassigns this shared handle, so a helper called while another handle sits here
	 * replaces that handle.
	 */
	SQLiteDatabase database = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whatsapp_category);
		// Runs after the first delay: it reloads an ad, then hands the timer over to
		// secondAdRunnable.
		firstAdRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					adv_disp();
					firstAdHandler.postDelayed(firstAdRunnable, 0);
					firstAdHandler.removeCallbacks(firstAdRunnable);

					// The two runnables arm each other. This one schedules the second after 220 s,
					// and the second schedules this one after 230 s. After the first 230 s wait
					// set in onResume, an ad reload therefore follows every 220 s and 230 s in
					// turn.
					secondAdHandler = new Handler();
					secondAdHandler.postDelayed(secondAdRunnable, 220000);
				} catch (Exception e) {

				}
			}
		};
		secondAdRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					adv_disp();
					secondAdHandler.postDelayed(secondAdRunnable, 0);
					secondAdHandler.removeCallbacks(secondAdRunnable);

					firstAdHandler = new Handler();
					firstAdHandler.postDelayed(firstAdRunnable, 230000);

				} catch (Exception e) {
				}
			}
		};
		// Loads an interstitial as soon as the screen is created; onReceiveAd shows it when it
		// arrives.
		interstitial_ads = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest();
		interstitial_ads.loadAd(adRequest);
		interstitial_ads.setAdListener(this);
		cat = getIntent().getStringExtra("cat");
		System.out.println("cat==" + cat);

		id = (TextView) findViewById(R.id.tv_id);
		favour = (ImageView) findViewById(R.id.images_fav);
		removefav = (TextView) findViewById(R.id.data_remove);
		txt1 = (TextView) findViewById(R.id.catt1);
		txt2 = (TextView) findViewById(R.id.catt2);
		txt3 = (TextView) findViewById(R.id.catt3);
		txt4 = (TextView) findViewById(R.id.catt5);

		desc = (TextView) findViewById(R.id.tv_desc);
		lnshare = (LinearLayout) findViewById(R.id.ln_share);
		lnforward = (LinearLayout) findViewById(R.id.ln_forward);
		lncopy = (LinearLayout) findViewById(R.id.ln_copy);
		lnfavourite = (LinearLayout) findViewById(R.id.ln_favourite);
		lnwhatsapp = (LinearLayout) findViewById(R.id.ln_whatsapp);
		next = (Button) findViewById(R.id.next_btn);
		first = (Button) findViewById(R.id.first_btn);
		last = (Button) findViewById(R.id.last_btn);
		previus = (Button) findViewById(R.id.previus_btn);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/CHAPARRALPRO-ITALIC.OTF");
		next.setTypeface(tf);
		first.setTypeface(tf);
		last.setTypeface(tf);
		previus.setTypeface(tf);
		removefav.setTypeface(tf);
		txt1.setTypeface(tf);
		txt2.setTypeface(tf);
		txt3.setTypeface(tf);
		txt4.setTypeface(tf);

		Typeface tfgindi = Typeface.createFromAsset(getAssets(),
				"fonts/SHRUTI.TTF");
		desc.setTypeface(tfgindi);
		// desc must be filled before checktofavouriteexistdata runs, because the star is matched
		// on the displayed text. maxid and minimumid are then loaded for the first boundary
		// checks.
		if (cat.equals("all")) {
			initializedata();
			checktofavouriteexistdata();
			findmaxid();
			findminid();

		} else {

			// Every row in this mode is a bookmark, so the star starts filled and its label reads
			// Delete.
			favour.setImageResource(R.drawable.whats_s_fav_fill);
			removefav.setText("Delete");
			findmaxidfavourite();
			findminidfavourite();
			countfavouritetabledata();
			// An empty favourites table shows a toast and closes the screen at once, because there
			// is no row to display.
			if (count == 0) {
				Toast.makeText(getApplicationContext(),
						"Favourite Table is Empty!", Toast.LENGTH_LONG).show();
				finish();
			} else if (count > 0) {
				initializedatafavourite();
			}

		}

		// forward
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Bounds are read again before each step so that bookmarks added or removed since
				// the last step are counted. In all mode the star is checked again afterwards,
				// because the text has changed.
				if (cat.equals("all")) {
					findmaxid();
					findminid();
					nextbutton();
					checktofavouriteexistdata();
				} else {
					findmaxidfavourite();
					findminidfavourite();
					nextbuttonfavourite();
				}

			}
		});

		// back
		previus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cat.equals("all")) {
					findmaxid();
					findminid();
					previousbutton();
					checktofavouriteexistdata();
				} else {
					findmaxidfavourite();
					findminidfavourite();
					previousbuttonfavourite();
				}

			}
		});

		last.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cat.equals("all")) {
					findmaxid();
					findminid();
					lastbutton();
					checktofavouriteexistdata();
				} else {
					findmaxidfavourite();
					findminidfavourite();
					lastbuttonfavourite();
				}

			}
		});

		// back
		first.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cat.equals("all")) {
					findmaxid();
					findminid();
					firstbutton();
					checktofavouriteexistdata();
				} else {
					findmaxidfavourite();
					findminidfavourite();
					firstbuttonfavourite();
				}

			}
		});

		lncopy.setOnClickListener(new View.OnClickListener() {

			@Override
			@SuppressWarnings("deprecation")
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {
				// Before Honeycomb only the text-based android.text.ClipboardManager exists. Later
				// versions use android.content.ClipboardManager with a plain-text ClipData.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText(desc.getText().toString());
					Toast.makeText(getApplicationContext(),
							"Copied to clipboard", Toast.LENGTH_SHORT).show();

				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					ClipData clip = ClipData
							.newPlainText("text to clip", desc.getText()
									.toString());
					Toast.makeText(getApplicationContext(),
							"Copied to clipboard", Toast.LENGTH_SHORT).show();
					clipboard.setPrimaryClip(clip);
				}

			}
		});

		// share to other app.

		lnshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the status text to any app that accepts plain text, through the system
				// chooser.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, desc.getText()
						.toString());
				startActivity(Intent.createChooser(shareIntent, "Share with"));
			}
		});

		lnforward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with the mms-sms type and an sms_body extra opens a messaging app
				// with the text already filled in.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", desc.getText().toString());
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
			}
		});

		lnwhatsapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");

				String text = desc.getText().toString();
				// setPackage limits the intent to that one package, so the chooser offers only
				// that app's matching activities.
				waIntent.setPackage("com.whatsapp");
				if (waIntent != null) {
					waIntent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(waIntent, "Share with"));
				} else {
					Toast.makeText(Whats_New_Category.this,
							"WhatsApp not Installed", Toast.LENGTH_SHORT)
							.show();
				}

			}

		});
		lnfavourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("click fav");
				// The handle is opened here and closed in the finally of whichever branch runs.
				database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
				if (cat.equals("all")) {
					System.out.println("inner all");
					try {
						// Creates the bookmark table if it is missing, so the first bookmark works
						// on a fresh database file.
						database.execSQL("CREATE TABLE IF NOT EXISTS gujstatusfav(ID INTEGER PRIMARY KEY, NAME VARCHAR, FAV VARCHAR); ");
						// Bookmarks are matched by their NAME text, not by the gujstatus ID, so
						// the same text found under two IDs shares one bookmark state.
						Cursor c = database
								.rawQuery(
										"SELECT * FROM gujstatusfav WHERE NAME = ?",
										new String[] { desc.getText().toString() });
						if (c != null) {
							if (c.moveToFirst()) {
								do {
									favouriteFound = 1;

									System.out.println("Data 6e = " + favouriteFound);

								} while (c.moveToNext());
							} else {
								favouriteFound = 0;
								System.out.println("Data Nathi :" + favouriteFound);

							}
							c.close();
						}
						if (favouriteFound == 1) {
							// A DELETE by NAME removes every row holding that text, so a duplicate
							// bookmark is removed along with it.
							database.execSQL("DELETE FROM gujstatusfav WHERE NAME = ?",
									new Object[] { desc.getText().toString() });
							favour.setImageResource(R.drawable.whats_s_fav);
							Toast.makeText(getApplicationContext(),
									"This Status Delete !", Toast.LENGTH_LONG)
									.show();
						} else if (favouriteFound == 0) {
							// Only NAME is inserted. Because ID is INTEGER PRIMARY KEY, SQLite
							// normally assigns one above the largest existing ID, so favourites
							// mode lists bookmarks in the order they were added.
							database.execSQL("INSERT INTO gujstatusfav(NAME)  VALUES (?);",
									new Object[] { desc.getText().toString() });
							favour.setImageResource(R.drawable.whats_s_fav_fill);
							Toast.makeText(getApplicationContext(),
									"Successfully Added To Favourite List !",
									Toast.LENGTH_LONG).show();

						}

					} catch (Exception ex) {
					} finally {
						database.close();
					}

				} else if (cat.equals("fav")) {
					System.out.println("inner fav");
					try {
						database.execSQL("CREATE TABLE IF NOT EXISTS gujstatusfav(ID INTEGER PRIMARY KEY, NAME VARCHAR, FAV VARCHAR); ");
						// In favourites mode this button only deletes. Afterwards it closes the
						// screen when nothing is left, or moves to the next higher favourite, or
						// else to the highest.
						database.execSQL("DELETE FROM gujstatusfav WHERE NAME = ?",
								new Object[] { desc.getText().toString() });
						// countfavouritetabledata puts its own handle in database.
						database.close();
						countfavouritetabledata();
						System.out.println("Count:" + count);
						if (count == 0) {
							Toast.makeText(getApplicationContext(),
									"Favourite Table is Empty!",
									Toast.LENGTH_LONG).show();
							finish();
						} else if (count > 0) {
							findmaxidfavourite();
							findminidfavourite();
							// i_id still holds the deleted row's ID. With favourites 3, 7 and 9,
							// deleting 7 makes nextbuttonfavourite move to 9. Deleting 9 finds no
							// higher ID, so i_id stays "9" and lastbuttonfavourite moves to 7.
							String removedId = i_id;
							nextbuttonfavourite();
							if (i_id.equals(removedId)) {
								lastbuttonfavourite();
							}
						}

					} catch (Exception e) {

					} finally {
						database.close();
					}

				}
			}

		});

	}

	// max record selct
	public void findmaxid() {
		// Stores MAX(ID) of gujstatus as text in maxid, reading the single aggregate row by its
		// column label "MAX(ID)". An exception is printed and leaves maxid as it was.
		database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		try {
			Cursor c12 = database.rawQuery("SELECT MAX(ID) FROM gujstatus",
					null);
			if (c12 != null) {
				if (c12.moveToFirst()) {
					do {
						maxid = c12.getString(c12.getColumnIndex("MAX(ID)"));

					} while (c12.moveToNext());
				}
				c12.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			database.close();
		}
	}

	public void findminid() {
		// Same as findmaxid, but stores MIN(ID) in minimumid.
		database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		try {
			Cursor c12 = database.rawQuery("SELECT MIN(ID) FROM gujstatus",
					null);
			if (c12 != null) {
				if (c12.moveToFirst()) {
					do {
						minimumid = c12.getString(c12.getColumnIndex("MIN(ID)"));

					} while (c12.moveToNext());
				}
				c12.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			database.close();
		}

	}

	public void previousbutton() {

		// At the lowest ID it only shows a toast. Otherwise it loads the row with the largest ID
		// below i_id, which skips gaps: with IDs 1, 4 and 9 and i_id "9", it moves to 4.
		if (minimumid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "First Record Come",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database
						.rawQuery(
								"SELECT * FROM gujstatus WHERE ID <'" + i_id
										+ "' ORDER BY ID DESC LIMIT 1 ", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {

							String id = c12.getString(c12
									.getColumnIndex("ID"));
							String qname = c12.getString(c12
									.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	/**
	 * Checks whether the text now in desc has a row in gujstatusfav and sets the star image to
	 * match. It creates the table first, so the lookup also works before anything has been
	 * bookmarked.
	 */
	public void checktofavouriteexistdata() {
		database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		try {
			database.execSQL("CREATE TABLE IF NOT EXISTS gujstatusfav(ID INTEGER PRIMARY KEY, NAME VARCHAR, FAV VARCHAR); ");
			Cursor c = database.rawQuery("SELECT * FROM gujstatusfav WHERE NAME = ?", new String[] { desc.getText().toString() });
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						starFilled = 1;

					} while (c.moveToNext());
				} else {
					starFilled = 0;

				}
				c.close();
			}
			if (starFilled == 1) {
				favour.setImageResource(R.drawable.whats_s_fav_fill);
			} else {
				favour.setImageResource(R.drawable.whats_s_fav);
			}
			database.close();
		} catch (Exception ex) {

		}
	}

	public void nextbutton() {

		// At the highest ID it only shows a toast. Otherwise it loads the row with the smallest ID
		// above i_id; with IDs 1, 4 and 9 and i_id "1", it moves to 4.
		if (maxid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "Last Record Come",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database
						.rawQuery(
								"SELECT * FROM gujstatus WHERE ID >'" + i_id
										+ "' ORDER BY ID ASC LIMIT 1 ", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {

							String id = c12.getString(c12
									.getColumnIndex("ID"));
							String qname = c12.getString(c12
									.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	public void firstbutton() {

		// Jumps to the lowest ID unless the screen is already there. The query does not use i_id.
		if (minimumid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "First Record Come",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database.rawQuery("SELECT * FROM gujstatus ORDER BY ID LIMIT 1", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {

							String id = c12.getString(c12
									.getColumnIndex("ID"));
							String qname = c12.getString(c12
									.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	public void lastbutton() {

		// Jumps to the highest ID unless the screen is already there. The query does not use i_id.
		if (maxid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "Last Record Come",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database.rawQuery("SELECT * FROM gujstatus ORDER BY ID DESC LIMIT 1", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {

							String id = c12.getString(c12
									.getColumnIndex("ID"));
							String qname = c12.getString(c12
									.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	/**
	 * Shows the lowest-ID row of gujstatus and points i_id at it. When the table is empty, the
	 * cursor has no row, so i_id and desc keep their previous values.
	 */
	public void initializedata() {
		try {
			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			Cursor c = database.rawQuery("SELECT * FROM gujstatus ORDER BY ID ASC LIMIT 1", null);
			if (c != null) {
				if (c.moveToFirst()) {

					do {

						String id = c.getString(c.getColumnIndex("ID"));
						String qname = c.getString(c.getColumnIndex("NAME"));
						i_id = id;
						desc.setText(qname);

					} while (c.moveToNext());
				}
				c.getCount();
				c.close();

			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			database.close();
		}
	}

	// *******************************favourite onditon*******************************************************

	public void findmaxidfavourite() {
		// Same as findmaxid, but on gujstatusfav. It writes the same maxid field, so whichever
		// variant ran last sets the bound.
		database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		try {
			Cursor c12 = database.rawQuery("SELECT MAX(ID) FROM gujstatusfav",
					null);
			if (c12 != null) {
				if (c12.moveToFirst()) {
					do {
						maxid = c12.getString(c12.getColumnIndex("MAX(ID)"));

					} while (c12.moveToNext());
				}
				c12.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			database.close();
		}
	}

	public void findminidfavourite() {
		// Same as findminid, but on gujstatusfav, and it shares minimumid in the same way.
		database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		try {
			Cursor c12 = database.rawQuery("SELECT MIN(ID) FROM gujstatusfav ",	null);
			if (c12 != null) {
				if (c12.moveToFirst()) {
					do {
						minimumid = c12.getString(c12.getColumnIndex("MIN(ID)"));
					} while (c12.moveToNext());
				}
				c12.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			database.close();
		}

	}

	/**
	 * Same as previousbutton, but on gujstatusfav.
	 */
	public void previousbuttonfavourite() {
		if (minimumid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "Last Record",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				// ID in gujstatusfav has INTEGER affinity, so SQLite turns the quoted i_id into a
				// number and compares numerically: "10" counts as above "9".
				Cursor c12 = database
						.rawQuery(
								"SELECT * FROM gujstatusfav WHERE ID <'"	+ i_id + "' ORDER BY ID DESC LIMIT 1 ",	null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {
							String id = c12.getString(c12.getColumnIndex("ID"));
							String qname = c12.getString(c12.getColumnIndex("NAME"));
							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	public void nextbuttonfavourite() {

		// After a delete in favourites mode, i_id names the removed row. That ID is gone, so it
		// cannot equal maxid, and the query finds the next higher remaining ID if there is one.
		if (maxid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "First Record",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database.rawQuery(	"SELECT * FROM gujstatusfav WHERE ID >'" + i_id + "' ORDER BY ID ASC LIMIT 1 ", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {

							String id = c12.getString(c12.getColumnIndex("ID"));
							String qname = c12.getString(c12.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	public void firstbuttonfavourite() {

		// Jumps to the lowest remaining bookmark unless the screen is already there.
		if (minimumid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "Last Record",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database.rawQuery("SELECT * FROM gujstatusfav ORDER BY ID LIMIT 1", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {

							String id = c12.getString(c12.getColumnIndex("ID"));
							String qname = c12.getString(c12.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	public void lastbuttonfavourite() {

		// Jumps to the highest remaining bookmark unless the screen is already there. The delete
		// handler uses it when no higher bookmark exists.
		if (maxid.equals(i_id)) {
			Toast.makeText(getApplicationContext(), "First Record",
					Toast.LENGTH_LONG).show();
		} else {

			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			try {
				Cursor c12 = database.rawQuery( "SELECT * FROM gujstatusfav ORDER BY ID DESC LIMIT 1", null);
				if (c12 != null) {
					if (c12.moveToFirst()) {
						do {
							String id = c12.getString(c12	.getColumnIndex("ID"));
							String qname = c12.getString(c12.getColumnIndex("NAME"));

							i_id = id;
							desc.setText(qname);

						} while (c12.moveToNext());
					}
					c12.close();
				}
			} catch (Exception e) {
				System.out.println(e);
			} finally {
				database.close();
			}
		}
	}

	/**
	 * Shows the earliest-added bookmark and points i_id at it. onCreate calls it only after count
	 * has proved the table is not empty.
	 */
	public void initializedatafavourite() {
		try {
			database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
			Cursor c = database.rawQuery("SELECT * FROM gujstatusfav ORDER BY ID ASC LIMIT 1", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String id = c.getString(c.getColumnIndex("ID"));
						String qname = c.getString(c.getColumnIndex("NAME"));

						i_id = id;
						desc.setText(qname);

					} while (c.moveToNext());
				}
				c.getCount();
				c.close();

			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			database.close();
		}
	}

	/**
	 * Reloads the static count only when cat is "fav"; in any other mode count keeps whatever
	 * value it already had.
	 */
	public void countfavouritetabledata() {
		database = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		if (cat.equals("fav")) {
			try {
				database.execSQL("CREATE TABLE IF NOT EXISTS gujstatusfav(ID INTEGER PRIMARY KEY, NAME VARCHAR, FAV VARCHAR); ");
				Cursor c = database.rawQuery( "SELECT COUNT(*) FROM gujstatusfav", null);
				if (c != null) {
					if (c.moveToFirst()) {
						do {
							// COUNT(*) returns exactly one row, which is read by its column label.
							count = c.getInt(c.getColumnIndex("COUNT(*)"));

						} while (c.moveToNext());
					}
					c.close();
				}
				database.close();
			} catch (Exception ex) {

			}

		}
	}

	// end favourite cond

	@Override
	public void onResume() {
		// Opening or returning to this screen starts the cycle with a fresh 230 s delay. Only this
		// post arms it, so onPause and onDestroy remove every pending callback.
		try {
			super.onResume();
			firstAdHandler = new Handler();
			firstAdHandler.postDelayed(firstAdRunnable, 230000);
		} catch (Exception e) {
			System.out.println("onResume->" + e);
		}

	}

	@Override
	public void onPause() {
		try {
			super.onPause();
			// Stops the pending ad timer while the screen is hidden. onResume starts a fresh 230 s
			// cycle when the user returns.
			firstAdHandler.removeCallbacks(firstAdRunnable);
			secondAdHandler.removeCallbacks(secondAdRunnable);
		} catch (Exception e) {
			System.out.println("onPause->" + e);
		}

	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			firstAdHandler.removeCallbacks(firstAdRunnable);
			secondAdHandler.removeCallbacks(secondAdRunnable);
		} catch (Exception e) {
			System.out.println("onDestroy->" + e);
		}

	}

	public void adv_disp() {
		// Replaces interstitial_ads with a new instance and requests an ad. Display happens later,
		// in onReceiveAd.
		interstitial_ads = new InterstitialAd(this,
				"ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest();
		interstitial_ads.loadAd(adRequest);
		interstitial_ads.setAdListener(this);
	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onReceiveAd(Ad ad) {
	
		Log.d("OK", "Received ad");
		// The identity check shows only the newest instance. If an older request completes after
		// adv_disp has replaced the field, its ad is not shown.
		if (ad == interstitial_ads) {
			interstitial_ads.show();
		}
	
	}
}

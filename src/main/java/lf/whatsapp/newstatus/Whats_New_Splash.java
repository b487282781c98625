/*
 * Fills a local SQLite table with status strings on first run, then hands off to the menu.
 * onCreate calls check(), which creates the gujstatus table if needed and sets seeded when any row
 * exists. If rows are present, it goes straight to Whats_New_Menu. Otherwise DisplayData shows a
 * blocking progress dialog, inserts every entry of a string-array resource through insert() on a
 * background thread, and opens the menu when it finishes. Each database method opens and closes
 * its own connection through the shared db1 field.
 */
package lf.whatsapp.newstatus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

public class Whats_New_Splash extends Activity
{
	/**
	 * check() sets this to 1 when the table has rows. onCreate reads it once to choose between
	 * seeding and going to the menu.
	 */
	int seeded = 0;
	SQLiteDatabase db1 = null;
	private static String DBNAME = "newwhatsap.db";
	private ProgressDialog pDialog;
	TextView t1, t2;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whatsapp_splash);

		t1 = (TextView) findViewById(R.id.splasht1);
		t2 = (TextView) findViewById(R.id.splasht2);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/MANGALB.TTF");
		t1.setTypeface(tf);
		t2.setTypeface(tf);

		// check() sets seeded to 1 only when the table already holds rows. An empty or new database
		// keeps seeded at 0, which starts seeding.
		check();

		if (seeded == 0)
		{
			new DisplayData().execute();
		}
		else
		{
			Intent i = new Intent(Whats_New_Splash.this, Whats_New_Menu.class);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Opens the database, makes sure the table exists, inserts one NAME and closes again, so each
	 * call stands alone. SQLite fills ID and FAV stays null.
	 */
	public void insert(String name)
	{
		db1 = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db1.execSQL("CREATE TABLE IF NOT EXISTS gujstatus(ID INTEGER PRIMARY KEY, NAME VARCHAR, FAV VARCHAR); ");
		db1.execSQL("INSERT INTO gujstatus(NAME)  VALUES (?);", new Object[] { name });
		db1.close();
	}

	public void check()
	{
		try
		{
			db1 = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
			db1.execSQL("CREATE TABLE IF NOT EXISTS gujstatus(ID INTEGER PRIMARY KEY, NAME VARCHAR, FAV VARCHAR); ");
			Cursor c = db1.rawQuery("SELECT * FROM gujstatus", null);
		
			if (c != null)
			{
				if (c.moveToFirst())
				{
					// The empty loop only walks the cursor to its end. Reaching the block below
					// means moveToFirst found at least one row, so seeded becomes 1.
					do
					{
			
					} while (c.moveToNext());
					{
						seeded = 1;
					}
				}
				c.close();
			}
			else
			{
				seeded = 0;
			}
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			db1.close();
		}
	}

	class DisplayData extends AsyncTask<String, String, String> 
	{
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The dialog cannot be cancelled, so the user cannot dismiss it while rows are still
			// being written.
			pDialog = new ProgressDialog(Whats_New_Splash.this);
			pDialog.setMessage("Loading.....Data is copy in your device because after copying data you can open and use this application as offline. so you don't have any internet connection then also use this application.....so..... Please wait few seconds...");
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args)
		{
			try {
				final String[] cRaces1 = getResources().getStringArray(R.array.newg_array);
				for (int i = 0; i < cRaces1.length; i++)
				{
				
					// Rows are inserted in array order, so their auto-assigned IDs follow that
					// order.
					insert(cRaces1[i]);

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String result)
		{
			// Runs on the UI thread after doInBackground. finish() removes the splash, so Back
			// from the menu does not return here.
			pDialog.dismiss();
			Intent i = new Intent(Whats_New_Splash.this, Whats_New_Menu.class);
			startActivity(i);
			finish();
		}
	}
}

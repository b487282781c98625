/*
 * Shows the app's main menu: six tappable rows, each given one action in onCreate. Two rows open
 * Whats_New_Category with a "cat" extra, "all" or "fav". The other rows open store pages in a
 * viewer, share a plain-text message through a chooser, or ask before closing. The six captions
 * share one italic font loaded from assets. All setup runs once in onCreate after setContentView,
 * because findViewById needs the inflated layout.
 */
package lf.whatsapp.newstatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Whats_New_Menu extends Activity
{
	/**
	 * Rows of the menu layout. Each one gets its click listener later in onCreate.
	 */
	LinearLayout li_cat,li_fav,li_moreapp,li_rateus,li_shareapp,li_exit;
	TextView t1,t2,t3,t4,t5,t6,t7,t8;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whatsapp_menu);

		// These lookups must come after setContentView. Before it they would return null, and the
		// setOnClickListener calls below would fail.
		li_cat = (LinearLayout) findViewById(R.id.qswmenu_li1);
		li_fav = (LinearLayout) findViewById(R.id.qswmenu_li2);
		li_moreapp = (LinearLayout) findViewById(R.id.qswmenu_li3);
		li_rateus = (LinearLayout) findViewById(R.id.qswmenu_li4);
		li_shareapp = (LinearLayout) findViewById(R.id.qswmenu_li5);
		li_exit = (LinearLayout) findViewById(R.id.qswmenu_li6);
		
		t1 = (TextView) findViewById(R.id.catt1);
		t2 = (TextView) findViewById(R.id.catt2);
		t3 = (TextView) findViewById(R.id.catt3);
		t4 = (TextView) findViewById(R.id.catt4);
		t5 = (TextView) findViewById(R.id.catt5);
		t6 = (TextView) findViewById(R.id.catt6);

		// One Typeface is created from the asset file and shared by all six captions, so the font
		// is loaded only once.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CHAPARRALPRO-ITALIC.OTF");
		t1.setTypeface(tf);
		t2.setTypeface(tf);
		t3.setTypeface(tf);
		t4.setTypeface(tf);
		t5.setTypeface(tf);
		t6.setTypeface(tf);

		li_cat.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
				Intent i = new Intent(Whats_New_Menu.this,Whats_New_Category.class);
				// Both category rows start the same activity class, so this "cat" string is the
				// only thing that tells the two rows apart.
				i.putExtra("cat", "all");
				startActivity(i);
				
			}
		});
		
		li_fav.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
				Intent i = new Intent(Whats_New_Menu.this,Whats_New_Category.class);
				i.putExtra("cat", "fav");
				startActivity(i);
				
			}
		});
		
		li_moreapp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
				String myUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
				// ACTION_VIEW with an https Uri lets the system choose the handler, such as a
				// browser or the store app.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				
			}
		});
		
		li_shareapp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT,"Get touch with new status and change day by day status on whatsapp and facebook from using this apps. \n\nDownload from below link \n\n https://play.google.com/store/apps/details?id=lf.whatsapp.newstatus \n\n");
				// createChooser makes the app picker, titled "Share with", appear on every share
				// instead of reusing a default app.
				startActivity(Intent.createChooser(shareIntent, "Share with"));
			}
		});

		li_exit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
				// Exit does not close at once. A dialog first offers to rate the app.
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Whats_New_Menu.this);
				dialogBuilder.setTitle("Exit from Application");
				dialogBuilder.setMessage("Please Rate Us");
				dialogBuilder.setIcon(R.drawable.app_new_what_i);
				// Add the buttons
				dialogBuilder.setPositiveButton("Later", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which)
							{		
								// Only this button ends the activity. "Rate US" opens the store
								// page and leaves the menu open behind it.
								finish();
							}
					});
				dialogBuilder.setNegativeButton("Rate US", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which)
					{
						String myUrl = "https://play.google.com/store/apps/details?id=lf.whatsapp.newstatus";
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
						}
				});
				// show() returns at once. The button callbacks run later on the UI thread.
				dialogBuilder.show();
				// Show the Alert Dialog box
			
			}
		});
		
		li_rateus.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
				// This is the same listing URL that the exit dialog's "Rate US" button opens.
				String myUrl = "https://play.google.com/store/apps/details?id=lf.whatsapp.newstatus";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				}
		});
	}
}

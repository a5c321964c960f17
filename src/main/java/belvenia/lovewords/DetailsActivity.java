/*
 * Displays one image at a time in a swipeable pager, built from the array of drawable ids and the
 * start position that the grid's adapter puts in the launching intent. onCreate must run first: it
 * sets the layout, creates customSwipeAdapter and wires the buttons. Every later handler reads the
 * current image through that adapter at the pager's current position. The share button and the
 * menu's Share item both decode that image, re-encode it as JPEG into a file on external storage
 * and offer it with a fixed text through a chooser. The save button writes a separate file for
 * each image, and the Rate menu item opens the app's store page.
 */
package belvenia.lovewords;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DetailsActivity extends ActionBarActivity  {
	
	ImageButton btnshare;
	ImageButton btnsave;
	ImageButton btnrate;
	ViewPager viewPager;
	/**
	 * Assigned in onCreate; the click listeners and the Share menu item index its image_resourses
	 * by pager position, so they depend on it being set before any of them runs.
	 */
	CustomSwipeAdapter customSwipeAdapter ;

	/**
	 * Drawable ids in the same order as MainActivity's cute_couples, boxed as Integer rather than
	 * int.
	 */
	public Integer [] cute_couples = {
		R.drawable.image001,
		R.drawable.image002,
		R.drawable.image003,
		R.drawable.image004,
		R.drawable.image005,
		R.drawable.image014,
		R.drawable.image006,
		R.drawable.image015,
		R.drawable.image007,
		R.drawable.image016,
		R.drawable.image008,
		R.drawable.image017,
		R.drawable.image009,
		R.drawable.image018,
		R.drawable.image010,
		R.drawable.image019,
		R.drawable.image011,
		R.drawable.image020,
		R.drawable.image012,
		R.drawable.image021,
		R.drawable.image013,
		R.drawable.image022,
		R.drawable.image023,
		R.drawable.image045,
		R.drawable.image024,
		R.drawable.image046,
		R.drawable.image025,
		R.drawable.image047,
		R.drawable.image026,
		R.drawable.image048,
		R.drawable.image027,
		R.drawable.image049,
		R.drawable.image028,
		R.drawable.image050,
		R.drawable.image029,
		R.drawable.image052,
		R.drawable.image030,
		R.drawable.image053,
		R.drawable.image031,
		R.drawable.image054,
		R.drawable.image032,
		R.drawable.image055,
		R.drawable.image033,
		R.drawable.image056,
		R.drawable.image034,
		R.drawable.image057,
		R.drawable.image035,
		R.drawable.image058,
		R.drawable.image036,
		R.drawable.image059,
		R.drawable.image037,
		R.drawable.image060,
		R.drawable.image038,
		R.drawable.image061,
		R.drawable.image039,
		R.drawable.image062,
		R.drawable.image040,
		R.drawable.image063,
		R.drawable.image041,
		R.drawable.image064,
		R.drawable.image042,
		R.drawable.image065,
		R.drawable.image043,
		R.drawable.image066,
		R.drawable.image044,
		R.drawable.image067
	};	
	/**
	 * Drawable ids in the same order as MainActivity's romanticimages, also boxed as Integer.
	 */
	public Integer [] romanticimages = {
		R.drawable.romanticimage01,
		R.drawable.romanticimage02,
		R.drawable.romanticimage03,
		R.drawable.romanticimage04,
		R.drawable.romanticimage05,
		R.drawable.romanticimage14,
		R.drawable.romanticimage06,
		R.drawable.romanticimage15,
		R.drawable.romanticimage07,
		R.drawable.romanticimage16,
		R.drawable.romanticimage08,
		R.drawable.romanticimage17,
		R.drawable.romanticimage09,
		R.drawable.romanticimage18,
		R.drawable.romanticimage10,
		R.drawable.romanticimage19,
		R.drawable.romanticimage11,
		R.drawable.romanticimage20,
		R.drawable.romanticimage12,
		R.drawable.romanticimage21,
		R.drawable.romanticimage13,
		R.drawable.romanticimage22,
		R.drawable.romanticimage23,
		R.drawable.romanticimage45,
		R.drawable.romanticimage24,
		R.drawable.romanticimage46,
		R.drawable.romanticimage25,
		R.drawable.romanticimage47,
		R.drawable.romanticimage26,
		R.drawable.romanticimage48,
		R.drawable.romanticimage27,
		R.drawable.romanticimage49,
		R.drawable.romanticimage28,
		R.drawable.romanticimage50,
		R.drawable.romanticimage29,
		R.drawable.romanticimage52,
		R.drawable.romanticimage30,
		R.drawable.romanticimage53,
		R.drawable.romanticimage31,
		R.drawable.romanticimage54,
		R.drawable.romanticimage32,
		R.drawable.romanticimage55,
		R.drawable.romanticimage33,
		R.drawable.romanticimage56,
		R.drawable.romanticimage34,
		R.drawable.romanticimage57,
		R.drawable.romanticimage35,
		R.drawable.romanticimage58,
		R.drawable.romanticimage36,
		R.drawable.romanticimage59,
		R.drawable.romanticimage37,
		R.drawable.romanticimage60,
		R.drawable.romanticimage38,
		R.drawable.romanticimage61,
		R.drawable.romanticimage39,
		R.drawable.romanticimage62,
		R.drawable.romanticimage40,
		R.drawable.romanticimage63,
		R.drawable.romanticimage41,
		R.drawable.romanticimage64,
		R.drawable.romanticimage42,
		R.drawable.romanticimage65,
		R.drawable.romanticimage43,
		R.drawable.romanticimage66,
		R.drawable.romanticimage44,
		R.drawable.romanticimage67,
		R.drawable.romanticimage68,
		R.drawable.romanticimage69,
		R.drawable.romanticimage70,
		R.drawable.romanticimage71,
		R.drawable.romanticimage72,
		R.drawable.romanticimage79,
		R.drawable.romanticimage73,
		R.drawable.romanticimage80,
		R.drawable.romanticimage74,
		R.drawable.romanticimage81,
		R.drawable.romanticimage75,
		R.drawable.romanticimage82,
		R.drawable.romanticimage76,
		R.drawable.romanticimage83,
		R.drawable.romanticimage77,
		R.drawable.romanticimage84,
		R.drawable.romanticimage78,
		R.drawable.romanticimage85,
		R.drawable.romanticimage86,
		R.drawable.romanticimage87,
		R.drawable.romanticimage88,
		R.drawable.romanticimage89
	};
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below, or those lookups find
        // no views.
        setContentView(R.layout.details_activity);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ImageButton imgbtnshare = (ImageButton) findViewById(R.id.imgbtnshare);
 	   ImageButton imgbtnsave = (ImageButton) findViewById(R.id.imgbtnsave);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with the "Array" int array, as ImageAdapter does.
        Bundle bundleObject = getIntent().getExtras();
        int [] array= bundleObject.getIntArray("Array");
        // Building the pager from the same array the grid used keeps pager position n on the same
        // drawable as grid cell n.
        customSwipeAdapter = new CustomSwipeAdapter(this,array);
        viewPager.setAdapter(customSwipeAdapter);
       //Sets up the banner ad
        AdView mAdView = (AdView) findViewById(R.id.adView1);
		// An empty AdRequest asks for an ad with no targeting extras set.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
   // Sets the starting image
    int	image_index=Integer.parseInt(getIntent().getStringExtra("URL"));
      // The "URL" extra holds the tapped grid position as a decimal string, so tapping the third
      // cell sends "2" and the pager opens on index 2. It runs after setAdapter so the pager
      // already has items to move to, and a non-numeric string would make parseInt throw.
      viewPager.setCurrentItem(image_index);
       //get Share button event
       imgbtnshare.setOnClickListener(new View.OnClickListener() {
   		
			@Override
			public void onClick(View v) {
				//Get the image from the slider (ViewPager)
				Bitmap icon = BitmapFactory.decodeResource(getResources(),
				customSwipeAdapter.image_resourses[viewPager.getCurrentItem()]);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Quality 100 gives the largest JPEG, and the whole encoded image is held in
				// memory before anything touches the file.
				icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				// Every share reuses this one name, so each share replaces the previous file. When
				// the file already exists, createNewFile just returns false and the stream below
				// truncates and rewrites it.
				File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
				// An IOException only prints a stack trace and leaves the image out; the chooser below
				// still opens with the text.
				try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
					// The image stream is attached only after the write and close succeed, which
					// is why a failed write leaves the share with text alone.
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The same text and link are used by the Share menu item below and by
				// MainActivity's text-only share.
				String shareBody = "كلام عن الحب 2017"+"\n"+"https://play.google.com/store/apps/details?id=belvenia.lovewords";

				share.putExtra(Intent.EXTRA_TEXT, shareBody);  
				// The chooser lets the user pick the receiving app each time instead of using a
				// saved default.
				startActivity(Intent.createChooser(share, "Share Image"));
			
			}
		});
       //get Save button event
     imgbtnsave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same decode-and-encode steps as the share button, but the result is kept as a
				// file rather than sent anywhere.
				Bitmap icon = BitmapFactory.decodeResource(getResources(),
				customSwipeAdapter.image_resourses[viewPager.getCurrentItem()]);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				// Appending the decimal resource id gives each image its own file name, so saving
				// a different image never overwrites an earlier one, while saving the same image
				// again replaces its file.
				File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file"+customSwipeAdapter.image_resourses[viewPager.getCurrentItem()]+".jpg");
				try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
					// The success toast is reached only after the bytes are written and the stream
					// closed.
					Toast.makeText(getApplicationContext()," Image Saved Successfully",Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					e.printStackTrace();
					// Any IOException from creating, opening or writing the file ends up here and
					// shows the failure toast instead.
					Toast.makeText(getApplicationContext()," Image not saved",Toast.LENGTH_LONG).show();
				}			

			}
		});
       
      }
      /**
       * Reuses MainActivity's menu resource, so the Rate and Share ids handled below are the same
       * in both screens; returning true makes the menu show.
       */
      @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.mainactivity, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		     switch(item.getItemId()){
		     case R.id.Rate:
		    	 // The market scheme with this package name targets the installed store app rather
		    	 // than a browser page.
		    	 Uri uri = Uri.parse("market://details?id=" + getPackageName());
		    	    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		    	    try {
		    	        startActivity(myAppLinkToMarket);
		    	    } catch (ActivityNotFoundException e) {
		    	        // With no app able to handle the market URI, the user gets a toast instead
		    	        // of a crash.
		    	        Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

		    	    }  
		         // Returning true marks the item as handled so it is not passed on.
		         return true;
		         case R.id.Share:
		        	 
						
		        		    // Repeats the share button's steps line for line, including the shared
		        		    // temporary file name, so a change to one should be mirrored in the
		        		    // other.
		        		    Bitmap icon = BitmapFactory.decodeResource(getResources(),
									customSwipeAdapter.image_resourses[viewPager.getCurrentItem()]);
									Intent share = new Intent(Intent.ACTION_SEND);
									share.setType("image/jpeg");
									ByteArrayOutputStream bytes = new ByteArrayOutputStream();
									icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
									File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
									try {
										f.createNewFile();
										FileOutputStream fo = new FileOutputStream(f);
										fo.write(bytes.toByteArray());
										fo.close();
										share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
									} catch (IOException e) {
										e.printStackTrace();
									}
									String shareBody = "كلام عن الحب 2017"+"\n"+"https://play.google.com/store/apps/details?id=belvenia.lovewords";

									share.putExtra(Intent.EXTRA_TEXT, shareBody);  
		    	        startActivity(Intent.createChooser(share, "Share Image"));
		         return true;
		         default:
		         // Ids not listed above go to the framework's default handling.
		         return super.onOptionsItemSelected(item);
		     }
		}
		}

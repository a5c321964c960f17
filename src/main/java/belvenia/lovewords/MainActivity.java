/*
 * Main screen: lays out a two-column grid of the cute_couples drawables through ImageAdapter,
 * loads a banner ad and handles the shared options menu. The grid's order is the order in which
 * the cells appear, and ImageAdapter passes that same array and the tapped position on to
 * DetailsActivity. Changing or reordering an array therefore changes which image a tap opens and
 * the swipe order in the detail screen. The menu offers a store rating link and a text-only share
 * of the app's link.
 */
package belvenia.lovewords;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

	RecyclerView recyclerView;
	  
	
     /**
      * Positions in this array are grid positions, so the order here decides both what each cell
      * shows and which image a tap opens.
      */
     public int[] cute_couples = {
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
	 * Same interleaved ordering pattern as cute_couples, as a separate set of drawable ids.
	 */
	public int [] romanticimages = {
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
	/**
	 * A third id set, shorter than the other two, in the same interleaved order.
	 */
	public int [] lovequotes = {
		R.drawable.lovequotesimage01,
		R.drawable.lovequotesimage02,
		R.drawable.lovequotesimage03,
		R.drawable.lovequotesimage04,
		R.drawable.lovequotesimage05,
		R.drawable.lovequotesimage14,
		R.drawable.lovequotesimage06,
		R.drawable.lovequotesimage15,
		R.drawable.lovequotesimage07,
		R.drawable.lovequotesimage16,
		R.drawable.lovequotesimage08,
		R.drawable.lovequotesimage17,
		R.drawable.lovequotesimage09,
		R.drawable.lovequotesimage18,
		R.drawable.lovequotesimage10,
		R.drawable.lovequotesimage19,
		R.drawable.lovequotesimage11,
		R.drawable.lovequotesimage20,
		R.drawable.lovequotesimage12,
		R.drawable.lovequotesimage21,
		R.drawable.lovequotesimage13,
		R.drawable.lovequotesimage22,
		R.drawable.lovequotesimage23,
		R.drawable.lovequotesimage45,
		R.drawable.lovequotesimage24,
		R.drawable.lovequotesimage46,
		R.drawable.lovequotesimage25,
		R.drawable.lovequotesimage47,
		R.drawable.lovequotesimage26,
		R.drawable.lovequotesimage48,
		R.drawable.lovequotesimage27,
		R.drawable.lovequotesimage49,
		R.drawable.lovequotesimage28,
		R.drawable.lovequotesimage50,
		R.drawable.lovequotesimage29,
		R.drawable.lovequotesimage52,
		R.drawable.lovequotesimage30,
		R.drawable.lovequotesimage53,
		R.drawable.lovequotesimage31,
		R.drawable.lovequotesimage54,
		R.drawable.lovequotesimage32,
		R.drawable.lovequotesimage55,
		R.drawable.lovequotesimage33,
		R.drawable.lovequotesimage56,
		R.drawable.lovequotesimage34,
		R.drawable.lovequotesimage57,
		R.drawable.lovequotesimage35,
		R.drawable.lovequotesimage58,
		R.drawable.lovequotesimage36,
		R.drawable.lovequotesimage59,
		R.drawable.lovequotesimage37,
		R.drawable.lovequotesimage60,
		R.drawable.lovequotesimage38,
		R.drawable.lovequotesimage61,
		R.drawable.lovequotesimage39,
		R.drawable.lovequotesimage62,
		R.drawable.lovequotesimage40,
		R.drawable.lovequotesimage63
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mainactivity);
	// Runs after setContentView because initViews looks up the RecyclerView in the inflated
	// layout.
	initViews(cute_couples);
	//Sets up the banner ad
    AdView mAdView = (AdView) findViewById(R.id.adView2);
	AdRequest adRequest = new AdRequest.Builder().build();
	// Start loading the ad in the background.
	mAdView.loadAd(adRequest);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mainactivity, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     // Handles the same Rate and Share ids as DetailsActivity, since both inflate this menu.
	     switch(item.getItemId()){
	     case R.id.Rate:
	    	 // Builds a market scheme link from this package name; if no app can handle it, the
	    	 // catch below shows a toast instead of letting the exception escape.
	    	 Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    	    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    	    try {
	    	        startActivity(myAppLinkToMarket);
	    	    } catch (ActivityNotFoundException e) {
	    	        Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

	    	    }
	        // Returning true consumes the selection.
	        return true;
	         case R.id.Share:	        
				// Unlike DetailsActivity, this share sends plain text only, with no image file
				// attached.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "كلام عن الحب 2017"+"\n"+"https://play.google.com/store/apps/details?id=belvenia.lovewords");
				// The chooser makes the user pick a target app every time.
				startActivity(Intent.createChooser(shareIntent, "Share This !"));			    	        	    	        
	    	         return true;
	         default:
	         // Other item ids get the framework's default handling.
	         return super.onOptionsItemSelected(item);
	     }
	}
			
	/**
	 * Wires the grid: looks up the RecyclerView, gives it a layout manager and then an adapter
	 * over the given ids.
	 */
	private void initViews(int [] mThumbIds){
		recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
		// Fixed size lets RecyclerView skip re-measuring itself when items change, since the array
		// never changes after setup.
		recyclerView.setHasFixedSize(true);
		// A span count of 2 places the ids two per row, so with 66 ids the grid has 33 rows.
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(layoutManager);
		// Passing the application context is why ImageAdapter sets the new-task flag when it
		// starts DetailsActivity.
		ImageAdapter adapter = new ImageAdapter(getApplicationContext(),  mThumbIds);
		recyclerView.setAdapter(adapter);
	
		}
	
	}

/*
 * Lists twelve message categories, and StickerListAdapter draws each row from a name, a gradient
 * background and an icon taken from the same index of three arrays. The adapter is wrapped in
 * swipe-dismiss and swing-in animation decorators. Row taps go to CategoryItemClickListener, and
 * the static getters give code outside the class this activity's InterstitialManager and default
 * SharedPreferences. Both fields are filled in onCreate, so the getters return null before it
 * runs. A banner and an interstitial ad load at startup, and the first back press may stop for a
 * rate-app dialog instead of leaving.
 */
package valentine.hug.day.stickers.quotes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.InterstitialManager;
import com.quotes.app.common.ui.CategoryItemClickListener;
import com.quotes.app.common.ui.RateNeutralListener;
import com.quotes.app.common.ui.RateNegativeListener;
import com.quotes.app.common.ui.RatePositiveListener;
import adapter.StickerListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

import valentine.hug.day.stickers.R;

public class QuotesCategoryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,OnDismissCallback
{
	public StickerListAdapter adapter;
	public ListView listView;
	public InterstitialManager helper;
	public InterstitialAd interstitialAd;
	public AdView adView;
	public SharedPreferences preferences;
	public int backPressCount = 0;
	public Toolbar toolbar;
	/**
	 * Parallel to categories and gradientIcons: all three arrays hold twelve entries, and index i
	 * of each describes the same row, so adding or reordering a category means editing all three
	 * together.
	 */
	public int[] categoryIcons = {R.drawable.hug_quote ,R.drawable.msg_friendship, R.drawable.msg_love, R.drawable.msg_romantic,
		R.drawable.msg_cute_status, R.drawable.msg_anniversary, R.drawable.msg_breakup, R.drawable.msg_emotional,
		R.drawable.msg_funny, R.drawable.msg_goodday, R.drawable.msg_sorry , R.drawable.msg_inspirational};

	/**
	 * These are the same names in the same order as QuotesListActivity.categories, and the order
	 * also matches the type numbers 0 to 11 that QuotesDetailsSlideActivity maps to message
	 * arrays.
	 */
	public static final String[] categories = new String[] {"Hug Day","Friendship", "Love", "Romantic",
		"Cute Status", "Anniversary", "Breakup", "Emotional",
		"Funny", "Goodday","Sorry","Inspirational"};

	public int[] gradientIcons = {R.drawable.gradient11,R.drawable.gradient10,R.drawable.gradient1,R.drawable.gradient9,R.drawable.gradient2, R.drawable.gradient8, R.drawable.gradient3, R.drawable.gradient7
		,R.drawable.gradient4, R.drawable.gradient6, R.drawable.gradient5, R.drawable.gradient11};

	public static InterstitialManager getInterstitialManager(QuotesCategoryActivity activity)
	{
		return activity.helper;
	}

	public static SharedPreferences getAppPreferences(QuotesCategoryActivity activity)
	{
		return activity.preferences;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendship_activity_category_list);

		listView = findViewById(R.id.listView2);

		adapter = new StickerListAdapter(this, categories, gradientIcons, categoryIcons);
		BaseAdapterDecorator animAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(adapter, this));
		// The decorator is bound to the ListView before it is installed as the list's adapter
		// below.
		animAdapter.setAbsListView(listView);
		 helper = new InterstitialManager();
		helper.preload(QuotesCategoryActivity.this);
		listView.setAdapter(animAdapter);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		listView.setOnItemClickListener(this);


		// A ListView keeps a single item click listener, so this replaces the one registered just
		// above, and this class's onItemClick is not called for row taps.
		listView.setOnItemClickListener(new CategoryItemClickListener(this));

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		interstitialAd = new InterstitialAd(this);
		// The ad unit id is set here, before loadInterstitialAd runs at the end of onCreate,
		// because the interstitial cannot load without one.
		interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERESTITIAL_AD_ID));


		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		loadInterstitialAd();
	}
	
	@Override 
	public MenuInflater getMenuInflater() 
	{ 
		return super.getMenuInflater(); 
	} 

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) 
	{
		getDelegate().setContentView(view, params);
	}

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{

	}

	@Override
	public void onBackPressed(){
		// The count lasts for the life of the activity. With "rateapp" unset or false, press 1
		// shows the dialog and stays on screen, and press 2 leaves. With "rateapp" true, press 1
		// already leaves.
		backPressCount++;
		if(backPressCount==1)
		{
			if (preferences.getBoolean("rateapp", false) == false) 
			{
				showRateDialog();
			}
			else 
			{
				super.onBackPressed();
			}
		}
		else{
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy()
	{
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause()
	{
		if (adView != null) {
			// The banner is paused before the activity itself pauses, and onResume below resumes
			// it only after super.onResume, mirroring that order.
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
		
	}

	@Override
	public void onDismiss(ViewGroup listView, int[] reverseSortedPositions)
	{

	}

	public void loadInterstitialAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	// Rate this Application
	public void showRateDialog()
	{
		// Because of setCancelable(false), the dialog closes only through one of its three
		// buttons. If building or showing it throws, the exception is dropped and the press is
		// simply consumed, so the next back press leaves because backPressCount is already 1.
		try 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(QuotesCategoryActivity.this,R.style.AppCompatAlertDialogStyle);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(getResources().getString(R.string.app_name));
			builder.setMessage("We are constantly working to improve this app for you. \nIf you enjoy using "+getString(R.string.app_name)+", please take a moment to rate it. Thank You!")
			.setCancelable(false)
			.setNegativeButton("Later", new RateNegativeListener(this))
			.setNeutralButton("Needs Work",new RateNeutralListener(this))
			.setPositiveButton("Love it!",new RatePositiveListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} 
		catch (Exception e) 
		{

		}
	}
}

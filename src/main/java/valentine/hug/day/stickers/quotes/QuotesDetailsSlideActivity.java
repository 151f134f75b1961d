/*
 * Shows one category's messages as swipeable full-screen pages and opens on the message the caller
 * picked. onCreate reads the "type" extra (0 to 11, default 0) to choose a StickerMessages array
 * and a toolbar title. It then finds the "message" extra's position in that array and moves the
 * JazzyViewPager there. QuotesPagerAdapter builds a TextView for each page and records it in the
 * pager by position, so that destroyItem can look the view up again. The static helpers give code
 * outside the class the pager, the messages array and shareText, which the share and copy button
 * listeners are handed this activity to use.
 */
package valentine.hug.day.stickers.quotes;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.PagerAdapter;

import animation.RectOutlineView;
import com.quotes.app.common.ui.ShareClickListener;
import com.quotes.app.common.ui.CopyClickListener;

import app.sticker.messages.StickerMessages;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.lib.JazzyViewPager;

public class QuotesDetailsSlideActivity extends AppCompatActivity 
{

	public AdView adView;
	public InterstitialAd interstitialAd;
	public JazzyViewPager pager;
	/**
	 * This is set only in onCreate and read by the pager adapter. It stays null when type is
	 * outside 0 to 11, so the intent must carry a type in that range.
	 */
	public String[] messages;
	public String categoryName = null;
	public Toolbar toolbar;

	public static JazzyViewPager getPager(QuotesDetailsSlideActivity activity)
	{
		return activity.pager;
	}

	public static String[] getMessages(QuotesDetailsSlideActivity activity)
	{
		return activity.messages;
	}

	public static void share(QuotesDetailsSlideActivity activity, String text)
	{
		activity.shareText(text);
	}

	@Override
	public LoaderManager getSupportLoaderManager()
	{
		return LoaderManager.getInstance(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendship_fragment_activity);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERESTITIAL_AD_ID));
		loadInterstitialAd();

		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		Intent i = getIntent();
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// A missing extra gives 0, the Hug Day list. Type 4 titles the screen "Cute", while the
		// category list shows "Cute Status".
		int type = i.getIntExtra("type",0);
		String message = i.getStringExtra("message");
		if(type == 0){
			messages = StickerMessages.hugDayMessages;
			categoryName="Hug Day";
		}
		else if(type == 1){
			messages = StickerMessages.friendshipQuotes;
			categoryName="Friendship";
		}
		else if(type == 2){
			messages = StickerMessages.loveMessages;
			categoryName="Love";
		}
		else if(type == 3){
			messages = StickerMessages.romanticQuotes;
			categoryName="Romantic";
		}
		else if(type == 4){
			messages = StickerMessages.cuteStatuses;
			categoryName="Cute";
		}
		else if(type == 5){
			messages = StickerMessages.anniversaryWishes;
			categoryName="Anniversary";
		}
		else if(type == 6){
			messages = StickerMessages.breakupQuotes;
			categoryName="Breakup";
		}
		else if(type == 7){
			messages = StickerMessages.emotionalQuotes;
			categoryName="Emotional";
		}
		else if(type == 8){
			messages = StickerMessages.funnyJokes;
			categoryName="Funny";
		}

		else if(type == 9){
			messages = StickerMessages.morningNightMessages;
			categoryName="Goodday";
		}
		else if(type == 10){
			messages = StickerMessages.apologyMessages;
			categoryName="Sorry";
		}
		else if(type == 11){
			messages = StickerMessages.motivationalQuotes;
			categoryName="Inspirational";
		}

		getSupportActionBar().setTitle(categoryName);
		// The lookup matches with String.equals against the chosen array. For example, a message
		// equal to messages[3] opens the fourth page. A null or unmatched message gives -1, which
		// ViewPager's setCurrentItem clamps to the first page.
		int index = Arrays.asList(messages).indexOf(message);

		pager = findViewById(R.id.pager);
		pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
		pager.setAdapter(new QuotesPagerAdapter());
		// The page margin is given in pixels.
		pager.setPageMargin(30);
		pager.setCurrentItem(index);

		ImageButton share = findViewById(R.id.Btnshare);
		ImageButton copy = findViewById(R.id.Btncoppy);
		share.setOnClickListener(new ShareClickListener(this));
		copy.setOnClickListener(new CopyClickListener(this));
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
	public void onResume() 
	{
		super.onResume();
		if (adView != null) 
		{
			adView.resume();
		}
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() 
	{
		// Returns null, so nothing is carried across a configuration change through this hook, and
		// onCreate rebuilds the screen from the intent.
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu)
	{
		return super.onPreparePanel(featureId, view, menu);
	}
	@Override
	public void onAttachFragment(Fragment fragment) {

	}
	/**
	 * Puts the same string into the stream, subject and text extras of a plain-text ACTION_SEND,
	 * then lets the user pick the target app from a chooser titled "Choose". The static share
	 * helper forwards here.
	 */
	public final void shareText(final String textData) 
	{
		// Create the new Intent using the 'Send' action.
		Intent share = new Intent(Intent.ACTION_SEND);

		// Set the MIME type
		share.setType("text/plain");

		// Add the text as the stream extra.
		share.putExtra(Intent.EXTRA_STREAM, textData);
		// Using intent  put message to share
		share.putExtra(Intent.EXTRA_SUBJECT,  textData);
		share.putExtra(Intent.EXTRA_TEXT, textData);

		// Show the share chooser.
		startActivity(Intent.createChooser(share, "Choose"));
	}


	private class QuotesPagerAdapter extends PagerAdapter
	{

		@Override
		public int getCount() 
		{
			// There is one page per message, and onCreate sets messages before it attaches this
			// adapter.
			return messages.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) 
		{    	
			// A new view is built on each instantiation, so a page that is scrolled away,
			// destroyed and brought back gets a new random background.
			TextView tv = new TextView(QuotesDetailsSlideActivity.this);
			tv.setMovementMethod(new ScrollingMovementMethod());
			tv.setMaxLines(8);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(30);
			tv.setTextColor(Color.WHITE);
			tv.setText(messages[position]);
			tv.setPadding(30, 30, 30, 30);
			// Each channel is floor(random*128)+64, which ranges from 64 to 191; for example, a
			// random value of 0.5 gives 128. No channel reaches 0 or 255, so the white text always
			// sits on a mid-tone background.
			int color = Color.rgb((int)Math.floor(Math.random()*128)+64, (int)Math.floor(Math.random()*128)+64, (int)Math.floor(Math.random()*128)+64);
			tv.setBackgroundColor(color);
			container.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registers the view under its position so that destroyItem can find it again with
			// findViewFromObject(position).
			pager.setObjectForPosition(tv, position);
			return tv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) 
		{
			// Removes the view recorded by setObjectForPosition, found by position, instead of the
			// object argument passed in.
			container.removeView(pager.findViewFromObject(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) 
		{
			// When the page view is a RectOutlineView, the key object is compared with its first
			// child rather than with the wrapper itself.
			if (view instanceof RectOutlineView) 
			{
				return ((RectOutlineView) view).getChildAt(0) == obj;
			} 
			else 
			{
				return view == obj;
			}
		}
	}

	public void loadInterstitialAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@SuppressLint("NewApi")
	public boolean copyToClipboard(Context mContext, String text)
	{
		try
		{
			// Any exception, for example from a null context, makes this return false instead of
			// throwing. The clip is stored with an empty label.
			ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("", text);
			clipboard.setPrimaryClip(clip);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	} 

}

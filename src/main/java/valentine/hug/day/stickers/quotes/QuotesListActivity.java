/*
 * Lists the messages of one category as animated cards. onCreate takes the category name from the
 * "categoryMessage" extra and finds its position in categories. That position chooses both the
 * StickerMessages array and the toolbar title. The list uses MessageListAdapter inside
 * swipe-dismiss and swing-in decorators, and row taps go to MessageItemClickListener.
 * getCategoryIndex gives code outside the class the position found.
 */
package valentine.hug.day.stickers.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.quotes.app.common.ui.MessageItemClickListener;
import com.quotes.app.common.ui.MessageListAdapter;
import app.sticker.messages.StickerMessages;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

import java.util.Arrays;

import valentine.hug.day.stickers.R;

public class QuotesListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,OnDismissCallback
{
	public ListView listView;
	public AdView adView;
	public MessageListAdapter adapter;
	public Toolbar toolbar;
	public int categoryIndex;
	public String categoryName =null;
	/**
	 * The lookup is an exact, case-sensitive string match, so the extra must carry one of these
	 * names verbatim. For example, "Funny" gives index 8 and funnyJokes, while "funny" gives -1.
	 */
	public String[] categories = {"Hug Day", "Friendship", "Love", "Romantic", "Cute Status",
			"Anniversary", "Breakup", "Emotional", "Funny", "Goodday", "Sorry", "Inspirational"};
	public String[] messages;

	public static int getCategoryIndex(QuotesListActivity activity)
	{
		return activity.categoryIndex;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendship_activity_listditeal);
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Intent i = getIntent();
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// This title is replaced shortly after by the category name set on the action bar further
		// down.
		setTitle("Sticker List");
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		String id = i.getStringExtra("categoryMessage");
		// -1 when the extra is null or unknown. Then no branch matches, messages and categoryName
		// stay null, and the adapter receives a null array.
		categoryIndex = Arrays.asList(categories).indexOf(id);
		if(categoryIndex == 0){
			messages = StickerMessages.hugDayMessages;
			categoryName ="Hug Day";
		}
		else if(categoryIndex == 1){
			messages = StickerMessages.friendshipQuotes;
			categoryName="Friendship";
		}
		else if(categoryIndex == 2){
			messages = StickerMessages.loveMessages;
			categoryName="Love";
		}
		else if(categoryIndex == 3){
			messages = StickerMessages.romanticQuotes;
			categoryName="Romantic";
		}
		else if(categoryIndex == 4){
			messages = StickerMessages.cuteStatuses;
			// Index 4 titles the screen "Cute", though the list name is "Cute Status".
			categoryName="Cute";
		}
		else if(categoryIndex == 5){
			messages = StickerMessages.anniversaryWishes;
			categoryName="Anniversary";
		}
		else if(categoryIndex == 6){
			messages = StickerMessages.breakupQuotes;
			categoryName="Breakup";
		}
		else if(categoryIndex == 7){
			messages = StickerMessages.emotionalQuotes;
			categoryName="Emotional";
		}
		else if(categoryIndex == 8){
			messages = StickerMessages.funnyJokes;
			categoryName="Funny";
		}

		else if(categoryIndex == 9){
			messages = StickerMessages.morningNightMessages;
			categoryName="Goodday";
		}
		else if(categoryIndex == 10){
			messages = StickerMessages.apologyMessages;
			categoryName="Sorry";
		}
		else if(categoryIndex == 11){
			messages = StickerMessages.motivationalQuotes;
			categoryName="Inspirational";
		}

		getSupportActionBar().setTitle(categoryName);

		listView = findViewById(R.id.listView_card);
		adapter = new MessageListAdapter(this, messages,null);
		// The swipe-dismiss layer reports dismissals to this activity's onDismiss, which does
		// nothing. The decorator is bound to the ListView before it becomes the list's adapter.
		BaseAdapterDecorator animAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(adapter,this));
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
		// Only MessageItemClickListener is registered, so onItemClick below is never called from
		// this list.
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}
	
	/**
	 * This override covers only the setContentView(View) overload. onCreate calls the layout-id
	 * version, which does not pass through here.
	 */
	@Override
	public void setContentView(View layoutResID)
	{
		getDelegate().setContentView(layoutResID);
	}
	
	@Override
	public MenuInflater getMenuInflater() 
	{
		return super.getMenuInflater();
	}
	
	@Override
	public View onCreatePanelView(int featureId) 
	{
		return super.onCreatePanelView(featureId);
	}
	@Override
	public android.content.Intent getSupportParentActivityIntent()
	{
		// NavUtils reads the parent activity declared in the manifest and returns null when none
		// is declared. The home button below finishes the activity directly and does not use this
		// intent.
		return NavUtils.getParentActivityIntent(this);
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
		// The banner is used here without a null check, so the layout must contain R.id.adView.
		adView.resume();
	}

	@Override
	public void onDismiss(ViewGroup listView, int[] reverseSortedPositions)
	{
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
}

/*
 * Shows a grid of stickers from one category named in the starting intent, and shares a tapped
 * sticker as a JPEG through the system chooser. onCreate builds sticker names from the "category"
 * and "number" extras. About half the time it wraps the adapter in a swing-in animation. It loads
 * a banner ad and shows a tutorial overlay when default shared preferences hold no "first_time"
 * flag. onItemClick reads the drawable id from the tapped cell's StickerHolder tag, writes that
 * bitmap to a file in external storage and shares it through a FileProvider uri. The ad view
 * follows the activity's pause, resume and destroy calls.
 */
package valentine.hug.day.stickers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import adapter.StickerAdapter;
import holder.StickerHolder;
import sticker.ui.TextHideViewClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TextStickersShareActivity extends AppCompatActivity implements AdapterView.OnItemClickListener
{

	public GridView gridView;
	public StickerAdapter adapter;
	public ArrayList<String> stickerNames;
	public int count;
	public String category;
	public SharedPreferences prefs;
	public AdView adView;
	public 	RelativeLayout tutorialLayout;
	
	public static RelativeLayout getTutorialLayout(TextStickersShareActivity activity){
		return activity.tutorialLayout;
	}

	public Toolbar	toolbar;

	@Override
	public LoaderManager getSupportLoaderManager() {
		return LoaderManager.getInstance(this);
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}


	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_activity_text_stickers);
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		Intent startingIntent = getIntent();
		category = startingIntent.getStringExtra("category");
		// The "number" extra must be a decimal string, since Integer.parseInt throws
		// NumberFormatException for anything else.
		count = Integer.parseInt(startingIntent.getStringExtra("number"));

		stickerNames = new ArrayList<String>();
		// Names run from category+1 to category+count, so "love_text_" with count 3 gives
		// love_text_1, love_text_2 and love_text_3; a count of zero or less leaves the list empty.
		for (int i = 1; i <= count; i++)
		{
			stickerNames.add(category + i);
		}
		gridView = findViewById(R.id.stickers_grid);
		this.tutorialLayout = findViewById(R.id.tut_relative);
		// Half the display width is passed for both size arguments, for example 540 on a
		// 1080-pixel-wide display.
		adapter = new StickerAdapter(this, android.R.layout.simple_list_item_1,
				stickerNames, getWindowManager().getDefaultDisplay().getWidth() / 2, getWindowManager().getDefaultDisplay().getWidth()/2, count);
		// Randomly use the swing-in animation for the grid
		double randomAnim = Math.random();
		if(randomAnim<0.5){
			// The decorator wraps the same StickerAdapter and is given the grid before it is
			// installed, so both branches show the same items and tags.
			BaseAdapterDecorator bAnim = new SwingBottomInAnimationAdapter(adapter);
			bAnim.setAbsListView(gridView);
			gridView.setAdapter(bAnim);
		}
		else{
			gridView.setAdapter(adapter);
		}
		adView =findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		gridView.setOnItemClickListener(this);	
		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The flag defaults to false, so the tutorial shows only when it was never written; it is
		// committed as true at once, so later launches skip the overlay even if it was never
		// dismissed.
		boolean hideTutorial = prefs.getBoolean("first_time", false);
		if (!hideTutorial) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("first_time", true);
			editor.commit();
			this.tutorialLayout.setVisibility(View.VISIBLE);
		}
		
		findViewById(R.id.crossbutton).setOnClickListener(new TextHideViewClickListener(this));
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Only four category prefixes map to a title; any other value leaves the title null.
		String title=null;
		if(category.equals("valentine_"))
			title="Valentine Text Stickers";
		else if(category.equals("daily_chat_")) {
			title="Daily Chat Stickers";
		}
		else if(category.equals("dirty_text_stickers_")) {
			title="Dirty Text Stickers";
		}
		else if(category.equals("love_text_")) {
			title="Love Text Stickers";
		}


		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The holder's resourceId is later passed to decodeResource as a drawable resource id.
		String numberString = ((StickerHolder) view.getTag()).resourceId + "";
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("image/jpeg");


		// The default is true, so the link text is added unless the preference was explicitly
		// stored as false.
		if (prefs.getBoolean("disableLink", true)) {
			sharingIntent.putExtra(Intent.EXTRA_TEXT, "- Share Via : \n" + getString(R.string.share_bitly));
		}
		String stateString= Environment.getExternalStorageState();
		// The file is written only when external storage reports MEDIA_MOUNTED; otherwise a toast
		// is shown and nothing is shared.
		if (stateString.equals(android.os.Environment.MEDIA_MOUNTED)) {


			Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(numberString));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The whole JPEG, at quality 100, is encoded into memory before any file is opened.
			stickerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

			File file = new File(Environment.getExternalStorageDirectory() + File.separator + ".Stickers for whatsapp");
			if (file.exists()) {
				file.delete();
			}
			file.mkdirs();
			// Each sticker gets its own file named after its resource id, so id 42 becomes
			// sticker42.jpg in the folder created above.
			file = new File(Environment.getExternalStorageDirectory() + File.separator + ".Stickers for whatsapp" + File.separator + "sticker" + numberString + ".jpg");
			try {
				file.createNewFile();
				try (FileOutputStream fo = new FileOutputStream(file)) {
					fo.write(bytes.toByteArray());
				}
			} catch (IOException e) {
				Toast.makeText(this, "Error in sdcard access", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				// Nulling the file sends control to the second toast below, so a failed write
				// shows two messages and no chooser.
				file=null;
			}
			if(file==null){
				Toast.makeText(this, "Error in sdcard", Toast.LENGTH_SHORT).show();
			}
			else {
				// The authority is the package name plus ".provider", and it must match a declared
				// FileProvider whose paths cover this file; otherwise getUriForFile throws
				// IllegalArgumentException.
				Uri	uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
				sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

				sharingIntent.setType("image/jpeg");
				startActivity(Intent.createChooser(sharingIntent, "Share with"));
			}

		} else {
			Toast.makeText(this, "Please Insert a sdcard to send this Sticker", Toast.LENGTH_SHORT).show();

		}





	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up button enabled in onCreate simply closes this screen.
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void startActivityFromFragment(Fragment fragment, Intent i, int requestCode) {
		// Forwards to the four-argument overload with no options bundle.
		startActivityFromFragment(fragment, i, requestCode, null);
	}

	@Override
	public void onPause() {
		// The ad is paused before the superclass call and resumed after it, so it runs only while
		// the activity is in the foreground.
		adView.pause();
		super.onPause();
	}

	/** Called after {@link #onPause} when the current activity is being
	 * re-displayed to the user (resumed). */
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

}

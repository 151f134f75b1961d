/*
 * Lists four text sticker categories with StickerListAdapter, using the parallel arrays
 * categoryNames, gradientIds and iconIds, and opens TextStickersShareActivity for the tapped row.
 * onCreate loads the banner, preloads the interstitial and configures the toolbar. It also reads
 * preferences and loads the titles and per-category counts from resource arrays. A tap goes
 * through openStickerPack, which passes a TextStickerShareAction to the interstitial helper and,
 * if that throws, starts the share screen directly. The first back press may show a rate dialog
 * instead of leaving.
 */
package valentine.hug.day.stickers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import ads.InterstitialManager;
import adapter.StickerListAdapter;
import sticker.ui.TextStickerShareAction;
import sticker.ui.TextRateAppDialogListener;
import sticker.ui.TextFeedbackDialogListener;
import sticker.ui.TextCancelDialogListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

public class TextStickersCategoryActivity extends AppCompatActivity implements OnDismissCallback, AdapterView.OnItemClickListener {

    /**
     * Four rows. Index i must match gradientIds[i], iconIds[i], categoryTitles[i] and
     * stickerCounts[i].
     */
    public static final String[] categoryNames = {"Valentine", "Daily Chat", "Dirty Chat", "Love Chat"};
    /**
     * Loaded in onCreate from the text sticker resource arrays and indexed by list position in
     * openStickerPack, so each needs at least four entries.
     */
    public String[] categoryTitles;
    public int[] stickerCounts;
    public SharedPreferences prefs;
    public AdView adView;

    public InterstitialManager interstitialHelper;
    public Toolbar toolbar;
    public ListView listView;
    public StickerListAdapter categoryAdapter;
    /**
     * Back presses seen by this instance. It only grows, so only the first press can trigger the
     * rate dialog.
     */
    public int backPressCount;
    public int[] gradientIds =
            {R.drawable.gradient4, R.drawable.gradient3, R.drawable.gradient2, R.drawable.gradient1};
    public int[] iconIds = {R.drawable.valentine_chat, R.drawable.daily_chat, R.drawable.dirty_chat, R.drawable.love_chat};

    /**
     * These static accessors return this activity's own arrays and preferences object, so anything
     * changed through them changes this activity's state.
     */
    public static String[] getCategoryTitles(TextStickersCategoryActivity activity) {
        return activity.categoryTitles;
    }

    public static int[] getStickerCounts(TextStickersCategoryActivity activity) {
        return activity.stickerCounts;
    }

    public static SharedPreferences getPrefs(TextStickersCategoryActivity activity) {
        return activity.prefs;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return super.getMenuInflater();
    }

    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    @Override
    public void onBackPressed() {
        // Example: with rateapp unset, the first press makes the count 1 and shows the dialog
        // while staying on screen. The second press makes it 2 and leaves normally. If rateapp is
        // already true, the first press leaves at once.
        backPressCount++;
        // Offer the rate dialog on the first back press unless the app was already rated
        if (backPressCount == 1 && !prefs.getBoolean("rateapp", false)) {
            showRateDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_stickers_sreen);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // openStickerPack relies on this helper being set. If it were null, the call there would
        // throw and the catch would open the share screen directly.
        interstitialHelper = new InterstitialManager();
        interstitialHelper.preload(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These calls work on the toolbar installed just above; without it getSupportActionBar may
        // return null.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must be set before onBackPressed runs, since that method reads the rateapp flag from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Both arrays are read by position in openStickerPack's fallback, so their order must
        // follow categoryNames.
        categoryTitles = getResources().getStringArray(R.array.TextStickers_categories);
        stickerCounts = getResources().getIntArray(R.array.text_no_of_stickers);

        listView = findViewById(R.id.category_listView);

        categoryAdapter = new StickerListAdapter(this, categoryNames, gradientIds, iconIds);

        // SwipeDismissAdapter reports swipes to onDismiss on this activity, and the outer
        // SwingBottomInAnimationAdapter animates rows in. It is given the list before being set as
        // its adapter.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(categoryAdapter, this));
        swingBottomInAnimationAdapter.setAbsListView(listView);
        listView.setAdapter(swingBottomInAnimationAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
    public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder builder) {
        builder.addParentStack(this);
    }

    /**
     * Handles only the toolbar's home item; anything else goes to the superclass.
     */
    @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            switch (item.getItemId()) {
                case android.R.id.home:
                    // app icon in action bar clicked; go home
                    finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // All four row positions open their pack, since cases 0 to 2 and case 3 take the same
        // path. Any other position is ignored.
        switch (position) {
            case 0:
            case 1:
            case 2:
                openStickerPack(position);
                break;
            case 3:
                openStickerPack(position);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad. adView must have been set by onCreate, otherwise this throws
        // NullPointerException.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the activity itself has resumed.
        adView.resume();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    @Override
    public void supportNavigateUpTo(Intent intent) {
        NavUtils.navigateUpTo(this, intent);
    }

    @Override
    public boolean supportRequestWindowFeature(int featureId) {
        return getDelegate().requestWindowFeature(featureId);
    }

    @Override
    public boolean supportShouldUpRecreateTask(Intent intent) {
        return NavUtils.shouldUpRecreateTask(this, intent);
    }

    @Override
    public void onDismiss(@NonNull ViewGroup recyclerView, @NonNull int[] reverseSortedPositions) {

    }

    /**
     * Example fallback for position 3: category = categoryTitles[3] and number = stickerCounts[3]
     * as a string, so 20 becomes "20". The type extra is always "stickers", and no gifClicked
     * extra is added.
     */
    public final void openStickerPack(int position) {
        try {
            interstitialHelper.showOrFallback(this, new TextStickerShareAction(this,position));
        }catch (Exception e){
            // Open the share screen directly when the interstitial step fails
            Intent intent = new Intent(this, TextStickersShareActivity.class);
            intent.putExtra("type", "stickers");
            intent.putExtra("category", categoryTitles[position]);
            intent.putExtra("number", "" + stickerCounts[position]);
            startActivity(intent);
        }
    }

    @SuppressLint("NewApi")
    public void showRateDialog() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    TextStickersCategoryActivity.this, R.style.AppCompatAlertDialogStyle);

            alertDialogBuilder.setIcon(R.drawable.icon);

            alertDialogBuilder
                    .setTitle(R.string.app_name)
                    .setMessage("We are constantly working to improve this app for you. \nIf you enjoy using "
                            + getString(R.string.app_name)
                            + ", please take a moment to rate it. Thanks for your support!"
                    )
                    .setCancelable(false)
                    .setNegativeButton("Later", new TextCancelDialogListener(this))
                    .setNeutralButton("Needs Work", new TextFeedbackDialogListener(this))
                    .setPositiveButton("Love It!", new TextRateAppDialogListener(this));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Starting an action mode is ignored, and the superclass hook is not called.
     */
    @Override
    public void onSupportActionModeStarted(@NonNull ActionMode mode) {
    }
}

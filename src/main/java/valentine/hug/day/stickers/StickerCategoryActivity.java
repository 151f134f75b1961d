/*
 * Shows a list of five sticker categories, each row drawn by StickerListAdapter from the parallel
 * arrays categoryNames, gradientIds and iconIds, and opens the sticker screen for the tapped row.
 * onCreate must run first: it loads the banner ad, preloads the interstitial, reads preferences,
 * loads the category titles and counts from resources and wires up the animated list. A tap goes
 * through openStickerPack. That method hands a StickerShareAction to the interstitial helper and,
 * if that throws, starts StickerShareActivity directly with the category title and sticker count.
 * The first back press may show a rate dialog instead of leaving.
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
import sticker.ui.CancelDialogListener;
import sticker.ui.FeedbackDialogListener;
import sticker.ui.RateAppDialogListener;
import sticker.ui.StickerShareAction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

public class StickerCategoryActivity extends AppCompatActivity implements OnDismissCallback, AdapterView.OnItemClickListener {

    /**
     * Row labels. Index i here lines up with gradientIds[i] and iconIds[i], and with
     * categoryTitles[i] and stickerCounts[i] loaded in onCreate, so all five arrays must keep the
     * same order.
     */
    public static final String[] categoryNames = {"Heart", "Hug", "Kiss", "Rose", "Gif"};

    /**
     * Filled from resource arrays in onCreate. For row i, categoryTitles[i] is sent as the
     * category extra and stickerCounts[i] as the number of stickers.
     */
    public String[] categoryTitles;
    public int[] stickerCounts;

    public StickerListAdapter categoryAdapter;
    public AdView adView;
    public InterstitialManager interstitialHelper;
    public SharedPreferences prefs;
    public Toolbar toolbar;
    public int[] gradientIds =
            {R.drawable.gradient5, R.drawable.gradient1, R.drawable.gradient4, R.drawable.gradient2, R.drawable.gradient3};
    public int[] iconIds = {R.drawable.heart, R.drawable.hug, R.drawable.kiss, R.drawable.rose, R.drawable.gif};
    /**
     * Counts back presses for the life of this activity instance. onBackPressed only increments
     * it, so only the first press can show the rate dialog.
     */
    public int backPressCount;
    public ListView listView;

    /**
     * These static accessors return the activity's own arrays and preferences object, so anything
     * changed through them changes this activity's state.
     */
    public static String[] getCategoryTitles(StickerCategoryActivity activity) {
        return activity.categoryTitles;
    }

    public static int[] getStickerCounts(StickerCategoryActivity activity) {
        return activity.stickerCounts;
    }

    public static SharedPreferences getPrefs(StickerCategoryActivity activity) {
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
        // without finishing. A second press makes it 2 and falls through to the normal back
        // behaviour. Once rateapp is true, even the first press leaves.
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
        // openStickerPack depends on this field being set here. If it were null, the call there
        // would throw and the catch would open the share screen directly.
        interstitialHelper = new InterstitialManager();
        interstitialHelper.preload(this);

        setContentView(R.layout.facebook_stickers_sreen);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // prefs must be assigned before onBackPressed can run, since that method reads the rateapp
        // flag from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar returns the toolbar installed here. Without this call its result
        // depends on the theme and may be null, which would make the next three lines throw.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Both arrays are indexed by list position in openStickerPack, so each resource array
        // needs at least as many entries as there are rows.
        categoryTitles = getResources().getStringArray(R.array.Stickers_categories);
        stickerCounts = getResources().getIntArray(R.array.no_of_stickers);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        listView = findViewById(R.id.category_listView);
        categoryAdapter = new StickerListAdapter(this, categoryNames, gradientIds, iconIds);

        // SwipeDismissAdapter wraps the category adapter and reports swipes to onDismiss on this
        // activity. SwingBottomInAnimationAdapter wraps that to animate rows in, and is given the
        // list before being set as its adapter.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Positions listed here are forwarded to openStickerPack; any other position is ignored.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                openStickerPack(position);
                break;
        }
    }

    /**
     * Example fallback for position 1: the intent carries category = categoryTitles[1] and number
     * = the string form of stickerCounts[1], so 12 becomes "12". StickerShareActivity parses that
     * back with Integer.parseInt. gifClicked is not set, so that screen treats the pack as still
     * images.
     */
    public final void openStickerPack(int position) {
        try {
            interstitialHelper.showOrFallback(this, new StickerShareAction(this,position));
        }catch (Exception e){
            // Open the share screen directly when the interstitial step fails
            Intent intent = new Intent(this, StickerShareActivity.class);
            intent.putExtra("type", "stickers");
            intent.putExtra("category", categoryTitles[position]);
            intent.putExtra("number", "" + stickerCounts[position]);
            startActivity(intent);
        }
    }

    @Override
    public void onDismiss(@NonNull ViewGroup listView, @NonNull int[] reverseSortedPositions) {

    }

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
        // Installs the toolbar through the AppCompat delegate, the same path the superclass takes.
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

    @SuppressLint("NewApi")
    public void showRateDialog() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    StickerCategoryActivity.this, R.style.AppCompatAlertDialogStyle);

            alertDialogBuilder.setIcon(R.drawable.icon);

            alertDialogBuilder
                    .setTitle(R.string.app_name)
                    .setMessage("We are constantly working to improve this app for you. \nIf you enjoy using "
                            + getString(R.string.app_name)
                            + ", please take a moment to rate it. Thanks for your support!"
                    )
                    .setCancelable(false)
                    .setNegativeButton("Later", new CancelDialogListener(this))
                    .setNeutralButton("Needs Work", new FeedbackDialogListener(this))
                    .setPositiveButton("Love It!", new RateAppDialogListener(this));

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

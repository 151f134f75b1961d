/*
 * Follows the sticker flows from HomeScreen: the hug pager, the sticker pack list and the per-pack
 * grids. setUp resets the shared static counters and FileProvider's cache and builds a fresh home
 * screen. Each step clicks a view, takes the started intent, and rebuilds the target with start.
 * Images are checked through the centre pixel of their bitmaps, compared with the named drawables.
 * Glide loads and shares finish off the main thread, so await polls the looper until a condition
 * holds. Sharing writes the sticker to external storage and hands out a FileProvider or MediaStore
 * URI, and the error paths take a storage fault or a missing sdcard.
 */
package valentine.hug.day.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import valentine.hug.day.stickers.util.HugMeMyApplication;
import valentine.hug.day.stickers.view.CustomFontTextView;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    /**
     * The root every test navigates from, rebuilt before each test.
     */
    private HomeScreen home;

    // FileProvider caches its roots statically, across the per-test storage folders
    @Before
    public void setUp() {
        // These statics keep their values from one test to the next, so each test starts from
        // startLevel 1 and sharedCounter 1; the hug button then moves the counter to 2.
        HugMeMyApplication.startLevel = 1;
        HugMeMyApplication.sharedCounter = 1;
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    /**
     * Consumes the next started intent, checks its target and builds that activity from it.
     */
    private <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private StickerCategoryActivity packs() {
        home.findViewById(R.id.sticker_packs_button).performClick();
        return start(home, StickerCategoryActivity.class);
    }

    /**
     * Opens the pack list from home and then the grid for the given row, so each call starts a new
     * list and grid.
     */
    private StickerShareActivity grid(int row) {
        StickerCategoryActivity packs = packs();
        tap(packs.listView, row);
        return start(packs, StickerShareActivity.class);
    }

    /**
     * Builds a new row view from the adapter instead of using an on-screen child, so the view can
     * be inspected before layout. It passes the position as the item id too.
     */
    private static View tap(AdapterView<?> list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, position);
        return view;
    }

    /**
     * Samples the centre pixel; anything but a BitmapDrawable throws a ClassCastException.
     * Example: a 128 by 128 bitmap is read at (64, 64).
     */
    private static int color(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Glide decodes on its own threads: runs the main looper until the condition holds, for five seconds at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms; on timeout it returns quietly, and the caller's next assert
        // reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Looks the drawable up by name, so a missing name gives id 0 and the lookup throws.
     */
    private int color(String name) {
        return color(home.getResources().getDrawable(home.getResources().getIdentifier(name, "drawable", home.getPackageName())));
    }

    /** Hug Stickers opens the pager; after a swipe, a tap shares the new page's sticker through MediaStore. */
    // Robolectric's native decoder leaves a scaled bitmap blank, so the screen is as wide as the stickers: Glide decodes
    // them at their own size.
    @Test
    @Config(qualifiers = "w128dp-h480dp-mdpi")
    public void hugPagerSharesTheCurrentPage() throws Exception {
        home.findViewById(R.id.hug_stickers_button).performClick();
        // Opening the hug pager goes through the interstitial step, which advances the counter
        // from 1 to 2.
        assertEquals(2, HugMeMyApplication.sharedCounter);
        HappyBirthdayCodeStickersFragmentActivity pager = start(home, HappyBirthdayCodeStickersFragmentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's page count is entry 1 of no_of_stickers.
        assertEquals(home.getResources().getIntArray(R.array.no_of_stickers)[1], pager.viewPager.getAdapter().getCount());
        ImageView page = (ImageView) pager.viewPager.getChildAt(0);
        await(() -> page.getDrawable() != null);
        assertEquals(color("hug_stickers1"), color(page.getDrawable()));
        // Jumps without animation. The click is made on the first page's view, yet the share uses
        // the current item, which is page 2.
        pager.viewPager.setCurrentItem(1, false);
        page.performClick();
        // The share runs off the main thread, so the chooser appears only after the looper is
        // polled.
        await(() -> shadowOf(pager).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals("Choose", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/*", send.getAction() + " " + send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.share_bitly)));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap shared = BitmapFactory.decodeStream(home.getContentResolver().openInputStream(image));
        // Only the blue channel is compared, within 8 levels, so the saved image need not match
        // the drawable pixel for pixel.
        assertEquals(Color.blue(color("hug_stickers2")), Color.blue(color(new BitmapDrawable(null, shared))), 8);
    }

    /** Error path: when the gallery can't store the image (its folder is taken by a file), a toast and no chooser. */
    @Test
    public void hugPagerShareFailureShowsToast() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // A plain file named Pictures takes the folder's place, so the gallery cannot create its
        // directory and the save fails.
        assertTrue(new File(storage, Environment.DIRECTORY_PICTURES).createNewFile());
        home.findViewById(R.id.hug_stickers_button).performClick();
        HappyBirthdayCodeStickersFragmentActivity pager = start(home, HappyBirthdayCodeStickersFragmentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        pager.viewPager.getChildAt(0).performClick();
        // The failure toast arrives from background work, so it is polled for.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(pager).getNextStartedActivity());
        assertEquals("Error in sdcard", ShadowToast.getTextOfLatestToast());
    }

    /** Five rows with gradient, icon and label; row 2 opens the kiss grid with its count. */
    @Test
    public void packRowOpensItsStickerGrid() {
        StickerCategoryActivity packs = packs();
        assertEquals(5, packs.listView.getAdapter().getCount());
        // Row 2 is the kiss pack; its category is kiss_stickers and its count is entry 2 of
        // no_of_stickers.
        View row = tap(packs.listView, 2);
        assertEquals("Kiss", ((CustomFontTextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals(color("gradient4"), color(row.getBackground()));
        assertEquals(color("kiss"), color(((ImageView) row.findViewById(R.id.item_list_ImageView)).getDrawable()));
        Intent intent = shadowOf(packs).getNextStartedActivity();
        assertEquals(StickerShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("kiss_stickers", intent.getStringExtra("category"));
        // The count travels as a string, so the int is turned to text before comparing.
        assertEquals("" + home.getResources().getIntArray(R.array.no_of_stickers)[2], intent.getStringExtra("number"));
    }

    /** The kiss grid, its title and first-visit tutorial; a tap writes the sticker and shares its FileProvider URI with the link. */
    @Test
    public void stickerGridSharesThroughFileProvider() throws Exception {
        // Mounting the storage lets the share write its file and so take the success path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StickerShareActivity grid = grid(2);
        assertEquals("Kiss Stickers", grid.getSupportActionBar().getTitle().toString());
        assertEquals(3, grid.gridView.getAdapter().getCount());
        // A freshly bound cell shows the icon placeholder before Glide replaces it.
        ImageView cell = tap(grid.gridView, 0).findViewById(R.id.img);
        assertEquals(color("icon"), color(cell.getDrawable()));
        // The on-screen child is watched because only it receives Glide's result.
        ImageView shown = grid.gridView.getChildAt(0).findViewById(R.id.img);
        await(() -> color(shown.getDrawable()) != color("icon"));
        assertEquals(color("kiss_stickers1"), color(shown.getDrawable()));
        assertEquals(View.VISIBLE, grid.tutorialLayout.getVisibility());
        grid.findViewById(R.id.crossbutton).performClick();
        assertEquals(View.INVISIBLE, grid.tutorialLayout.getVisibility());

        // This is the chooser started by the earlier tap on cell 0.
        Intent chooser = shadowOf(grid).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.share_bitly)));
        // The file name is built from the drawable's resource id, so the same sticker always maps
        // to the same file.
        String name = "sticker" + home.getResources().getIdentifier("kiss_stickers1", "drawable", home.getPackageName()) + ".jpg";
        // The path holds the provider authority, its root named stickers, and the hidden folder,
        // with its space encoded as %20.
        assertEquals(Uri.parse("content://valentine.hug.day.stickers.provider/stickers/.Stickers%20for%20whatsapp/" + name),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".Stickers for whatsapp/" + name).length() > 0);
    }

    /** Error paths: no tutorial on a second visit, no link text when switched off, a toast and no chooser without storage. */
    @Test
    public void stickerGridErrorPaths() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Writing false turns the share link off.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("disableLink", false).commit();
        // The first visit marks the tutorial as seen, so the second grid opened for the same row
        // shows none.
        grid(0);
        StickerShareActivity grid = grid(0);
        assertEquals(View.INVISIBLE, grid.tutorialLayout.getVisibility());
        tap(grid.gridView, 0);
        Intent send = shadowOf(grid).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With the link off, the extra is left out, not set to empty text.
        assertFalse(send.hasExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Removing the storage makes the next tap take the no-sdcard branch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tap(grid.gridView, 0);
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertEquals("Please Insert a sdcard to send this Sticker", ShadowToast.getTextOfLatestToast());
    }
}

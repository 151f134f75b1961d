/*
 * Covers the text-sticker packs: their list, the grid each pack opens and sharing from the grid.
 * setUp resets the shared counters and FileProvider's cache, then opens the pack list from
 * HomeScreen. Each grid is opened by tapping a row of that same list and building the started
 * activity. Grid cells first show the icon placeholder, and StickersTest.await polls until Glide
 * swaps in the sticker. A tap writes the sticker under external storage and shares its
 * FileProvider URI, or shows a toast when no sdcard is mounted.
 */
package valentine.hug.day.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.*;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Map;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import valentine.hug.day.stickers.util.HugMeMyApplication;

@RunWith(RobolectricTestRunner.class)
public class TextStickersTest {
    /**
     * The pack list every test starts from; grid taps it again each time.
     */
    private TextStickersCategoryActivity packs;

    // FileProvider caches its roots statically, across the per-test storage folders
    @Before
    public void setUp() {
        HugMeMyApplication.startLevel = 1;
        HugMeMyApplication.sharedCounter = 1;
        // FileProvider's roots are cached statically, so they are cleared to pick up this test's
        // storage folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.text_stickers_button).performClick();
        packs = start(home, TextStickersCategoryActivity.class);
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds a new row view from the adapter and clicks it, passing the position as the item id
     * too.
     */
    private static View tap(AdapterView<?> list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, position);
        return view;
    }

    private TextStickersShareActivity grid(int row) {
        tap(packs.listView, row);
        return start(packs, TextStickersShareActivity.class);
    }

    /**
     * Samples the centre pixel and needs a BitmapDrawable.
     */
    private int color(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Resolves a drawable by name; an unknown name gives 0.
     */
    private int id(String name) {
        return packs.getResources().getIdentifier(name, "drawable", packs.getPackageName());
    }

    /** Four packs; row 3 goes through the interstitial step to the love text grid with its count. */
    @Test
    public void textPackRowOpensItsGrid() {
        String[] labels = {"Valentine", "Daily Chat", "Dirty Chat", "Love Chat"};
        assertEquals(4, packs.listView.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = packs.listView.getAdapter().getView(i, null, packs.listView);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        }
        tap(packs.listView, 3);
        // Tapping a pack goes through the interstitial step, which moves the counter from 1 to 2.
        assertEquals(2, HugMeMyApplication.sharedCounter);
        Intent intent = shadowOf(packs).getNextStartedActivity();
        assertEquals(TextStickersShareActivity.class.getName(), intent.getComponent().getClassName());
        // The category is a name prefix; the grid appends a number, so sticker 1 of this pack is
        // love_text_1.
        assertEquals("love_text_", intent.getStringExtra("category"));
        assertEquals("" + packs.getResources().getIntArray(R.array.text_no_of_stickers)[3], intent.getStringExtra("number"));
    }

    /** Each pack's title, the first-visit tutorial, half-width cells; a tap writes the sticker and shares its URI with the link. */
    @Test
    public void textGridSharesThroughFileProvider() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TextStickersShareActivity grid = grid(3);
        // Shown only on the first visit to a grid.
        assertEquals(View.VISIBLE, grid.tutorialLayout.getVisibility());
        grid.findViewById(R.id.crossbutton).performClick();
        assertEquals(View.INVISIBLE, grid.tutorialLayout.getVisibility());
        String[] titles = {"Valentine Text Stickers", "Daily Chat Stickers", "Dirty Text Stickers", "Love Text Stickers"};
        // Opens a new grid for each pack from the same list, to check every title; grid is still
        // the love pack opened first.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], grid(i).getSupportActionBar().getTitle().toString());
        }
        assertEquals(3, grid.gridView.getAdapter().getCount());
        View cell = tap(grid.gridView, 0);
        // Each cell is laid out at half the screen width, giving two columns. Example: a 320 px
        // wide screen gives 160 px cells.
        assertEquals(packs.getResources().getDisplayMetrics().widthPixels / 2, cell.getLayoutParams().width);
        ImageView image = cell.findViewById(R.id.img);
        assertEquals(color(packs.getDrawable(R.drawable.icon)), color(image.getDrawable()));
        ImageView shown = grid.gridView.getChildAt(0).findViewById(R.id.img);
        // Waits until Glide replaces the placeholder in the on-screen cell.
        StickersTest.await(() -> color(shown.getDrawable()) != color(packs.getDrawable(R.drawable.icon)));
        assertEquals(color(packs.getDrawable(id("love_text_1"))), color(shown.getDrawable()));

        Intent chooser = shadowOf(grid).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(packs.getString(R.string.share_bitly)));
        // The file name comes from the drawable's resource id, so the URI and file path are
        // derived the same way.
        String name = "sticker" + id("love_text_1") + ".jpg";
        assertEquals(Uri.parse("content://valentine.hug.day.stickers.provider/stickers/.Stickers%20for%20whatsapp/" + name),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The file must exist and be non-empty, proving the sticker was written before it was
        // shared.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".Stickers for whatsapp/" + name).length() > 0);
    }

    /** Without storage: a toast and no chooser. */
    @Test
    public void textGridWithoutStorageShowsToast() {
        // No storage state is set here, so the tap takes the branch for a missing sdcard.
        TextStickersShareActivity grid = grid(3);
        tap(grid.gridView, 0);
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertEquals("Please Insert a sdcard to send this Sticker", ShadowToast.getTextOfLatestToast());
    }
}

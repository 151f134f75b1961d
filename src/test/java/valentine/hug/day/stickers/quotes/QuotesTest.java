/*
 * Robolectric tests walk the quotes flow from the home screen's Quotes button through the category
 * list and the Friendship list to the slide activity. Each step builds the next activity from the
 * intent the previous one started, so each screen is tested alone but linked to the next by its
 * extras. The slide tests check the start page and that Share and Copy use the current page. They
 * also check that the pager keeps only the pages next to the current one.
 */
package valentine.hug.day.stickers.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import animation.RectOutlineView;
import app.sticker.messages.StickerMessages;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import valentine.hug.day.stickers.HomeScreen;
import valentine.hug.day.stickers.R;
import valentine.hug.day.stickers.lib.JazzyViewPager;
import valentine.hug.day.stickers.util.HugMeMyApplication;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    /**
     * Expected texts come from this array, so the tests follow its contents and length rather than
     * fixed strings.
     */
    private static final String[] FRIENDS = StickerMessages.friendshipQuotes;

    /**
     * Builds the two extras the slide activity reads; the Friendship list sends type 1, and
     * message names the quote to start on.
     */
    private Intent slides(int type, String message) {
        return new Intent().putExtra("type", type).putExtra("message", message);
    }

    private QuotesDetailsSlideActivity open(Intent intent) {
        QuotesDetailsSlideActivity a = Robolectric.buildActivity(QuotesDetailsSlideActivity.class, intent).setup().get();
        // Runs work posted to the main looper, so the pager has settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void assertPage(JazzyViewPager pager, int position) {
        // Returns the view built for that page, or null once the pager has destroyed it, which the
        // last test relies on.
        View page = pager.findViewFromObject(position);
        assertTrue(page instanceof RectOutlineView);
        // The page's first child holds the quote text, which must match the array at the same
        // index.
        assertEquals(FRIENDS[position], ((TextView) ((RectOutlineView) page).getChildAt(0)).getText().toString());
    }

    /** Home "Quotes" lists twelve categories; "Friendship" goes through the interstitial step to its list. */
    @Test
    public void quotesCategoriesOpenFriendshipList() {
        // These are static fields of the application class, which keep their values between tests,
        // so they are zeroed to give the Quotes click a known start.
        HugMeMyApplication.sharedCounter = 0;
        HugMeMyApplication.startLevel = 0;
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.quotes_button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QuotesCategoryActivity.class.getName(), intent.getComponent().getClassName());
        QuotesCategoryActivity categories = Robolectric.buildActivity(QuotesCategoryActivity.class, intent).setup().get();
        ListView list = categories.findViewById(R.id.listView2);
        assertEquals(12, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Friendship", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals(R.drawable.msg_friendship, shadowOf(((android.widget.ImageView) row.findViewById(R.id.item_list_ImageView)).getDrawable()).getCreatedFromResId());
        // Clicks position 1 with id 1; the started intent must carry the category name the list
        // screen needs.
        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(QuotesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Friendship", next.getStringExtra("categoryMessage"));
    }

    /** The Friendship list shows its quotes and row 1 opens the slides on that quote. */
    @Test
    public void quoteListOpensSlidesOnTappedQuote() {
        QuotesListActivity a = Robolectric.buildActivity(QuotesListActivity.class,
                new Intent().putExtra("categoryMessage", "Friendship")).setup().get();
        assertEquals("Friendship", a.getSupportActionBar().getTitle());
        ListView list = a.findViewById(R.id.listView_card);
        assertEquals(FRIENDS.length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(FRIENDS[1], ((TextView) row).getText().toString());
        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuotesDetailsSlideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        assertEquals(FRIENDS[1], next.getStringExtra("message"));
    }

    /** The slides open on the message; Share and Copy use the current page's message. */
    @Test
    public void slidesShareAndCopyCurrentMessage() {
        QuotesDetailsSlideActivity a = open(slides(1, FRIENDS[1]));
        // The pager starts on the page whose quote equals the message extra, here page 1.
        assertEquals(1, a.pager.getCurrentItem());
        assertPage(a.pager, 1);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Both pages 1 and 2 are tried, to show that Share and Copy follow the page now shown and
        // not the message the activity opened with.
        for (int page : new int[] {1, 2}) {
            a.pager.setCurrentItem(page, false);
            a.findViewById(R.id.Btnshare).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // chooser its own click started.
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Choose", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", share.getType());
            assertEquals(FRIENDS[page], share.getStringExtra(Intent.EXTRA_TEXT));
            // Counting toasts before the click keeps the check true whatever earlier steps showed.
            int toasts = ShadowToast.shownToastCount();
            a.findViewById(R.id.Btncoppy).performClick();
            assertEquals(FRIENDS[page], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        }
    }

    /** Rules: no type and no message open Hug Day on page 0, the last message the last page; far pages are destroyed and rebuilt. */
    @Test
    public void startPageAndPagesDestroyedAndRebuilt() {
        QuotesDetailsSlideActivity a = open(new Intent());
        assertEquals("Hug Day", a.getSupportActionBar().getTitle());
        assertEquals(0, a.pager.getCurrentItem());
        // A fresh activity replaces the first one; with the last quote as its message it opens on
        // the last page, index length minus 1.
        a = open(slides(1, FRIENDS[FRIENDS.length - 1]));
        int last = FRIENDS.length - 1;
        assertEquals(last, a.pager.getCurrentItem());
        a.pager.setCurrentItem(0, false);
        // After the jump to page 0, the far last page is destroyed and only pages 0 and 1 remain
        // as the pager's two children.
        assertNull(a.pager.findViewFromObject(last));
        assertPage(a.pager, 0);
        assertPage(a.pager, 1);
        assertEquals(2, a.pager.getChildCount());
        a.pager.setCurrentItem(last, false);
        // The same holds in reverse: at the last page, page 0 is gone and two children are left.
        assertNull(a.pager.findViewFromObject(0));
        assertPage(a.pager, last);
        assertEquals(2, a.pager.getChildCount());
    }
}

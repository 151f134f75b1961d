/*
 * Drives the rate prompt that the sticker, text-sticker and quotes screens show on back, using the
 * default shared preferences as the only state. Each case starts from cleared or preset
 * preferences, opens a screen through Robolectric, presses back and inspects the latest dialog,
 * the next started intent and the finishing flag. The "rateapp" boolean is the switch: while it is
 * unset the first back is caught by the dialog, and once it is true back leaves at once. A
 * button's effects are checked only after the main looper is idled, because the dismissal and the
 * intent start are posted rather than run inline.
 */
package valentine.hug.day.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import valentine.hug.day.stickers.quotes.QuotesCategoryActivity;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * Every screen listed here is run through each case, so a new screen that shows the prompt has
     * to be added here to be covered.
     */
    private static final Class<?>[] SCREENS = {StickerCategoryActivity.class, TextStickersCategoryActivity.class, QuotesCategoryActivity.class};

    /**
     * Reads the application's default preferences, which are where the screens keep the "rateapp"
     * flag.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the activity and runs it through create, start and resume so back presses reach a
     * live screen; asSubclass fails fast if a listed class is not an Activity.
     */
    private Activity open(Class<?> screen) {
        return (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /** On each screen the first back shows the rate dialog; Later, Needs Work and Love It! act; the next back leaves. */
    @Test
    public void firstBackShowsRateDialogWhoseButtonsAct() {
        // The order is Later, Needs Work, Love It!, so the last pass sets "rateapp" only after the
        // two passes that must not.
        int[] buttons = {android.R.id.button2, android.R.id.button3, android.R.id.button1};
        for (Class<?> screen : SCREENS) {
            for (int button : buttons) {
                // Cleared on every pass, because a Love It! pass leaves "rateapp" true and the
                // next pass would then leave without a dialog.
                prefs().edit().clear().commit();
                Activity a = open(screen);
                a.onBackPressed();
                assertFalse(a.isFinishing());
                Dialog d = ShadowDialog.getLatestDialog();
                assertTrue(d.isShowing());
                // A platform AlertDialog keeps its title under the system "alertTitle" id, while
                // the other dialog type uses the app's R.id.alertTitle, so the lookup picks the id
                // by dialog class.
                int title = d instanceof android.app.AlertDialog ? Resources.getSystem().getIdentifier("alertTitle", "id", "android") : R.id.alertTitle;
                assertEquals("Hug Stickers", ((TextView) d.findViewById(title)).getText().toString());
                String label = ((TextView) d.findViewById(button)).getText().toString();
                d.findViewById(button).performClick();
                // The click only posts the dismissal and the activity start, so nothing can be
                // checked until the main looper runs.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(d.isShowing());
                Intent next = shadowOf(a).getNextStartedActivity();
                // Later only closes the dialog, so nothing is started.
                if (button == android.R.id.button2) {
                    assertEquals("Later", label);
                    assertNull(next);
                } else if (button == android.R.id.button3) {
                    assertEquals("Needs Work", label);
                    // Needs Work wraps a mail send intent in a chooser titled "Choose"; the
                    // address, the subject and the message/rfc822 type are read from the wrapped
                    // intent.
                    assertEquals("Choose", next.getStringExtra(Intent.EXTRA_TITLE));
                    Intent mail = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    assertEquals(Intent.ACTION_SEND, mail.getAction());
                    assertEquals("message/rfc822", mail.getType());
                    assertArrayEquals(new String[] {"feedback@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
                    assertEquals("Feedback for Hug Stickers", mail.getStringExtra(Intent.EXTRA_SUBJECT));
                } else {
                    // Case is ignored here, so the button may show its label in capitals.
                    assertTrue(label.equalsIgnoreCase("Love It!"));
                    assertTrue(prefs().getBoolean("rateapp", false));
                    assertEquals(Intent.ACTION_VIEW, next.getAction());
                    assertEquals("market://details?id=valentine.hug.day.stickers", next.getDataString());
                }
                // Even after Later, where "rateapp" stays false, the dialog is not shown a second
                // time on the same activity instance, and this back finishes it.
                assertFalse(a.isFinishing());
                a.onBackPressed();
                assertTrue(a.isFinishing());
            }
        }
    }

    /** With no store app, Love It! still saves the rating and closes the dialog, and a toast says why nothing opens. */
    @Test
    public void loveItWithoutStoreShowsToast() {
        // With activity checks on, a start with no matching activity throws, so the market view
        // intent has no handler and the no-store path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<?> screen : SCREENS) {
            prefs().edit().clear().commit();
            Activity a = open(screen);
            a.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(d.isShowing());
            assertTrue(prefs().getBoolean("rateapp", false));
            // The rating is saved and the dialog is closed even though the store could not be
            // opened.
            assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Once rated, the first back press leaves every screen without a dialog. */
    @Test
    public void ratedAppLeavesOnFirstBack() {
        // Set before any screen is built, so each screen already reads a rated app when it is
        // created.
        prefs().edit().putBoolean("rateapp", true).commit();
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen);
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
        // Not one of the three screens created a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

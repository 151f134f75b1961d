/*
 * Displays a grid of stickers for one category and shares the tapped sticker through a chooser.
 * onCreate reads the category, number and gifClicked extras from the launching intent and builds
 * the names category1 to categoryN for StickerAdapter. It also shows a one-time tutorial overlay
 * and sets the toolbar title from the category key. On a tap, the view's StickerHolder supplies a
 * resource id. Still stickers are re-encoded as JPEG and GIFs are copied byte for byte into
 * external storage, then exposed through FileProvider and sent with ACTION_SEND. The banner ad
 * follows the activity's pause, resume and destroy calls.
 */
package valentine.hug.day.stickers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import sticker.ui.HideViewClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StickerShareActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Overlay shown on the first visit. onCreate makes it visible when first_time is unset, and
     * the cross button's listener receives this activity.
     */
    public RelativeLayout tutorialLayout;
    public String category;
    public int stickerCount;
    /**
     * Names built as the category followed by 1 to stickerCount, for example hug_stickers1,
     * hug_stickers2.
     */
    public ArrayList<String> stickerNames;
    public AdView adView;
    public StickerAdapter adapter;
    public GridView gridView;
    /**
     * Chooses the share path in onItemClick: true copies raw GIF data, false re-encodes the image
     * as JPEG.
     */
    public boolean gifClicked;
    public SharedPreferences prefs;
    public Toolbar toolbar;

    public static RelativeLayout getTutorialLayout(StickerShareActivity activity) {
        return activity.tutorialLayout;
    }

    @Override
    public LoaderManager getSupportLoaderManager() {
        // Returns the loader manager for this activity through LoaderManager.getInstance.
        return LoaderManager.getInstance(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_activity_main);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        // number arrives as a string and is parsed here, so a missing or non-numeric extra makes
        // parseInt throw and onCreate fail. category is later compared with equals, so it must be
        // present too.
        stickerCount = Integer.parseInt(intent.getStringExtra("number"));
        gifClicked = intent.getBooleanExtra("gifClicked", false);

        // With category "hug_stickers" and number "3" the list becomes hug_stickers1,
        // hug_stickers2, hug_stickers3. A count of zero leaves it empty.
        stickerNames = new ArrayList<String>();
        for (int i = 1; i <= stickerCount; i++) {
            stickerNames.add(category + i);
        }
        gridView = findViewById(R.id.stickers_grid);

        tutorialLayout = findViewById(R.id.tut_relative);
        // Each cell is a square a quarter of the display width wide; for example, a 1080 px wide
        // display gives 270 by 270 px cells.
        adapter = new StickerAdapter(this, android.R.layout.simple_list_item_1, stickerNames,
                getWindowManager().getDefaultDisplay().getWidth() / 4, getWindowManager().getDefaultDisplay().getWidth() / 4, stickerCount);

        // Randomly choose between an animated and a plain grid
        boolean randomBoolean = Math.random() < 0.5;
        // Whichever branch is taken, the same StickerAdapter supplies the cells; only the swing-in
        // wrapper differs, on about half of launches.
        if (randomBoolean) {
            SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(adapter);
            swingBottomInAnimationAdapter.setAbsListView(gridView);
            gridView.setAdapter(swingBottomInAnimationAdapter);
        }else
            gridView.setAdapter(adapter);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        gridView.setOnItemClickListener(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // first_time defaults to false, so only the first visit stores true and shows the
        // tutorial. commit writes synchronously, so the flag is saved before the overlay appears.
        if (!prefs.getBoolean("first_time", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_time", true);
            editor.commit();
            tutorialLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.crossbutton).setOnClickListener(new HideViewClickListener(this));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = null;
        // Maps the known category keys to a display title; any other key leaves title null.
        if (category.equals("heart_stickers"))
            title = "Heart Stickers";
        else if (category.equals("hug_stickers"))
            title = "Hug Stickers";
        else if (category.equals("kiss_stickers"))
            title = "Kiss Stickers";
        else if (category.equals("rose_stickers"))
            title = "Rose Stickers";
        else if (category.equals("hug_love_quotes_"))
            title = "Quotes Stickers";
        else if (category.equals("hug_wallpaer"))
            title = "Wallpaper Stickers";
        else if (category.equals("love_"))
            title = "Love Gif Stickers";

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The tag is set by the adapter, and holder.resourceId identifies the sticker's drawable.
        StickerHolder holder = (StickerHolder) v.getTag();
        Intent share;

        // gifClicked is fixed when the screen is created, so every tap in one grid takes the same
        // branch.
        if (!gifClicked) {
            // The resource id becomes a string here. It is parsed back to an int for decoding and
            // also used in the output file name.
            String stickerId = String.valueOf(holder.resourceId);

            share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // disableLink defaults to true, so the share text is attached unless that preference
            // has been stored as false.
            if (prefs.getBoolean("disableLink", true))
                share.putExtra(Intent.EXTRA_TEXT,
                        new StringBuilder("- Share Via : \n")
                                .append(getString(R.string.share_bitly)).toString());
            File imageFileToShare;
            // Writing needs mounted external storage. Otherwise a toast asks for a card and
            // nothing is shared.
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(stickerId));
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, and the whole encoded image is held in
                // memory before it is written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // The folder sits under the external storage root and its name starts with a dot.
                // mkdirs creates it along with any missing parents.
                File stickerDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory())
                        .append(File.separator).append(".Stickers for whatsapp").toString());
                if (stickerDir.exists())
                    stickerDir.delete();
                stickerDir.mkdirs();
                // There is one file per sticker id, so sharing the same sticker again writes to
                // the same path.
                File stickerFile =
                        new File(Environment.getExternalStorageDirectory() + File.separator +
                                ".Stickers for whatsapp" + File.separator + "sticker" + stickerId + ".jpg");
                // On an IOException the file reference is cleared, so the null check below shows a
                // second toast and returns without sharing.
                try {
                    stickerFile.createNewFile();
                    try (FileOutputStream fo = new FileOutputStream(stickerFile)) {
                        fo.write(bytes.toByteArray());
                    }
                } catch (IOException e) {
                    Toast.makeText(this, "Error in sdcard access", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    stickerFile = null;
                }
                imageFileToShare = stickerFile;
                if (imageFileToShare == null) {
                    Toast.makeText(this, "Error in sdcard", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getUriForFile needs a provider declared with the authority package name +
                // ".provider" whose paths cover this file, otherwise it throws
                // IllegalArgumentException. The content URI lets the receiving app read the file.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(StickerShareActivity.this,
                        getApplicationContext().getPackageName() + ".provider", imageFileToShare));
                share.setType("image/jpeg");
                // createChooser makes the system show the app picker on each share rather than use
                // a remembered default.
                startActivity(Intent.createChooser(share, "Share with"));
            } else {
                Toast.makeText(this, "Please Insert a sdcard to send this Sticker", Toast.LENGTH_SHORT).show();
            }

        } else {
            String stickerId = String.valueOf(holder.resourceId);

            share = new Intent(Intent.ACTION_SEND);
            share.setType("image/gif");
            if (prefs.getBoolean("disableLink", true))
                share.putExtra(Intent.EXTRA_TEXT,
                        new StringBuilder("- Share Via : \n")
                                .append(getString(R.string.share_bitly)).toString());
            File file = null;
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Every GIF share uses the same file name at the storage root, so each share
                // overwrites the previous one.
                file = new File(root, "sharingGif.gif");
                try {
                    // Copies in chunks of up to 512000 bytes. read returns -1 at the end of the
                    // stream, and only the bytes actually read are written, so the last partial
                    // chunk is not padded.
                    byte[] buffer = new byte[512000];
                    // Here stickerId is looked up as a drawable name through getIdentifier, and
                    // the resource is opened raw so the GIF bytes are copied without decoding.
                    // try-with-resources closes both streams even if the copy fails.
                    try (InputStream in = getResources().openRawResource(getResources().getIdentifier(stickerId, "drawable", getPackageName()));
                         FileOutputStream out = new FileOutputStream(file)) {
                        int size = 0;
                        while ((size = in.read(buffer)) != -1) {
                            out.write(buffer, 0, size);
                        }
                    }
                } catch (IOException e) {
                    Toast.makeText(this, "Error in sdcard access", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    file = null;
                }
                if (file == null) {
                    Toast.makeText(this, "Error in sdcard", Toast.LENGTH_SHORT).show();
                    return;
                }
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(StickerShareActivity.this,
                        getApplicationContext().getPackageName() + ".provider", file));
                share.setType("image/gif");
                startActivity(Intent.createChooser(share, "Share with"));
            } else {
                Toast.makeText(this, "Please Insert a sdcard to send this Sticker", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen and returns to whatever started it.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it again.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Forwards to the four-argument overload with a null options bundle.
        startActivityFromFragment(fragment, intent, requestCode, null);
    }
}

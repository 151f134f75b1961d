/*
 * Mirrors the "disableLink" preference in a switch and writes each change straight back; the
 * privacy entry opens WebActivity.
 */
package valentine.hug.day.stickers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Settings: whether shares carry the app's link text ("disableLink", true when unset) and the
 * privacy policy.
 */
public class HugMeSettingActivity extends AppCompatActivity
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_screen);
        setSupportActionBar(findViewById(R.id.toolbar));
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SwitchCompat linkSwitch = findViewById(R.id.link_switch);
        // An unset preference shows as checked, because the default is true.
        linkSwitch.setChecked(prefs.getBoolean("disableLink", true));
        // The listener is attached after setChecked, so showing the stored value does not write it
        // back.
        linkSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The switch state is stored as is under "disableLink"; commit writes synchronously before
        // returning.
        prefs.edit().putBoolean("disableLink", checked).commit();
    }

    @Override
    public void onClick(View view) {
        // Any click this activity handles opens WebActivity, because only the privacy entry is
        // registered.
        startActivity(new Intent(this, WebActivity.class));
    }
}

package com.sydevo.backseatnavigator;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings: each preference in res/xml/preferences.xml is saved under its key in the default
 * shared preferences, where the screens read it.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}

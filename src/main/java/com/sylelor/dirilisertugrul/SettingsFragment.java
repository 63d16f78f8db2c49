/*
 * Shows the preferences from R.xml.settings and keeps the summaries of the two API base address
 * fields equal to their current values. address() is how the list fragments read a stored base
 * address, with a string resource as fallback.
 */
package com.sylelor.dirilisertugrul;

import android.content.Context;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

public class SettingsFragment extends PreferenceFragment {
    public static final String YOUTUBE = "youtube_api";
    public static final String TWITTER = "twitter_api";

    /**
     * defaultValue is a string resource id, not the text itself; for example, address(context,
     * TWITTER, R.string.twitter_api) gives the stored text or that resource's text.
     */
    public static String address(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, context.getString(defaultValue));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        for (String key : new String[]{YOUTUBE, TWITTER}) {
            EditTextPreference preference = (EditTextPreference) findPreference(key);
            preference.setSummary(preference.getText());
            // The summary is updated before the value is saved; returning true lets the change be
            // stored.
            preference.setOnPreferenceChangeListener((changed, value) -> {
                changed.setSummary((String) value);
                return true;
            });
        }
    }
}

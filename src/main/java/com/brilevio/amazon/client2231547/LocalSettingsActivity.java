package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Notice settings, kept in the default preferences (…client2231547_preferences) that the
 * notification code reads: "vibrate".
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}

/*
 * Wraps one SharedPreferences instance. Each write commits a single key in its own edit, and reads
 * fall back to an empty string or false when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsHelper 
{
	public final SharedPreferences prefs;
	
	public PrefsHelper(final SharedPreferences prefs) {
        this.prefs = prefs;
    }
	
	public final void putString(final String key, final String value) {
		final SharedPreferences.Editor edit = this.prefs.edit();
	    edit.putString(key, value);
	    // commit writes to storage before it returns, so a call on the main thread waits until
	    // that finishes.
	    edit.commit();
	}
	
	public final void putBoolean(final String key, final boolean value) {
		final SharedPreferences.Editor edit = this.prefs.edit();
	    edit.putBoolean(key, value);
	    edit.commit();
	}
	
	public final String getString(final String prefName) {
	    return this.prefs.getString(prefName, "");
	}
	
	public final boolean getBoolean(final String prefName) {
	    return this.prefs.getBoolean(prefName, false);
	}
}

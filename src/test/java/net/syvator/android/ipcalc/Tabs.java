package net.syvator.android.ipcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts EntryActivity and its tabs' activities the way the phone's tab host does. */
final class Tabs {

	private Tabs() {
	}

	/** Stores a preference before the app reads it. */
	static void setPreference(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(key, value).commit();
	}

	static EntryActivity startEntry() {
		return Robolectric.buildActivity(EntryActivity.class).setup().get();
	}

	/** Starts the activity of the tab with this tag from the tab's own intent, as a child of entry. */
	static <T extends Activity> ActivityController<T> startTab(EntryActivity entry, String tag, Class<T> type) {
		Intent intent = shadowOf(shadowOf(entry.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		shadowOf(controller.get()).setParent(entry);
		return controller.setup();
	}
}

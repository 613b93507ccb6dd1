/*
 * Launches the app from its package's launcher intent, as a home screen would, and prints what it
 * shows instead of asserting anything. The printout covers the theme's resource name, the three
 * tab labels with the current one in brackets, and every text in the current tab's view tree. It
 * runs as a test only to get a Robolectric environment.
 */
package net.syvator.android.ipcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, in Robolectric, and prints what it shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.syvator.android.ipcalc");
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
		System.out.println("Started " + launch.getComponent().getShortClassName() + " in "
				+ entry.getResources().getResourceEntryName(entry.getThemeResId()));

		TabHost tabHost = entry.getTabHost();
		for (String tag : new String[] { "ipv4", "ipv6", "settings" }) {
			String label = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getIndicatorLabel();
			System.out.println((tag.equals(tabHost.getCurrentTabTag()) ? "[" + label + "]" : " " + label + " "));
		}
		// The current tab's activity class comes from its content intent, so the printout follows
		// whichever tab the preferences selected.
		Intent tab = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
		Activity current = Tabs.startTab(entry, tabHost.getCurrentTabTag(),
				Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class)).get();
		print(current.getWindow().getDecorView(), "");
	}

	/**
	 * Walks the tree depth first, adding two spaces per level. TextView subclasses such as
	 * EditText and Button are printed too.
	 */
	private static void print(View view, String indent) {
		if (view instanceof TextView) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}

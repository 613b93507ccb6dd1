package net.syvator.android.ipcalc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the About screen, opened from EntryActivity's options menu.
 */
public class AboutActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The about layout provides the aboutTitle view that EntryActivityTest reads.
		setContentView(R.layout.about);
	}
}

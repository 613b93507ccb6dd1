package net.syvator.android.ipcalc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows only a placeholder layout; it has no IPv6 logic.
 */
public class IpV6Activity extends Activity {
	
    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipv6_coming_soon);

    }
}

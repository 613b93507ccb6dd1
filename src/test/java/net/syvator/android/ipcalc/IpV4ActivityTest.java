/*
 * Drives the IPv4 calculator tab through its widgets and reads results back as the text of its
 * output views. Each test starts the tab as a child of EntryActivity. Before that, it restores
 * IpV4Manip's static formats, since they are shared by every instance, and a tap in one test would
 * otherwise change the output of the next. Inputs arrive through EditText.setText, the seek bar,
 * row taps and long presses with their context menus.
 */
package net.syvator.android.ipcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Adapter;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IpV4ActivityTest {

	private IpV4Activity ipv4;

	@Before
	public void startIpV4Tab() {
		// Runs before the tab starts, so its first rendering already uses the starting formats.
		Tabs.restoreFormats();
		ipv4 = Tabs.startTab(Tabs.startEntry(), "ipv4", IpV4Activity.class).get();
	}

	private void type(int id, String text) {
		Tabs.type(ipv4, id, text);
	}

	private String text(int id) {
		return Tabs.text(ipv4, id);
	}

	/** Long-presses a result row and picks the copy menu item with this title. */
	private void copyFromMenu(int row, String title) {
		// performLongClick returns true only when a listener handled the press, so this fails
		// early if the row has no menu.
		assertTrue(ipv4.findViewById(row).performLongClick());
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		Adapter items = shadowOf(menu).getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			// Items are matched on their exact title. A missing title falls through to fail.
			if (((MenuItem) items.getItem(i)).getTitle().equals(title)) {
				shadowOf(menu).clickOnItem(i);
				return;
			}
		}
		fail("no copy menu item " + title);
	}

	private String clipboard() {
		return ((ClipboardManager) ipv4.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	@Test
	public void addressAndCidrFillEveryNotationAndTheNotes() {
		Tabs.typeAddress(ipv4, "8", "10", "1", "2", "3");

		assertEquals("10.0.0.0", text(R.id.textViewDecNetworkOutput));
		assertEquals("10.255.255.255", text(R.id.textViewDecBroadcastOutput));
		assertEquals("255.0.0.0", text(R.id.textViewDecNetmaskOutput));
		assertEquals("10.0.0.1", text(R.id.textViewDecFirstIpOutput));
		assertEquals("10.255.255.254", text(R.id.textViewDecLastIpOutput));
		assertEquals("16777214", text(R.id.textViewDecUsableIpOutput));
		assertEquals("00001010 00000000 00000000 00000000", text(R.id.textViewBinNetworkOutput));
		assertEquals("00001010 11111111 11111111 11111110", text(R.id.textViewBinLastIpOutput));
		assertEquals("0A:00:00:00", text(R.id.textViewHexNetworkOutput));
		assertEquals("0A:FF:FF:FF", text(R.id.textViewHexBroadcastOutput));
		assertEquals("FFFFFE", text(R.id.textViewHexUsableIpOutput));
		assertEquals("12:0:0:1", text(R.id.textViewOctFirstIpOutput));
		assertEquals("377:0:0:0", text(R.id.textViewOctNetmaskOutput));
		assertEquals("167772160", text(R.id.textViewNumNetworkOutput));
		assertEquals("184549375", text(R.id.textViewNumBroadcastOutput));
		assertEquals("Private Network\nClass A Network\n\n", text(R.id.textViewNoteOutput));
	}

	@Test
	public void cidrBoxEmptiesOnAValueOutOfRangeOrText() {
		// "45" is above the largest CIDR of 32 and "x" is not a number. Both must leave the box
		// empty. Typing 16 first each round shows that a valid value was accepted just before.
		for (String bad : new String[] { "45", "x" }) {
			type(R.id.editTextIpMask, "16");
			assertEquals("255.255.0.0", text(R.id.textViewDecNetmaskOutput));

			type(R.id.editTextIpMask, bad);
			assertEquals("", text(R.id.editTextIpMask));
		}
	}

	@Test
	public void seekBarSetsTheMask() {
		((SeekBar) ipv4.findViewById(R.id.seekBarNetmask)).setProgress(30);

		// Progress 30 leaves 2 host bits, so the last mask octet is 256 − 4 = 252 and 2^2 − 2 = 2
		// addresses are usable. The seek bar also rewrites the CIDR box and the fourth mask box.
		assertEquals("255.255.255.252", text(R.id.textViewDecNetmaskOutput));
		assertEquals("2", text(R.id.textViewDecUsableIpOutput));
		assertEquals("30", text(R.id.editTextIpMask));
		assertEquals("252", text(R.id.editTextNetmaskByte3));
	}

	@Test
	public void maskOctetsSetTheMaskAndAGappedMaskIsInvalid() {
		type(R.id.editTextNetmaskByte2, "0");
		assertEquals("16", text(R.id.editTextIpMask));
		assertEquals(16, ((SeekBar) ipv4.findViewById(R.id.seekBarNetmask)).getProgress());

		type(R.id.editTextNetmaskByte2, "255");
		type(R.id.editTextNetmaskByte1, "0");

		for (int id : new int[] { R.id.textViewBinNetmaskOutput, R.id.textViewDecNetmaskOutput,
				R.id.textViewHexNetmaskOutput, R.id.textViewOctNetmaskOutput, R.id.textViewNumNetmaskOutput }) {
			assertEquals("Invalid Netmask", text(id));
		}
		assertEquals("", text(R.id.textViewDecNetworkOutput));
		assertEquals("", text(R.id.editTextIpMask));
		SeekBar seekBar = (SeekBar) ipv4.findViewById(R.id.seekBarNetmask);
		// An invalid mask is expected to tint the seek bar background. The background returns to
		// Color.TRANSPARENT once the mask is contiguous again.
		assertEquals(0x80FF0000, ((ColorDrawable) seekBar.getBackground()).getColor());

		((EntryActivity) ipv4.getParent()).getTabHost().setCurrentTabByTag("settings");
		// Leaving the tab must keep the invalid marker and the empty network output.
		assertEquals("Invalid Netmask", text(R.id.textViewDecNetmaskOutput));
		assertEquals("", text(R.id.textViewDecNetworkOutput));

		type(R.id.editTextNetmaskByte1, "255");
		assertEquals("255.255.255.0", text(R.id.textViewDecNetmaskOutput));
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) seekBar.getBackground()).getColor());
	}

	@Test
	public void clearAsksFirstThenRestoresTheDefaults() {
		Tabs.typeAddress(ipv4, "8", "10", "1", "2", "3");

		ipv4.findViewById(R.id.buttonIpV4Clear).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Clear Values?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog button clicks are delivered through a handler on the main looper. Idling the
		// looper runs the chosen action before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel keeps every typed value.
		assertEquals("8", text(R.id.editTextIpMask));
		assertEquals("10", text(R.id.editTextIpV4Byte0));

		ipv4.findViewById(R.id.buttonIpV4Clear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirm resets to /24 with empty address octets, and the mask output still shows
		// 255.255.255.0.
		assertEquals("24", text(R.id.editTextIpMask));
		assertEquals(24, ((SeekBar) ipv4.findViewById(R.id.seekBarNetmask)).getProgress());
		for (int id : new int[] { R.id.editTextIpV4Byte0, R.id.editTextIpV4Byte1, R.id.editTextIpV4Byte2,
				R.id.editTextIpV4Byte3 }) {
			assertEquals("", text(id));
		}
		assertEquals("255.255.255.0", text(R.id.textViewDecNetmaskOutput));
	}

	@Test
	public void tappingTheBinaryDecimalAndNumberRowsChangesTheirFormat() {
		// Each tap moves that row one format step from the starting formats. Binary goes from
		// space to colon separators, decimal to three-digit octets, and the whole number to ten
		// digits with a leading zero.
		Tabs.typeAddress(ipv4, "8", "10", "0", "0", "0");

		ipv4.findViewById(R.id.outputBinLayout).performClick();
		assertEquals("00001010:00000000:00000000:00000000", text(R.id.textViewBinNetworkOutput));
		ipv4.findViewById(R.id.outputDecLayout).performClick();
		assertEquals("010.000.000.000", text(R.id.textViewDecNetworkOutput));
		ipv4.findViewById(R.id.outputNumLayout).performClick();
		assertEquals("0167772160", text(R.id.textViewNumNetworkOutput));
	}

	@Test
	public void hexRowGoesThroughSeparatorsThenPrefixAndCase() {
		Tabs.typeAddress(ipv4, "8", "10", "0", "0", "0");
		// Starting from ":", the separators run "-", none, space, ".". After they wrap, the row
		// switches to the 0x prefix, which drops separators and the leading zero: first lower
		// case, then upper case. The next wrap returns to separators in lower case.
		String[] expected = { "0A-00-00-00", "0A000000", "0A 00 00 00", "0A.00.00.00", "0xa000000",
				"0xA000000", "0a:00:00:00", "0a-00-00-00" };
		for (String hex : expected) {
			ipv4.findViewById(R.id.outputHexLayout).performClick();
			assertEquals(hex, text(R.id.textViewHexNetworkOutput));
		}
	}

	@Test
	public void octalRowFlipsItsPrefixEachTimeTheSeparatorsWrap() {
		Tabs.typeAddress(ipv4, "8", "10", "0", "0", "0");
		// Octal 10 is 12. From ":", taps give space, then "-", then no separator with the 0 prefix
		// on. From then on each octet carries its own leading 0, shown as "00" for zero, while the
		// separators go on to "." and ":".
		String[] expected = { "12 0 0 0", "12-0-0-0", "01200000000", "012.00.00.00", "012:00:00:00" };
		for (String octal : expected) {
			ipv4.findViewById(R.id.outputOctLayout).performClick();
			assertEquals(octal, text(R.id.textViewOctNetworkOutput));
		}
	}

	@Test
	public void rowTapsChangeNothingWhileTheMaskIsInvalid() {
		type(R.id.editTextNetmaskByte1, "0");

		ipv4.findViewById(R.id.outputHexLayout).performClick();

		// Reads the static separator directly. It is still the ":" set by restoreFormats, so the
		// tap did not advance it.
		assertEquals(":", IpV4Manip.getHexSeperator());
	}

	@Test
	public void longPressCopiesTheRowsValueAndSharesTheCurrentFormat() {
		Tabs.typeAddress(ipv4, "8", "10", "1", "2", "3");

		copyFromMenu(R.id.outputDecLayout, "Network Address");
		assertEquals("10.0.0.0", clipboard());
		// The toast shows the copied value after a "Clipboard Text: " heading and a blank line.
		assertEquals("Clipboard Text: \n\n10.0.0.0", ShadowToast.getTextOfLatestToast());

		copyFromMenu(R.id.outputHexLayout, "CIDR");
		// The CIDR item copies the plain prefix length, even from the hex row.
		assertEquals("8", clipboard());

		copyFromMenu(R.id.outputNotesLayout, "Notes");
		assertEquals("Private Network\nClass A Network\n\n", clipboard());

		copyFromMenu(R.id.outputDecLayout, "Share Current Format With Other App");
		// The chooser wraps the send intent in EXTRA_INTENT. The shared text starts with the app
		// title and the pressed row's notation, and the same text is also placed on the clipboard.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String shared = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared.startsWith("Android IP Network Calculator\nDOTTED-DECIMAL NOTATION"));
		assertTrue(shared.contains("Network:\t\t\t10.0.0.0\n"));
		assertEquals(shared, clipboard());
	}
}

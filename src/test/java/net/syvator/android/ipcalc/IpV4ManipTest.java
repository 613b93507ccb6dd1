/*
 * Exercises IpV4Manip directly, without any activity. Addresses and masks are set with setIp and
 * setNetMask, either by CIDR or by four octets, and then the string getters and notes are checked.
 * The format flags are static and shared with the activity tests, so restoreFormats runs before
 * each new instance.
 */
package net.syvator.android.ipcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class IpV4ManipTest {

	private IpV4Manip ipv4;

	@Before
	public void newCalculator() {
		Tabs.restoreFormats();
		ipv4 = new IpV4Manip();
	}

	private void set(int a, int b, int c, int d, int cidr) {
		ipv4.setIp(a, b, c, d);
		ipv4.setNetMask(cidr);
	}

	@Test
	public void slash31And32KeepTheNetworkAndBroadcastAddressesUsable() {
		set(10, 0, 0, 7, 31);
		assertEquals("10.0.0.6", ipv4.getFirstAddressAsString());
		assertEquals("10.0.0.7", ipv4.getLastAddressAsString());
		assertEquals("2", ipv4.getNumberUsableAsString());
		assertTrue(ipv4.getNotes().endsWith("Point to Point Connection\n\n"));

		ipv4.setNetMask(32);
		assertEquals("10.0.0.7", ipv4.getFirstAddressAsString());
		assertEquals("10.0.0.7", ipv4.getLastAddressAsString());
		assertEquals("1", ipv4.getNumberUsableAsString());
		assertTrue(ipv4.getNotes().endsWith("Single Host\n\n"));
	}

	@Test
	public void onlyContiguousMasksAreValid() {
		ipv4.setNetMask(255, 255, 255, 0);
		assertTrue(ipv4.isValidNetMask());
		assertEquals("24", ipv4.calculateCidrFromNetMaskArray());

		ipv4.setNetMask(255, 255, 0, 255);
		assertFalse(ipv4.isValidNetMask());
		assertEquals("0", ipv4.calculateCidrFromNetMaskArray());

		ipv4.setNetMask(0, 0, 0, 0);
		assertTrue(ipv4.isValidNetMask());
		assertEquals("0", ipv4.calculateCidrFromNetMaskArray());

		ipv4.setNetMask(255, 255, 255, 255);
		assertEquals("32", ipv4.calculateCidrFromNetMaskArray());

		// an octet out of range falls back to the default mask's octet, 0 for the last one
		ipv4.setNetMaskOctet(300, 3);
		assertEquals("255.255.255.0", ipv4.getNetMaskAsString());
		assertEquals("24", ipv4.calculateCidrFromNetMaskArray());
	}

	@Test
	public void notesNameTheReservedRangesAndClasses() {
		set(172, 20, 5, 1, 16);
		// 172.20.x.x falls inside 172.16–172.31 and counts as private, while 172.32.x.x does not.
		assertEquals("Private Network\nClass B Network\n\n", ipv4.getNotes());
		set(172, 32, 0, 1, 16);
		assertEquals("Class B Network\n\n", ipv4.getNotes());
		set(192, 168, 4, 1, 15);
		assertEquals("Partial Private Network\nClass C Network\n\n", ipv4.getNotes());
		set(127, 0, 0, 1, 8);
		assertEquals("Loopback Address\nClass A Network\n\n", ipv4.getNotes());
		set(169, 254, 3, 4, 16);
		assertEquals("Single Link Auto-Configuration Address\nClass B Network\n\n", ipv4.getNotes());
		set(224, 0, 0, 1, 4);
		assertEquals("Class D (Multicast) Network\n\n", ipv4.getNotes());
		set(250, 0, 0, 1, 8);
		assertEquals("Class E (Reserved) Network\n\n", ipv4.getNotes());
		set(126, 0, 0, 1, 1);
		assertEquals("Contains Loopback Addresses\nPartial Private Network\nClass A Network\n\n", ipv4.getNotes());
	}

	@Test
	public void usableCountTakesHexAndOctalPrefixesButIsNeverPaddedOrGrouped() {
		set(10, 0, 0, 0, 24);
		IpV4Manip.setHexPrefixBoolean(true);
		IpV4Manip.setHexUpperCaseBoolean(false);
		IpV4Manip.setOctPrefixBoolean(true);
		// /24 leaves 254 usable addresses: 0xfe in lower case with the prefix, 0376 in octal. The
		// count has no padding and no separators.
		assertEquals("0xfe", ipv4.getNumberUsableAsHex());
		assertEquals("0376", ipv4.getNumberUsableAsOctal());
	}
}

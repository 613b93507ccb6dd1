package net.syvator.android.ipcalc;

import android.content.SharedPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The network, broadcast, first, last and usable fields are current only after generateSubNetInfo
 * runs. setIp and setIpOctet do not call it, so after changing address octets a caller must set
 * the mask or call generateSubNetInfo before reading those values.
 */
public class IpV4Manip {

    /**
     * Inclusive bounds for a single octet value. MAX also fills the first three octets of the
     * default mask.
     */
    static final Integer MIN = 0;
    static final Integer MAX = 255;
    /**
     * Address width in bits. It sets the binary padding length, the hex digit count (NBITS / 4 =
     * 8), the 2^32 modulus used to wrap packed values, and the top prefix length through MAXMASK.
     */
    static final Integer NBITS = 32;
    /**
     * MINMASK to MAXMASK is the range of prefix lengths, 0 to 32, that setNetMask(Integer)
     * accepts.
     */
    static final Integer MINMASK = 0;
    static final Integer MAXMASK = NBITS;

    // Global defaults
    static Integer maskDefaultByte = 24;
    /**
     * calculateIp uses these octets for any null entry of ipIntArray, so an empty address field
     * still packs to 192.168.0.1.
     */
    static Integer[] ipDefaultIntArray = { 192, 168, 0, 1 };
    static Integer[] netMaskDefaultIntArray = { MAX, MAX, MAX, MIN };

    /**
     * The formatting options below are static, so a change made through any setter alters output
     * for every instance. This one goes between the four 8-bit groups of binary output; an empty
     * string leaves the 32 digits unbroken.
     */
    private static String binSeperator = " ";
    /**
     * When true, formatDottedDec zero-pads each dotted-decimal field to three digits.
     */
    private static Boolean decPaddedBoolean = false;
    /**
     * When true, formatHex switches to a "0x" form without padding or separators, and
     * getNumberUsableAsHex adds the same prefix.
     */
    private static Boolean hexPrefixBoolean = false;
    /**
     * Selects upper or lower case for every hex output; Long.toHexString itself produces lower
     * case.
     */
    private static Boolean hexUpperCaseBoolean = true;
    /**
     * Placed between byte pairs of padded hex output; only used when the hex prefix is off.
     */
    private static String hexSeperator = ":";
    /**
     * When true, formatNumber left-pads plain decimal output to ten digits.
     */
    private static Boolean numPaddedBoolean = false;
    /**
     * When true, octal output gets a leading "0", on the whole value or on each byte group
     * depending on the separator.
     */
    private static Boolean octPrefixBoolean = false;
    /**
     * A non-empty value makes formatOctal print each byte separately, joined by this string.
     */
    private static String octalSeperator = ":";

    public static String getBinSeperator() {
        return binSeperator;
    }

    /**
     * The String copy constructor throws NullPointerException on a null argument, so a null
     * separator is rejected here instead of being stored.
     */
    public static void setBinSeperator(String binSeperator) {
        IpV4Manip.binSeperator = new String(binSeperator);
    }

    public static Boolean getDecPaddedBoolean() {
        return decPaddedBoolean;
    }

    public static void setDecPaddedBoolean(Boolean decPaddedBoolean) {
        IpV4Manip.decPaddedBoolean = decPaddedBoolean;
    }

    public static Boolean getHexPrefixBoolean() {
        return hexPrefixBoolean;
    }

    public static void setHexPrefixBoolean(Boolean hexPrefixBoolean) {
        IpV4Manip.hexPrefixBoolean = hexPrefixBoolean;
    }

    public static Boolean getHexUpperCaseBoolean() {
        return hexUpperCaseBoolean;
    }

    public static void setHexUpperCaseBoolean(Boolean hexUpperCaseBoolean) {
        IpV4Manip.hexUpperCaseBoolean = hexUpperCaseBoolean;
    }

    public static String getHexSeperator() {
        return hexSeperator;
    }

    /**
     * Same copy-constructor behaviour as the binary separator: a null argument throws instead of
     * being stored.
     */
    public static void setHexSeperator(String hexSeperator) {
        IpV4Manip.hexSeperator = new String(hexSeperator);
    }

    public static Boolean getOctPrefixBoolean() {
        return octPrefixBoolean;
    }

    public static void setOctPrefixBoolean(Boolean octPrefixBoolean) {
        IpV4Manip.octPrefixBoolean = octPrefixBoolean;
    }

    public static Boolean getNumPaddedBoolean() {
        return numPaddedBoolean;
    }

    public static void setNumPaddedBoolean(Boolean numPaddedBoolean) {
        IpV4Manip.numPaddedBoolean = numPaddedBoolean;
    }

    public static String getOctalSeperator() {
        return octalSeperator;
    }

    /**
     * A null argument throws here as well; an empty string is the way to turn octal byte grouping
     * off.
     */
    public static void setOctalSeperator(String octalSeperator) {
        IpV4Manip.octalSeperator = new String(octalSeperator);
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // Variables
    // ///////////////////////////////////////////////////////////////////////////////
    Integer[] ipIntArray = new Integer[4];
    /**
     * Mask octets as entered. A null entry means "use the default octet" and is read that way by
     * calculateNetMaskLongFromArray and getNetMaskOctet.
     */
    Integer[] netMaskIntArray = new Integer[4];
    /**
     * Prefix length 0 to 32, or -1 after setNetMask(null). It selects the /31 and /32 cases in
     * generateSubNetInfo and getNotes.
     */
    private int cidrMaskInt;
    /**
     * Scratch result written by isValidNetMask: the matched prefix length, or -1 when the mask is
     * not a run of leading ones.
     */
    private int cidrMaskIntTmp;
    private long broadcastLong;
    private long firstLong;
    private long lastLong;
    /**
     * Packed mask. It is rebuilt from the octet array by calculateNetMaskLongFromArray (and
     * through getNetMaskAsBinary), or from cidrMaskInt by calculateNetMaskLongFromCidr.
     */
    private long netMaskLong;
    private long networkLong;
    /**
     * Count of addresses from firstLong through lastLong inclusive.
     */
    private long numberUsableLong;
    SharedPreferences prefs;
    /**
     * Packed address. Only calculateIp writes it, from ipIntArray with defaults filled in.
     */
    private long ipLong;

    // ///////////////////////////////////////////////////////////////////////////////
    // Constructors
    // ///////////////////////////////////////////////////////////////////////////////
    IpV4Manip() {
        int x;
        for (x = 0; x < 4; x++) {
            ipIntArray[x] = null;
            netMaskIntArray[x] = null;
            cidrMaskInt = maskDefaultByte;
        }
        generateSubNetInfo();
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // Generate Data Set
    // ///////////////////////////////////////////////////////////////////////////////
    public void generateSubNetInfo() {

        // Both packed values are refreshed from the arrays first, so the result follows the
        // current octets. The /31 and /32 branches below follow cidrMaskInt, which the mask
        // setters keep in step with the array.
        calculateIp();
        calculateNetMaskLongFromArray();
        networkLong = ipLong & netMaskLong;
        // Bitwise NOT on a long also sets the upper 32 bits, so this value is negative and its hex
        // string is always 16 digits long. Dropping the first 8 digits therefore keeps the low 32
        // bits: ffffffffc0a800ff becomes c0a800ff, which is 192.168.0.255.
        broadcastLong = networkLong | ~netMaskLong;
        // Keep only the low 32 bits of the broadcast address
        broadcastLong = Long.parseLong(Long.toHexString(broadcastLong)
                .substring(8), 16);

        // A /32 covers one address, so network, broadcast, first and last all coincide.
        if (cidrMaskInt == 32) {
            firstLong = networkLong;
            lastLong = broadcastLong;
            numberUsableLong = 1;
        } else if (cidrMaskInt == 31) {
            // A /31 has two addresses and reserves neither, so both count as usable.
            firstLong = networkLong;
            lastLong = broadcastLong;
            numberUsableLong = 2;
        } else {
            // Every other prefix, including the -1 left by setNetMask(null), reserves the network
            // and broadcast addresses. For a /24 that gives .1 through .254.
            firstLong = networkLong + 1;
            lastLong = broadcastLong - 1;
            // broadcast minus first equals the inclusive count from first to last. For example,
            // 0xC0A800FF - 0xC0A80001 = 254, and a /0 gives 4294967295 - 1 = 4294967294.
            numberUsableLong = broadcastLong - firstLong;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // Calculate Current Address
    // ///////////////////////////////////////////////////////////////////////////////

    public long calculateAddress(int[] addressArray) {
        // Packs exactly four octets, high octet first, into one value and returns -1 as an error
        // marker for a wrong length or any octet outside 0 to 255. getNotes uses it to build block
        // bounds; for example, {127,255,255,255} gives 2147483647.
        int x;
        // Declare local variables
        long ip = 0;

        // Error check array
        if (addressArray.length == 4) {
            // Check all octects
            for (x = 0; x <= 3; x++) {
                // Error check input
                if (addressArray[x] < MIN || addressArray[x] > MAX) {
                    // Returns on the first bad octet, so octets already added are discarded with
                    // it.
                    return -1;
                }
                // Add IP together
                else {
                    // Octet x is weighted by 2^(24 - 8x): 16777216, 65536, 256 and 1 for x = 0 to
                    // 3.
                    ip = ip + addressArray[x] * (long) Math.pow(2, (3 - x) * 8);
                }
            }
            // With every octet at most 255, the sum stays below 2^32, so this modulo leaves it
            // unchanged.
            ip = ip % (long) Math.pow(2, NBITS);

        } else {
            return -1;
        }
        // Return Long
        return ip;
    }

    // Calculate Network IP Octects
    public void calculateIp() {
        // Refreshes only ipLong; network, broadcast and the other derived fields keep their values
        // until generateSubNetInfo runs.
        ipLong = calculateIp(ipIntArray);
    }

    // Calculate Network IP Octects
    public Long calculateIp(Integer[] ipTmpIntArray) {
        // Uses the same packing as calculateAddress, but a null entry takes the default octet and
        // values are not range-checked. The array must have at least four entries.
        int x;
        // Initialize local variables
        long ipTmpLong = 0;

        // Calculate IP as a long
        for (x = 0; x <= 3; x++) {
            if( ipTmpIntArray[x] != null) {
                ipTmpLong = ipTmpLong
                        + ipTmpIntArray[x].intValue()
                        * (long) Math.pow(2, (3 - x) * 8);
            }
            else {
                // A null slot takes its default, so {10, null, null, null} packs as 10.168.0.1.
                ipTmpLong = ipTmpLong
                        + ipDefaultIntArray[x].intValue()
                        * (long) Math.pow(2, (3 - x) * 8);
            }
        }
        // Wraps the sum into the 32-bit range; values within 0 to 255 never reach 2^32.
        ipTmpLong = ipTmpLong % (long) Math.pow(2, NBITS);
        // Return IP as a long
        return ipTmpLong;
    }

    // ////////////////////////////////////////////////////////
    // Calculate Netmask from array
    // ////////////////////////////////////////////////////////
    public void calculateNetMaskLongFromArray() {
        // Packs the mask octets, with null meaning default, so an all-null array yields
        // 0xFFFFFF00. Contiguity of the ones is not checked here; isValidNetMask does that.
        int x;
        // Calculate netmask as long
        netMaskLong = 0;
        for (x = 0; x <= 3; x++) {
            if (netMaskIntArray[x] == null) {
                netMaskLong += netMaskDefaultIntArray[x]
                        * (long) Math.pow(2, (3 - x) * 8);
            } else {
                netMaskLong += netMaskIntArray[x]
                        * (long) Math.pow(2, (3 - x) * 8);
            }
        }

        netMaskLong = netMaskLong % (long) Math.pow(2, NBITS);
    }

    // ////////////////////////////////////////////////////////
    // Calculate Netmask from CIDR
    // ////////////////////////////////////////////////////////

    public void calculateNetMaskLongFromCidr() {
        // Builds a mask of cidrMaskInt leading ones by summing 2^(32 - x) for x from 0 through
        // cidrMaskInt.
        long x;

        netMaskLong = 0;
        // The x = 0 term is 2^32, which the modulo below removes. /24 sums 2^32 + 2^31 + ... + 2^8
        // and ends as 0xFFFFFF00; /0 leaves 0, -1 skips the loop, and /32 gives 0xFFFFFFFF.
        for (x = 0; x <= cidrMaskInt; x++) {
            netMaskLong = netMaskLong + (long) Math.pow(2, (NBITS - x));
        }
        netMaskLong = netMaskLong % (long) Math.pow(2, NBITS);
    }

    // ////////////////////////////////////////////////////////
    // Calculate CIDR from Netmask
    // ////////////////////////////////////////////////////////
    public String calculateCidrFromNetMaskArray() {
        // Sets cidrMaskInt from the current mask octets and returns the same number as text. That
        // number is the prefix length isValidNetMask finds, or 0 when the ones are not contiguous.
        String cidr = "";
        // Reset CIDR on change
        if (isValidNetMask()) {
            // isValidNetMask leaves its answer in cidrMaskIntTmp, so it must run before this line,
            // which it does in the condition above.
            cidrMaskInt = cidrMaskIntTmp;
            cidr = "" + cidrMaskIntTmp;
        } else {
            cidrMaskInt = 0;
            cidr = "" + 0;
        }
        // Holds the same value just stored in cidrMaskInt.
        return cidr;
    }

    // ////////////////////////////////////////////////////////
    // Set IP
    // ////////////////////////////////////////////////////////
    public void setIp(Integer first, Integer second, Integer third,
            Integer fourth) {
        // Each octet is stored independently through setIpOctet, so a null or out-of-range
        // argument clears only its own slot. Only ipLong is refreshed.
        setIpOctet(first, 0);
        setIpOctet(second, 1);
        setIpOctet(third, 2);
        setIpOctet(fourth, 3);
    }

    /**
     * An index outside 0 to 3 changes nothing. A null or out-of-range value clears the slot, so
     * calculateIp substitutes the default octet; for example, 300 at index 0 makes the packed
     * address use 192.
     */
    public Boolean setIpOctet(Integer value, int index) {

        if (index >= 0 && index <= 3) {
            if (value == null) {
                ipIntArray[index] = null;
                calculateIp();
                return true;
            }
            if (value >= MIN && value <= MAX) {
                ipIntArray[index] = value;
                calculateIp();
                return false;
            } else {
                ipIntArray[index] = null;
                calculateIp();
                return true;
            }
        } else {
            // Index out of range
            return false;
        }
    }

    // ////////////////////////////////////////////////////////
    // Get All Data
    // ////////////////////////////////////////////////////////
    public String getAllData() {
        // Concatenates five notation sections, each built without notes, then appends the notes
        // once at the end.
        String sTmp;
        sTmp = getAllDataAsString(false);
        sTmp += getAllDataAsHex(false);
        sTmp += getAllDataAsBinary(false);
        sTmp += getAllDataAsOctal(false);
        sTmp += getAllDataAsNumber(false);
        sTmp += "\n\n" + getNotes();
        sTmp += "\n\n";
        return sTmp;
    }

    /**
     * Each label is followed by tabs chosen to line up the value column. Notes are added only when
     * the flag is true, and every section ends with a blank line so sections can be concatenated.
     */
    public String getAllDataAsBinary(Boolean booIncludeNotes) {
        StringBuilder sb = new StringBuilder();

        sb.append("BINARY NOTATION");
        sb.append("\n\n");
        sb.append("Network:");
        sb.append("\t\t\t");
        sb.append(getNetworkAsBinary());
        sb.append("\n");
        sb.append("Broadcast:");
        sb.append("\t\t");
        sb.append(getBroadcastAsBinary());
        sb.append("\n");
        sb.append("Netmask:");
        sb.append("\t\t");
        sb.append(getNetMaskAsBinary());
        sb.append("\n");
        sb.append("First Address:");
        sb.append("\t");
        sb.append(getFirstAddressAsBinary());
        sb.append("\n");
        sb.append("Last Address:");
        sb.append("\t");
        sb.append(getLastAddressAsBinary());
        sb.append("\n");
        sb.append("# Usable IPs:");
        sb.append("\t");
        sb.append(getNumberUsableAsBinary());

        if (booIncludeNotes) {
            sb.append("\n\n");
            sb.append(getNotes());
        }
        sb.append("\n\n");

        return sb.toString();
    }

    /**
     * Same layout as the binary section; each value passes through formatHex, so its shape depends
     * on the hex prefix, case and separator options.
     */
    public String getAllDataAsHex(Boolean booIncludeNotes) {
        StringBuilder sb = new StringBuilder();

        sb.append("HEXADECIMAL NOTATION");
        sb.append("\n\n");
        sb.append("Network:");
        sb.append("\t\t\t");
        sb.append(getNetworkAsHex());
        sb.append("\n");
        sb.append("Broadcast:");
        sb.append("\t\t");
        sb.append(getBroadcastAsHex());
        sb.append("\n");
        sb.append("Netmask:");
        sb.append("\t\t");
        sb.append(getNetMaskAsHex());
        sb.append("\n");
        sb.append("First Address:");
        sb.append("\t");
        sb.append(getFirstAddressAsHex());
        sb.append("\n");
        sb.append("Last Address:");
        sb.append("\t");
        sb.append(getLastAddressAsHex());
        sb.append("\n");
        sb.append("# Usable IPs:");
        sb.append("\t");
        sb.append(getNumberUsableAsHex());

        if (booIncludeNotes) {
            sb.append("\n\n");
            sb.append(getNotes());
        }
        sb.append("\n\n");

        return sb.toString();
    }

    /**
     * Same layout; addresses pass through formatNumber, but the usable count is printed unpadded
     * through getNumberUsableAsString.
     */
    public String getAllDataAsNumber(Boolean booIncludeNotes) {
        StringBuilder sb = new StringBuilder();

        sb.append("DECIMAL NOTATION");
        sb.append("\n\n");
        sb.append("Network:");
        sb.append("\t\t\t");
        sb.append(getNetworkAsNumber());
        sb.append("\n");
        sb.append("Broadcast:");
        sb.append("\t\t");
        sb.append(getBroadcastAsNumber());
        sb.append("\n");
        sb.append("Netmask:");
        sb.append("\t\t");
        sb.append(getNetMaskAsNumber());
        sb.append("\n");
        sb.append("First Address:");
        sb.append("\t");
        sb.append(getFirstAddressAsNumber());
        sb.append("\n");
        sb.append("Last Address:");
        sb.append("\t");
        sb.append(getLastAddressAsNumber());
        sb.append("\n");
        sb.append("# Usable IPs:");
        sb.append("\t");
        sb.append(getNumberUsableAsString());

        if (booIncludeNotes) {
            sb.append("\n\n");
            sb.append(getNotes());
        }
        sb.append("\n\n");

        return sb.toString();
    }

    /**
     * Same layout; values pass through formatOctal, so byte grouping and the leading zero follow
     * the octal options.
     */
    public String getAllDataAsOctal(Boolean booIncludeNotes) {
        StringBuilder sb = new StringBuilder();

        sb.append("OCTAL NOTATION");
        sb.append("\n\n");
        sb.append("Network:");
        sb.append("\t\t\t");
        sb.append(getNetworkAsOctal());
        sb.append("\n");
        sb.append("Broadcast:");
        sb.append("\t\t");
        sb.append(getBroadcastAsOctal());
        sb.append("\n");
        sb.append("Netmask:");
        sb.append("\t\t");
        sb.append(getNetMaskAsOctal());
        sb.append("\n");
        sb.append("First Address:");
        sb.append("\t");
        sb.append(getFirstAddressAsOctal());
        sb.append("\n");
        sb.append("Last Address:");
        sb.append("\t");
        sb.append(getLastAddressAsOctal());
        sb.append("\n");
        sb.append("# Usable IPs:");
        sb.append("\t");
        sb.append(getNumberUsableAsOctal());

        if (booIncludeNotes) {
            sb.append("\n\n");
            sb.append(getNotes());
        }
        sb.append("\n\n");

        return sb.toString();
    }

    /**
     * Same layout; addresses come from the dotted-decimal getters and honour the padding option.
     */
    public String getAllDataAsString(Boolean booIncludeNotes) {
        StringBuilder sb = new StringBuilder();

        sb.append("DOTTED-DECIMAL NOTATION");
        sb.append("\n\n");
        sb.append("Network:");
        sb.append("\t\t\t");
        sb.append(getNetworkAsString());
        sb.append("\n");
        sb.append("Broadcast:");
        sb.append("\t\t");
        sb.append(getBroadcastAsString());
        sb.append("\n");
        sb.append("Netmask:");
        sb.append("\t\t");
        sb.append(getNetMaskAsString());
        sb.append("\n");
        sb.append("First Address:");
        sb.append("\t");
        sb.append(getFirstAddressAsString());
        sb.append("\n");
        sb.append("Last Address:");
        sb.append("\t");
        sb.append(getLastAddressAsString());
        sb.append("\n");
        sb.append("# Usable IPs:");
        sb.append("\t");
        sb.append(getNumberUsableAsString());

        if (booIncludeNotes) {
            sb.append("\n\n");
            sb.append(getNotes());
        }
        sb.append("\n\n");

        return sb.toString();
    }

    // ////////////////////////////////////////////////////////
    // Get Current IP Address
    // ////////////////////////////////////////////////////////
    public String getIpAddressAsBinary() {
        // The getIpAddressAs methods read ipLong, which follows the latest octet change even when
        // the derived subnet fields have not been regenerated.
        String res = Long.toBinaryString(ipLong);
        return formatBin(res);
    }

    public String getIpAddressAsHex() {
        String res = Long.toHexString(ipLong);
        return formatHex(res);
    }

    public String getIpAddressAsNumber() {
        String res = Long.toString(ipLong);
        return formatNumber(res);
    }

    public String getIpAddressAsOctal() {
        String res = Long.toOctalString(ipLong);
        return formatOctal(res);
    }

    /**
     * Built from the stored octets rather than ipLong, so a cleared octet shows as an empty field,
     * as in "192..0.1", while ipLong uses the default 168.
     */
    public String getIpAddressAsString() {
        return getIpOctet(0) + "." + getIpOctet(1) + "." + getIpOctet(2) + "."
                + getIpOctet(3);
    }

    /**
     * Returns "" for a bad index or a null slot; getNetMaskOctet substitutes the default octet
     * instead.
     */
    public String getIpOctet(int index) {
        if (index < 0 || index > 3) {
            return "";
        } else if (ipIntArray[index] != null) {
            return "" + ipIntArray[index];
        } else {
            return "";
        }
    }

    // ////////////////////////////////////////////////////////
    // Set Subnet Netmask
    // ////////////////////////////////////////////////////////
    public Boolean setNetMask(Integer first, Integer second, Integer third,
            Integer fourth) {
        // setNetMaskOctet returns false only for an index outside 0 to 3, so with these fixed
        // indices every call returns true and all four octets are applied. Each call recomputes
        // the prefix length, and the validity of the mask is not reflected in the result.
        Boolean status = setNetMaskOctet(first, 0) && setNetMaskOctet(second, 1)
                && setNetMaskOctet(third, 2) && setNetMaskOctet(fourth, 3);
        if (status) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the mask from a prefix length by one of three paths, each ending in generateSubNetInfo.
     */
    public void setNetMask(Integer i) {
        int x;

        if (i == null) {
            cidrMaskInt = -1;
            calculateNetMaskLongFromCidr();
            for (x = 0; x <= 3; x++) {
                // Splits the mask into octets. For a /20 mask of 0xFFFFF000, at x = 2 dividing by
                // 256 gives 0xFFFFF0, and taking mod 256 gives 240, so the array becomes
                // 255.255.240.0.
                netMaskIntArray[x] = (int) ((netMaskLong / (long) Math.pow(2,
                        (3 - x) * 8)) % (long) Math.pow(2, 8));
            }
        } else if (i >= MINMASK && i <= MAXMASK) {
            // An accepted prefix length 0 to 32 is stored as given.
            cidrMaskInt = i;
            calculateNetMaskLongFromCidr();
            for (x = 0; x <= 3; x++) {
                netMaskIntArray[x] = (int) ((netMaskLong / (long) Math.pow(2,
                        (3 - x) * 8)) % (long) Math.pow(2, 8));
            }
        } else {
            // An out-of-range argument, for example 33, falls back to /24 and clears the array,
            // whose null entries then read as 255.255.255.0.
            cidrMaskInt = maskDefaultByte;
            calculateNetMaskLongFromCidr();
            for (x = 0; x <= 3; x++) {
                netMaskIntArray[x] = null;
            }
        }

        // generateSubNetInfo repacks the mask from the array just written, which is why the array
        // is filled before this call.
        generateSubNetInfo();
    }

    /**
     * Stores one mask octet, with null or out-of-range values cleared to the default, then
     * re-derives the prefix length. It returns false only for a bad index.
     */
    public Boolean setNetMaskOctet(Integer value, int index) {
        if (index < 0 || index > 3) {
            return false;
        } else if (value == null) {
            netMaskIntArray[index] = null;
        } else if (value >= MIN && value <= MAX) {
            netMaskIntArray[index] = value;
        } else {
            netMaskIntArray[index] = null;
        }
        // change CIDR to match netmask
        calculateNetMaskLongFromArray();
        // The prefix length comes from the mask octets just stored; a non-contiguous mask sets
        // cidrMaskInt to 0.
        calculateCidrFromNetMaskArray();
        // The subnet fields are regenerated only for a contiguous mask. For any other mask,
        // netMaskLong holds the new value while network, broadcast, first, last and usable keep
        // their earlier values.
        if (isValidNetMask()) {
            generateSubNetInfo();
        }
        return true;
    }

    // Return Dotted-Decimal values
    public String getNetMaskAsString() {

        // Joins the four octets with dots, with null entries shown as defaults, then applies the
        // padding option.
        StringBuilder s = new StringBuilder();

        for (int x = 0; x < 4; x++) {
            s.append(getNetMaskOctet(x));
            if (x != 3) {
                s.append(".");
            }
        }
        return formatDottedDec(s.toString());
    }

    /**
     * Never empty for a valid index, because a null slot reads as the default octet.
     */
    public String getNetMaskOctet(int index) {
        if (index < 0 || index > 3) {
            return "";
        } else if (netMaskIntArray[index] != null) {
            return "" + netMaskIntArray[index];
        } else {
            return "" + netMaskDefaultIntArray[index];
        }

    }

    // ////////////////////////////////////////////////////////
    // Return Binary Values
    // ////////////////////////////////////////////////////////
    public String getNetMaskAsBinary() {
        // Repacks from the array before formatting, so this output always matches the octets. The
        // hex, decimal and octal mask getters read netMaskLong as it was last computed.
        // isValidNetMask depends on this repacking.
        calculateNetMaskLongFromArray();
        String res = Long.toBinaryString(netMaskLong);
        return formatBin(res);
    }

    // ////////////////////////////////////////////////////////
    // Return Hex Values
    // ////////////////////////////////////////////////////////
    public String getNetMaskAsHex() {
        // Convert to hex
        String res = Long.toHexString(netMaskLong);
        return formatHex(res);
    }

    // ////////////////////////////////////////////////////////
    // Return Number value
    // ////////////////////////////////////////////////////////
    public String getNetMaskAsNumber() {
        return formatNumber(Long.toString(netMaskLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Octal values
    // ////////////////////////////////////////////////////////
    public String getNetMaskAsOctal() {
        return formatOctal(Long.toOctalString(netMaskLong));
    }

    // ////////////////////////////////////////////////////////
    // Is Valid Subnet Mask
    // ////////////////////////////////////////////////////////
    public Boolean isValidNetMask() {
        // Accepts a mask only if it is some number of ones followed by zeros, and stores that
        // count in cidrMaskIntTmp. As a side effect, netMaskLong is repacked from the array.
        String sTmp;
        // The separator is saved so every return path can restore it; a null separator comes back
        // as a single space.
        if (binSeperator != null) {
            sTmp = binSeperator;
        } else {
            sTmp = " ";
        }
        // Reset CIDR on change
        cidrMaskIntTmp = -1;
        // An empty separator makes formatBin return the bare 32 digits, so the anchored patterns
        // can match. Because the field is static, other instances see the empty value until it is
        // restored.
        binSeperator = "";
        Pattern pattern = Pattern.compile("^0$");
        Matcher matcher = pattern.matcher(getNetMaskAsBinary());
        if (matcher.matches()) {
            binSeperator = sTmp;
            cidrMaskIntTmp = 0;
            return true;
        } else {
            // An all-zero mask is accepted as /0.
            pattern = Pattern.compile("^0{32}$");
            if (pattern.matcher(getNetMaskAsBinary()).matches()) {
                binSeperator = sTmp;
                cidrMaskIntTmp = 0;
                return true;
            } else {
                for (int x = 1; x <= NBITS; x++) {
                    pattern = Pattern.compile("^1{" + x + "}0{" + (NBITS - x)
                            + "}$");

                    if (pattern.matcher(getNetMaskAsBinary()).matches()) {
                        binSeperator = sTmp;
                        cidrMaskIntTmp = x;
                        return true;
                    }
                }
                binSeperator = sTmp;
                return false;
            }
        }
    }

    // ////////////////////////////////////////////////////////
    // Return Network Address (Binary)
    // ////////////////////////////////////////////////////////
    public String getNetworkAsBinary() {
        // The network getters read networkLong as of the last generateSubNetInfo.
        return formatBin(Long.toBinaryString(networkLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Network Address (Hex)
    // ////////////////////////////////////////////////////////
    public String getNetworkAsHex() {
        return formatHex(Long.toHexString(networkLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Network Address (Number)
    // ////////////////////////////////////////////////////////
    public String getNetworkAsNumber() {
        return formatNumber(Long.toString(networkLong));

    }

    // ////////////////////////////////////////////////////////
    // Return Network Address (Octal)
    // ////////////////////////////////////////////////////////
    public String getNetworkAsOctal() {
        return formatOctal(Long.toOctalString(networkLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Network Address (Dotted-Decimal)
    // ////////////////////////////////////////////////////////
    public String getNetworkAsString() {
        String sTmp = "";
        long lTmp = networkLong;

        for (int x = 0; x <= 3; x++) {
            sTmp = sTmp
                    + Integer.toString((int) (lTmp / (long) Math.pow(2,
                            (3 - x) * 8) % (long) Math.pow(2, 8)));
            if (x != 3) {
                sTmp = sTmp + ".";
            }
        }

        lTmp = lTmp % (long) Math.pow(2, NBITS);
        return formatDottedDec(sTmp);
    }

    // ////////////////////////////////////////////////////////
    // Return Broadcast Address (Binary)
    // ////////////////////////////////////////////////////////
    public String getBroadcastAsBinary() {
        // The broadcast getters read broadcastLong, which generateSubNetInfo has already trimmed
        // to its low 32 bits.
        return formatBin(Long.toBinaryString(broadcastLong));

    }

    // ////////////////////////////////////////////////////////
    // Return Broadcast Address (Hex)
    // ////////////////////////////////////////////////////////
    public String getBroadcastAsHex() {
        return formatHex(Long.toHexString(broadcastLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Broadcast Address (Number)
    // ////////////////////////////////////////////////////////
    public String getBroadcastAsNumber() {
        return formatNumber(Long.toString(broadcastLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Broadcast Address (Octal)
    // ////////////////////////////////////////////////////////
    public String getBroadcastAsOctal() {
        return formatOctal(Long.toOctalString(broadcastLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Broadcast Address (Dotted-Decimal)
    // ////////////////////////////////////////////////////////
    public String getBroadcastAsString() {
        String sTmp = "";
        long lTmp = broadcastLong;

        for (int x = 0; x <= 3; x++) {
            sTmp = sTmp
                    + Integer.toString((int) (lTmp / (long) Math.pow(2,
                                    (3 - x) * 8) % (long) Math.pow(2, 8)));
            if (x != 3) {
                sTmp = sTmp + ".";
            }
        }

        lTmp = lTmp % (long) Math.pow(2, NBITS);
        return formatDottedDec(sTmp);
    }

    // ////////////////////////////////////////////////////////
    // Return First Address (Binary)
    // ////////////////////////////////////////////////////////
    public String getFirstAddressAsBinary() {
        // The first address equals the network address for /31 and /32, and is one above it
        // otherwise.
        return formatBin(Long.toBinaryString(firstLong));

    }

    // ////////////////////////////////////////////////////////
    // Return First Address (Hex)
    // ////////////////////////////////////////////////////////
    public String getFirstAddressAsHex() {
        return formatHex(Long.toHexString(firstLong));
    }

    // ////////////////////////////////////////////////////////
    // Return First Address (Number)
    // ////////////////////////////////////////////////////////
    public String getFirstAddressAsNumber() {
        return formatNumber(Long.toString(firstLong));
    }

    // ////////////////////////////////////////////////////////
    // Return First Address (Octal)
    // ////////////////////////////////////////////////////////
    public String getFirstAddressAsOctal() {
        return formatOctal(Long.toOctalString(firstLong));
    }

    // ////////////////////////////////////////////////////////
    // Return First Address (Dotted-Decimal)
    // ////////////////////////////////////////////////////////
    public String getFirstAddressAsString() {
        // Same octet extraction applied to firstLong.
        String sTmp = "";
        long lTmp = firstLong;

        for (int x = 0; x <= 3; x++) {
            sTmp = sTmp
                    + Integer.toString((int) (lTmp / (long) Math.pow(2,
                            (3 - x) * 8) % (long) Math.pow(2, 8)));
            if (x != 3) {
                sTmp = sTmp + ".";
            }
        }
        lTmp = lTmp % (long) Math.pow(2, NBITS);
        return formatDottedDec(sTmp);
    }

    // ////////////////////////////////////////////////////////
    // Return Last Address (Binary)
    // ////////////////////////////////////////////////////////
    public String getLastAddressAsBinary() {
        // The last address equals the broadcast address for /31 and /32, and is one below it
        // otherwise.
        return formatBin(Long.toBinaryString(lastLong));

    }

    // ////////////////////////////////////////////////////////
    // Return Last Address (Hex)
    // ////////////////////////////////////////////////////////
    public String getLastAddressAsHex() {
        return formatHex(Long.toHexString(lastLong));

    }

    // ////////////////////////////////////////////////////////
    // Return Last Address (Number)
    // ////////////////////////////////////////////////////////
    public String getLastAddressAsNumber() {
        return formatNumber(Long.toString(lastLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Last Address (Octal)
    // ////////////////////////////////////////////////////////
    public String getLastAddressAsOctal() {
        return formatOctal(Long.toOctalString(lastLong));
    }

    // ////////////////////////////////////////////////////////
    // Return Last Address (Dotted-Decimal)
    // ////////////////////////////////////////////////////////
    public String getLastAddressAsString() {
        // Same octet extraction applied to lastLong.
        String sTmp = "";
        long lTmp = lastLong;

        for (int x = 0; x <= 3; x++) {
            sTmp = sTmp
                    + Integer.toString((int) (lTmp / (long) Math.pow(2,
                            (3 - x) * 8) % (long) Math.pow(2, 8)));
            if (x != 3) {
                sTmp = sTmp + ".";
            }
        }

        lTmp = lTmp % (long) Math.pow(2, NBITS);
        return formatDottedDec(sTmp);
    }

    // ////////////////////////////////////////////////////////
    // Return Number Usable
    // ////////////////////////////////////////////////////////
    public String getNumberUsableAsString() {
        // Plain decimal with no padding, whatever the numeric padding option says.
        return numberUsableLong + "";
    }

    public Long getNumberUsableAsInteger() {
        return numberUsableLong;
    }

    /**
     * Binary without padding or separators, so 254 prints as "11111110".
     */
    public String getNumberUsableAsBinary() {
        return Long.toBinaryString(numberUsableLong);
    }

    /**
     * Applies only the prefix and case options; there is no padding or separator, so 254 prints as
     * "FE" or "0xfe".
     */
    public String getNumberUsableAsHex() {
        String sTmp = "";

        if (hexPrefixBoolean) {
            sTmp = "0x";
        }
        if (hexUpperCaseBoolean) {
            return sTmp + Long.toHexString(numberUsableLong).toUpperCase();

        } else {
            return sTmp + Long.toHexString(numberUsableLong).toLowerCase();
        }

    }

    public String getNumberUsableAsOctal() {
        String sTmp = "";

        // The prefix is added only for a positive count, so zero prints as "0" rather than "00";
        // 254 prints as "376" or "0376".
        if (octPrefixBoolean && numberUsableLong > 0) {
            sTmp = "0";
        }
        return sTmp + Long.toOctalString(numberUsableLong);
    }

    // ////////////////////////////////////////////////////////
    // CIDR
    // ////////////////////////////////////////////////////////
    public String getCidrMaskAsString() {
        // The -1 left by setNetMask(null) is reported as the default 24, even though the mask
        // array then holds 0.0.0.0.
        if (cidrMaskInt == -1) {
            return maskDefaultByte + "";
        } else {
            return cidrMaskInt + "";
        }
    }

    /**
     * Same substitution of maskDefaultByte for -1 as the string form.
     */
    public Integer getCidrMaskAsInteger() {
        if (cidrMaskInt == -1) {
            return maskDefaultByte;
        } else {
            return Integer.valueOf(cidrMaskInt);
        }
    }

    // ////////////////////////////////////////////////////////
    // Get NOTES
    // ////////////////////////////////////////////////////////

    public String getNotes() {
        // Output / Input Variables
        int firstAddressIntArray[] = new int[4];
        // The bounds arrays are reused for each block. Every block is compared against firstLong
        // to lastLong, the usable range, which for prefixes other than /31 and /32 excludes the
        // network and broadcast addresses.
        int lastAddressIntArray[] = { 255, 255, 255, 255 };
        long startLong;
        long endLong;
        boolean privateFound;
        String notes;

        // Initialize variables & start function
        notes = "";
        // privateFound allows at most one private-network line: once 10/8 or 172.16/12 produces a
        // line, later private blocks are skipped, which is why the block order matters.
        privateFound = false;

        // Address Ranges, order is important
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        // Loop (127.0.0.0/8)
        firstAddressIntArray[0] = 127;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 127;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Loopback Address" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Contains Loopback Addresses" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Contains Loopback Addresses" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Contains Loopback Addresses" + "\n";
        }
        // Link Local (169.254.0.0/16)
        firstAddressIntArray[0] = 169;
        firstAddressIntArray[1] = 254;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 169;
        lastAddressIntArray[1] = 254;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Single Link Auto-Configuration Address" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Contains Single Link Auto-Configuration" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Contains Single Link Auto-Configuration" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Contains Single Link Auto-Configuration" + "\n";
        }
        // 10.0.0.0/8
        firstAddressIntArray[0] = 10;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 10;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (privateFound == false && firstLong >= startLong
                && lastLong <= endLong) {
            notes = notes + "Private Network" + "\n";
            privateFound = true;
        } else if (privateFound == false && firstLong >= startLong
                && firstLong <= endLong) {
            notes = notes + "Partial Private Network" + "\n";
            privateFound = true;
        } else if (privateFound == false && lastLong >= startLong
                && lastLong <= endLong) {
            notes = notes + "Partial Private Network" + "\n";
            privateFound = true;
        } else if (privateFound == false && firstLong <= startLong
                && lastLong >= endLong) {
            notes = notes + "Partial Private Network" + "\n";
            privateFound = true;
        }
        // 172.16.0.0/12
        firstAddressIntArray[0] = 172;
        firstAddressIntArray[1] = 16;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 172;
        lastAddressIntArray[1] = 31;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (privateFound == false && firstLong >= startLong
                && lastLong <= endLong) {
            notes += "Private Network" + "\n";
            privateFound = true;
        } else if (privateFound == false && firstLong >= startLong
                && firstLong <= endLong) {
            notes = notes + "Partial Private Network" + "\n";
            privateFound = true;
        } else if (privateFound == false && lastLong >= startLong
                && lastLong <= endLong) {
            notes = notes + "Partial Private Network" + "\n";
            privateFound = true;
        } else if (privateFound == false && firstLong <= startLong
                && lastLong >= endLong) {
            notes = notes + "Partial Private Network" + "\n";
            privateFound = true;
        }
        // 192.168.0.0/16
        firstAddressIntArray[0] = 192;
        firstAddressIntArray[1] = 168;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 192;
        lastAddressIntArray[1] = 168;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        // The last private block does not set privateFound, since no later check reads it.
        if (privateFound == false && firstLong >= startLong
                && lastLong <= endLong) {
            notes += "Private Network" + "\n";
        } else if (privateFound == false && firstLong >= startLong
                && firstLong <= endLong) {
            notes = notes + "Partial Private Network" + "\n";
        } else if (privateFound == false && lastLong >= startLong
                && lastLong <= endLong) {
            notes = notes + "Partial Private Network" + "\n";
        } else if (privateFound == false && firstLong <= startLong
                && lastLong >= endLong) {
            notes = notes + "Partial Private Network" + "\n";
        }
        // Class A
        firstAddressIntArray[0] = 0;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 127;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Class A Network" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Partial Class A Network" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Partial Class A Network" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Partial Class A Network" + "\n";
        }
        // Class B
        firstAddressIntArray[0] = 128;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 191;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Class B Network" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Partial Class B Network" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Partial Class B Network" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Partial Class B Network" + "\n";
        }
        // Class C
        firstAddressIntArray[0] = 192;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 223;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Class C Network" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Partial Class C Network" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Partial Class C Network" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Partial Class C Network" + "\n";
        }
        // Class D
        firstAddressIntArray[0] = 224;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 239;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Class D (Multicast) Network" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Partial Class D (Multicast) Network" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Partial Class D (Multicast) Network" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Partial Class D (Multicast) Network" + "\n";
        }
        // Class E
        firstAddressIntArray[0] = 240;
        firstAddressIntArray[1] = 0;
        firstAddressIntArray[2] = 0;
        firstAddressIntArray[3] = 0;
        lastAddressIntArray[0] = 255;
        lastAddressIntArray[1] = 255;
        lastAddressIntArray[2] = 255;
        lastAddressIntArray[3] = 255;
        startLong = calculateAddress(firstAddressIntArray);
        endLong = calculateAddress(lastAddressIntArray);
        if (firstLong >= startLong && lastLong <= endLong) {
            notes = notes + "Class E (Reserved) Network" + "\n";
        } else if (firstLong >= startLong && firstLong <= endLong) {
            notes = notes + "Partial Class E (Reserved) Network" + "\n";
        } else if (lastLong >= startLong && lastLong <= endLong) {
            notes = notes + "Partial Class E (Reserved) Network" + "\n";
        } else if (firstLong <= startLong && lastLong >= endLong) {
            notes = notes + "Partial Class E (Reserved) Network" + "\n";
        }
        // The /31 and /32 lines come from the prefix length rather than from address ranges.
        if (cidrMaskInt == 31) {
            notes = notes + "Point to Point Connection" + "\n";
        }
        if (cidrMaskInt == 32) {
            notes = notes + "Single Host" + "\n";
        }
        // Ends with a blank line; getAllData adds further blank lines after it.
        notes = notes + "\n";
        return notes;
    }

    // ////////////////////////////////////////////////////////
    // Private format helper functions
    // ////////////////////////////////////////////////////////

    // Pad Binary and add separators
    private static String formatBin(String origStr) {
        // Left-pads to 32 digits, then splits into four 8-digit groups. The input must be at most
        // 32 digits, which holds for packed values below 2^32. For example, 0xC0A80001 becomes
        // "11000000 10101000 00000000 00000001".
        String newStr = origStr;
        // Pads binary numbers
        if (origStr.length() < NBITS) {
            // Padding makes zero, which Long.toBinaryString writes as "0", into 32 zeros.
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < NBITS - origStr.length(); i++) {
                result.append("0");
            }
            newStr = result.toString() + origStr;
        }
        // Add in separators
        if (!binSeperator.equals("")) {
            // The substring bounds assume exactly 32 digits, which the padding above guarantees.
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                result.append(newStr.substring((i * 8), (i * 8) + 8));
                if (i < 3) {
                    result.append(binSeperator);
                }
            }
            newStr = result.toString();
        }

        return newStr;
    }

    // Pad Decimal values
    private static String formatDottedDec(String origStr) {
        int startIndex = 0;
        String strTmp;
        if (decPaddedBoolean) {
            String strRet = "";
            // The scan starts at index 1 because each field has at least one digit before its dot.
            // The last field is captured when the final character is reached.
            for (int i = 1; i < origStr.length(); i++) {
                // Grab characters until dot
                strTmp = null;
                if (origStr.charAt(i) == '.') {
                    strTmp = origStr.substring(startIndex, i);
                    startIndex = i + 1;
                } else if (origStr.length() - 1 == i) {
                    strTmp = origStr.substring(startIndex, i + 1);
                }
                // Convert to int, pad to 3, and concatenate
                if (strTmp != null) {
                    // The callers build every field from a number, so parseInt always gets digits.
                    strRet += String.format("%03d",Integer.parseInt(strTmp));
                    // Last one, no dot
                    if (i + 1 < origStr.length()) {
                        // i is the final index only for the last field, so a dot follows every
                        // field but that one.
                        strRet += ".";
                    }
                }
            }
            origStr = strRet;
        }
        return origStr;
    }

    // Pad Hex and add separators
    private static String formatHex(String origStr) {
        // Has two modes. Without the prefix, the value is padded to 8 digits and split into byte
        // pairs. With the prefix, only case is applied and "0x" is prepended.
        String newStr = origStr;
        // Pads Hex numbers
        if (hexPrefixBoolean == false) {
            // Pads to 8 hex digits; 0x0A000000 comes from Long.toHexString as "a000000" and
            // becomes "0a000000".
            if (origStr.length() < NBITS / 4) {
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < NBITS / 4 - origStr.length(); i++) {
                    result.append("0");
                }
                newStr = result.toString() + origStr;
            }
            // Upper or Lower Case
            if (hexUpperCaseBoolean) {
                newStr = newStr.toUpperCase();
            } else {
                newStr = newStr.toLowerCase();
            }
            // Add in separators
            if (!hexSeperator.equals("")) {
                StringBuilder result = new StringBuilder();
                // Steps two digits at a time across the 8 and adds the separator after the first
                // three pairs, so "C0A80001" becomes "C0:A8:00:01".
                for (int i = 0; i < NBITS / 4; i += 2) {
                    result.append(newStr.substring(i, i + 2));
                    if (i < 6) {
                        result.append(hexSeperator);
                    }
                }
                newStr = result.toString();
            }

        } else {
            // The prefixed form has no padding or separators, so 0x0A000000 prints as "0xA000000".
            if (hexUpperCaseBoolean) {
                newStr = origStr.toUpperCase();
            } else {
                newStr = origStr.toLowerCase();
            }
            // Only the "0x" is forced to lower case; the digits follow the case option.
            newStr = "0x" + newStr;
        }
        return newStr;
    }

    // Pads numerical values
    private static String formatNumber(String origStr) {
        // Pads to ten digits, the width of the largest 32-bit value 4294967295, so "167772160"
        // becomes "0167772160".
        String newStr = origStr;
        if (numPaddedBoolean) {
            if (origStr.length() < 10) {
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < 10 - origStr.length(); i++) {
                    result.append("0");
                }
                newStr = result.toString() + origStr;
            }
        }
        return newStr;
    }

    // Pad Octal values with zeros and separators
    private static String formatOctal(String origStr) {
        // Picks one of four layouts from whether the octal separator is empty and whether the
        // octal prefix is on.
        String newStr = "";
        Integer iTmp;

        if (octalSeperator.equals("") && octPrefixBoolean) {
            newStr = "0" + origStr;

        } else if (octalSeperator.equals("") && !octPrefixBoolean) {
            newStr = "" + origStr;
        } else if (!octalSeperator.equals("") && octPrefixBoolean) {
            for (int x = 0; x <= 3; x++) {
                // Parsing the octal text back recovers the value passed in, which is then split
                // into bytes the same way as the dotted-decimal getters.
                iTmp = (int) ((Long.parseLong(origStr, 8) / (long) Math.pow(2,
                        (3 - x) * 8)) % (long) Math.pow(2, 8));

                newStr = newStr + "0" + Integer.toOctalString(iTmp);
                if (x != 3) {
                    newStr = newStr + octalSeperator;
                }
            }
        } else if (!octalSeperator.equals("") && !octPrefixBoolean) {
            for (int x = 0; x <= 3; x++) {
                iTmp = (int) ((Long.parseLong(origStr, 8) / (long) Math.pow(2,
                        (3 - x) * 8)) % (long) Math.pow(2, 8));

                newStr = newStr + Integer.toOctalString(iTmp);
                if (x != 3) {
                    newStr = newStr + octalSeperator;
                }
            }
        } else {
            newStr = origStr;
        }
        return newStr;
    }
}

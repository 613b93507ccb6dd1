package net.syvator.android.ipcalc;

public final class R {
    public static final class array {
        public static final int default_calc_protocols=0x7f050000;
        public static final int default_calc_protocols_values=0x7f050001;
        public static final int default_calc_themes=0x7f050002;
        public static final int default_calc_themes_values=0x7f050003;
        public static final int bin_sep_options=0x7f050004;
        public static final int bin_sep_options_values=0x7f050005;
        public static final int hex_sep_options=0x7f050006;
        public static final int hex_sep_options_values=0x7f050007;
        public static final int oct_sep_options=0x7f050008;
        public static final int oct_sep_options_values=0x7f050009;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int terminalstyle_theme_color_background=0x7f060000;
        public static final int terminalstyle_theme_color_text=0x7f060001;
    }
    public static final class drawable {
        public static final int icon_ipv4_with_shadow_coffee=0x7f020012;
        public static final int hoversweeper=0x7f020000;
        public static final int ic_about=0x7f020001;
        public static final int ic_quit=0x7f020002;
        public static final int ic_tab_cog_grey=0x7f020003;
        public static final int ic_tab_cog_white=0x7f020004;
        public static final int ic_tab_ipv4=0x7f020005;
        public static final int ic_tab_ipv4_all_grey=0x7f020006;
        public static final int ic_tab_ipv4_donut=0x7f020007;
        public static final int ic_tab_ipv4_grey=0x7f020008;
        public static final int ic_tab_ipv4_white=0x7f020009;
        public static final int ic_tab_ipv6=0x7f02000a;
        public static final int ic_tab_ipv6_all_grey=0x7f02000b;
        public static final int ic_tab_ipv6_donut=0x7f02000c;
        public static final int ic_tab_ipv6_grey=0x7f02000d;
        public static final int ic_tab_ipv6_white=0x7f02000e;
        public static final int ic_tab_settings=0x7f02000f;
        public static final int ic_tab_settings_all_grey=0x7f020010;
        public static final int ic_tab_settings_donut=0x7f020011;
    }
    public static final class id {
        public static final int aboutHoversweeper=0x7f090003;
        public static final int adImage=0x7f090002;
        public static final int aboutTitle=0x7f090001;
        public static final int buttonIpV4Clear=0x7f090010;
        public static final int aboutLayout=0x7f090000;
        public static final int textViewCidrTitle=0x7f090009;
        public static final int editTextIpV4Byte0=0x7f090005;
        public static final int editTextIpV4Byte1=0x7f090006;
        public static final int editTextIpV4Byte2=0x7f090007;
        public static final int editTextIpV4Byte3=0x7f090008;
        public static final int textViewIpV4Title=0x7f090004;
        public static final int editTextIpMask=0x7f09000a;
        public static final int textViewNetmaskTitle=0x7f09000b;
        public static final int editTextNetmaskByte0=0x7f09000c;
        public static final int editTextNetmaskByte1=0x7f09000d;
        public static final int editTextNetmaskByte2=0x7f09000e;
        public static final int editTextNetmaskByte3=0x7f09000f;
        public static final int seekBarNetmask=0x7f090011;
        public static final int textViewNetmaskSeekBarHint=0x7f090012;
        public static final int textViewDecimalTitle=0x7f090014;
        public static final int outputDecLayout=0x7f090013;
        public static final int textViewDecNetworkOutput=0x7f090015;
        public static final int textViewDecBroadcastOutput=0x7f090016;
        public static final int textViewDecNetmaskOutput=0x7f090017;
        public static final int textViewDecFirstIpOutput=0x7f090018;
        public static final int textViewDecLastIpOutput=0x7f090019;
        public static final int textViewDecUsableIpOutput=0x7f09001a;
        public static final int textViewHexadecimalTitle=0x7f09001c;
        public static final int outputHexLayout=0x7f09001b;
        public static final int textViewHexNetworkOutput=0x7f09001d;
        public static final int textViewHexBroadcastOutput=0x7f09001e;
        public static final int textViewHexNetmaskOutput=0x7f09001f;
        public static final int textViewHexFirstIpOutput=0x7f090020;
        public static final int textViewHexLastIpOutput=0x7f090021;
        public static final int textViewHexUsableIpOutput=0x7f090022;
        public static final int textViewBinaryTitle=0x7f090024;
        public static final int outputBinLayout=0x7f090023;
        public static final int textViewBinNetworkOutput=0x7f090025;
        public static final int textViewBinBroadcastOutput=0x7f090026;
        public static final int textViewBinNetmaskOutput=0x7f090027;
        public static final int textViewBinFirstIpOutput=0x7f090028;
        public static final int textViewBinLastIpOutput=0x7f090029;
        public static final int textViewBinUsableIpOutput=0x7f09002a;
        public static final int textViewOctalTitle=0x7f09002c;
        public static final int outputOctLayout=0x7f09002b;
        public static final int textViewOctNetworkOutput=0x7f09002d;
        public static final int textViewOctBroadcastOutput=0x7f09002e;
        public static final int textViewOctNetmaskOutput=0x7f09002f;
        public static final int textViewOctFirstIpOutput=0x7f090030;
        public static final int textViewOctLastIpOutput=0x7f090031;
        public static final int textViewOctUsableIpOutput=0x7f090032;
        public static final int textViewNumberTitle=0x7f090034;
        public static final int outputNumLayout=0x7f090033;
        public static final int textViewNumNetworkOutput=0x7f090035;
        public static final int textViewNumBroadcastOutput=0x7f090036;
        public static final int textViewNumNetmaskOutput=0x7f090037;
        public static final int textViewNumFirstIpOutput=0x7f090038;
        public static final int textViewNumLastIpOutput=0x7f090039;
        public static final int textViewNumUsableIpOutput=0x7f09003a;
        public static final int textViewNoteTitle=0x7f09003c;
        public static final int outputNotesLayout=0x7f09003b;
        public static final int textViewNoteOutput=0x7f09003d;
        public static final int copyMenuAllDataAllFormats=0x7f090040;
        public static final int copyMenuAllDataCurrentFormat=0x7f090041;
        public static final int shareAllDataCurrentFormat=0x7f09003f;
        public static final int shareAllDataAllFormats=0x7f09003e;
        public static final int copyMenuNetwork=0x7f090042;
        public static final int copyMenuBroadcast=0x7f090043;
        public static final int copyMenuNetmask=0x7f090044;
        public static final int copyMenuCIDR=0x7f090045;
        public static final int copyMenuFirst=0x7f090046;
        public static final int copyMenuLast=0x7f090047;
        public static final int copyMenuNumberIPs=0x7f090048;
        public static final int copyMenuNotes=0x7f090049;
        public static final int copyMenuExit=0x7f09004a;
        public static final int menu_about=0x7f09004b;
        public static final int menu_quit=0x7f09004c;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int ipv4=0x7f030001;
        public static final int ipv6=0x7f030002;
        public static final int ipv6_coming_soon=0x7f030003;
        public static final int main=0x7f030004;
        public static final int settings=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int about=0x7f070001;
        public static final int quit=0x7f070002;
        public static final int default_calc_protocols_default_value=0x7f070003;
        public static final int default_calc_themes_default_value=0x7f070004;
        public static final int ipv4_bin_sep_output_default_value=0x7f070005;
        public static final int ipv4_bin_sep_copy_default_value=0x7f070006;
        public static final int ipv4_hex_sep_output_default_value=0x7f070007;
        public static final int ipv4_hex_sep_copy_default_value=0x7f070008;
        public static final int ipv4_oct_sep_output_default_value=0x7f07000a;
        public static final int ipv4_oct_sep_copy_default_value=0x7f070009;
        public static final int ipv6_hex_sep_output_default_value=0x7f07000c;
        public static final int ipv6_hex_sep_copy_default_value=0x7f07000b;
    }
    public static final class style {
        public static final int LightStyle=0x7f080000;
        public static final int LightStyleMonoSpace=0x7f080001;
        public static final int BlackStyle=0x7f080002;
        public static final int BlackStyleMonoSpace=0x7f080003;
        public static final int TerminalStyle=0x7f080004;
        public static final int TerminalStyleMonoSpace=0x7f080005;
        public static final int PreferenceStyle=0x7f080006;
    }
    public static final class xml {
        public static final int ipv4copymenugeneral=0x7f040000;
        public static final int ipv4copymenunotes=0x7f040001;
        public static final int menu=0x7f040002;
        public static final int preferences=0x7f040003;
    }
}

/*
 * Runs an IPv4 subnet calculator screen. Four address boxes, four netmask boxes, a prefix-length
 * box and a seekbar all write into one IpV4Manip model, and update() copies the model back into
 * every box and into binary, dotted-decimal, hex, octal and plain-number output rows. Each input
 * path changes the model first and then calls update() with booleanNoEdit raised, so the text
 * watchers and the seekbar listener ignore the writes update() makes itself. An invalid netmask
 * blanks the outputs and tints the seekbar red. Tapping an output row cycles its format through
 * static IpV4Manip settings seeded from shared preferences, and long-pressing a row copies or
 * shares values in that row's format.
 */
package net.syvator.android.ipcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Acts as its own seekbar listener and tab-change listener. The tab listener is attached in
 * onCreate to the TabHost of the parent activity, which must be an EntryActivity for that cast to
 * work.
 */
public class IpV4Activity extends Activity implements
        SeekBar.OnSeekBarChangeListener, TabHost.OnTabChangeListener {

    protected static final int VISIBLE = 0;
    protected static final int INVISIBLE = 1;

    // touch formatting option, also changed from the settings
    private static boolean formatOutputBoolean;

    // preferences manager and clipboard manager
    public SharedPreferences sharedPrefs;
    /**
     * The text-only clipboard service from android.text. The copy menu writes to it, and
     * showClippy reads it back to echo what was copied.
     */
    public ClipboardManager clippy;

    /**
     * Cast from getApplication() in onCreate, so the application class running this activity must
     * be IpCalcApplication.
     */
    private IpCalcApplication app;

    /**
     * Calculation model fetched from the application object in onCreate. Every watcher, the
     * seekbar, the reset and the copy menu read and write this one instance, and update() only
     * renders it.
     */
    private IpV4Manip ipv4;

    /**
     * Prefix-length (CIDR) box. Its watcher accepts one or two digits within IpV4Manip.MINMASK to
     * MAXMASK and passes the value to setNetMask.
     */
    private EditText editTextIpMask;
    /**
     * Address octets, index 0 to 3 from left to right. Each box's watcher calls setIpOctet with
     * its own index, and updateIp writes them back in the same order.
     */
    private EditText editTextIpV4Byte0;
    private EditText editTextIpV4Byte1;
    private EditText editTextIpV4Byte2;
    private EditText editTextIpV4Byte3;
    /**
     * Netmask octets. After any edit the model recomputes the prefix length from all four, so
     * these boxes and the CIDR box stay two views of one mask.
     */
    private EditText editTextNetmaskByte0;
    private EditText editTextNetmaskByte1;
    private EditText editTextNetmaskByte2;
    private EditText editTextNetmaskByte3;
    /**
     * Output rows. Each base (binary, decimal, hex, octal, plain number) has one view each for
     * broadcast, first address, last address, netmask, network and usable-address count: thirty
     * views in all, filled by updateOutput and blanked by invalidNetMaskScreenUpdate.
     */
    private TextView textViewBinBroadcastOutput;
    private TextView textViewBinFirstIpOutput;
    private TextView textViewBinLastIpOutput;
    private TextView textViewBinNetmaskOutput;
    private TextView textViewBinNetworkOutput;
    private TextView textViewBinUsableIpOutput;
    private TextView textViewDecBroadcastOutput;
    private TextView textViewDecFirstIpOutput;
    private TextView textViewDecLastIpOutput;
    private TextView textViewDecNetmaskOutput;
    private TextView textViewDecNetworkOutput;
    private TextView textViewDecUsableIpOutput;
    private TextView textViewHexBroadcastOutput;
    private TextView textViewHexFirstIpOutput;
    private TextView textViewHexLastIpOutput;
    private TextView textViewHexNetmaskOutput;
    private TextView textViewHexNetworkOutput;
    private TextView textViewHexUsableIpOutput;
    private TextView textViewOctBroadcastOutput;
    private TextView textViewOctFirstIpOutput;
    private TextView textViewOctLastIpOutput;
    private TextView textViewOctNetmaskOutput;
    private TextView textViewOctNetworkOutput;
    private TextView textViewOctUsableIpOutput;
    private TextView textViewNumBroadcastOutput;
    private TextView textViewNumFirstIpOutput;
    private TextView textViewNumLastIpOutput;
    private TextView textViewNumNetmaskOutput;
    private TextView textViewNumNetworkOutput;
    private TextView textViewNumUsableIpOutput;
    /**
     * Notes text from the model; it is only shown and copied, never parsed.
     */
    private TextView textViewNoteOutput;
    /**
     * Prefix-length slider from 0 to IpV4Manip.MAXMASK. updateNetMask keeps it in step with the
     * CIDR box, and onProgressChanged feeds user drags into the model.
     */
    private SeekBar seekBarNetmask;
    /**
     * Containers for the output rows. Tapping one cycles that row's display format, and
     * long-pressing one opens the copy menu built in onCreateContextMenu.
     */
    private LinearLayout outputBinLayout;
    private LinearLayout outputDecLayout;
    private LinearLayout outputHexLayout;
    private LinearLayout outputOctLayout;
    private LinearLayout outputNumLayout;
    private LinearLayout outputNotesLayout;
    /**
     * Opens the confirmation dialog in resetButton(); the fields are cleared only when Yes is
     * chosen.
     */
    private Button resetButton;
    
    // holds copy type by button pushed
    private int copyTypeInt;

    // boolean to lock views while updating
    private Boolean booleanNoEdit;

    /**
     * Assigned only inside resetButton(), right before that method tests it.
     */
    private Boolean booleanResetButtonCheck;

    /**
     * On a return to this activity the lifecycle runs onRestart, onStart and onResume in turn, so
     * each of the three renders the model once more.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // update() returns with booleanNoEdit still raised, so it has to be cleared here; left
        // raised, every later keystroke and drag would be ignored.
        update();
        booleanNoEdit = false;
    }

    /**
     * Also runs right after onCreate, so the first display is rendered again here with the same
     * model state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Renders before unlocking, like every other caller, so text written into the boxes does
        // not reach the watchers' parsing code.
        update();
        booleanNoEdit = false;
    }

    /**
     * Runs each time the activity comes to the foreground, so the views match whatever the model
     * holds at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        update();
        booleanNoEdit = false;
    }

    /**
     * Order matters here. The model must be fetched before setupViews, because the watchers and
     * update() use ipv4. setContentView must come before setupViews so findViewById can find the
     * views. The static format settings are set before the first update() so the first output
     * already uses the saved preferences.
     */
    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);

        //passes context by using the extended application
        app = (IpCalcApplication) this.getApplication();

        //get the clipboard
        clippy = (ClipboardManager)getSystemService(Activity.CLIPBOARD_SERVICE);               

        //get the ip from the extended app
        ipv4 = app.getIpV4();

        // set the view, from where content will be drawn
        setContentView(R.layout.ipv4);

        // get the shared pref instance
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // set output format option from sharedpref
        formatOutputBoolean = sharedPrefs.getBoolean("touch_format_option",
                true);

        // setup static tab views with default settings
        IpV4Manip.setDecPaddedBoolean(sharedPrefs.getBoolean(
                "ipv4_dec_padded_output_option", false));
        // Missing preferences fall back to a colon for hex and a space for binary. These are also
        // the starting points of the tap cycles in setupViews: ":" is index 0 of the hex array and
        // " " is index 1 of the binary array.
        IpV4Manip.setHexSeperator(sharedPrefs.getString(
                "ipv4_hex_sep_output_option", ":"));
        IpV4Manip.setHexUpperCaseBoolean(sharedPrefs.getBoolean(
                "ipv4_hex_case_output_option", true));
        IpV4Manip.setBinSeperator(sharedPrefs.getString(
                "ipv4_bin_sep_output_option", " "));

        // doesnt edit
        booleanNoEdit = false;

        // set up views and sets listeners
        setupViews();

        // sets up listener for static tab views
        ((EntryActivity) this.getParent()).getTabHost()
                .setOnTabChangedListener(this);

        // set update with lock
        booleanNoEdit = true;
        // The lock is raised on the line above, so text that this first render writes into the
        // empty boxes fires the watchers without changing the model.
        update();
        booleanNoEdit = false;
    }

    /**
     * Looks up every view, sizes the nine edit boxes, attaches one TextWatcher per box, and wires
     * the reset button, the seekbar, the tap-to-format handlers and the context menus. It must run
     * after setContentView and before the first update(), because update() writes into the fields
     * set here.
     */
    private void setupViews() {

        // Finds the views bound to buttons, text boxes, layouts, etc
        // textboxes and editable
        editTextIpMask = (EditText) findViewById(R.id.editTextIpMask);
        editTextIpV4Byte0 = (EditText) findViewById(R.id.editTextIpV4Byte0);
        editTextIpV4Byte1 = (EditText) findViewById(R.id.editTextIpV4Byte1);
        editTextIpV4Byte2 = (EditText) findViewById(R.id.editTextIpV4Byte2);
        editTextIpV4Byte3 = (EditText) findViewById(R.id.editTextIpV4Byte3);
        editTextNetmaskByte0 = (EditText) findViewById(R.id.editTextNetmaskByte0);
        editTextNetmaskByte1 = (EditText) findViewById(R.id.editTextNetmaskByte1);
        editTextNetmaskByte2 = (EditText) findViewById(R.id.editTextNetmaskByte2);
        editTextNetmaskByte3 = (EditText) findViewById(R.id.editTextNetmaskByte3);

        // textviews and not editable
        textViewBinBroadcastOutput = (TextView) findViewById(R.id.textViewBinBroadcastOutput);
        textViewBinFirstIpOutput = (TextView) findViewById(R.id.textViewBinFirstIpOutput);
        textViewBinLastIpOutput = (TextView) findViewById(R.id.textViewBinLastIpOutput);
        textViewBinNetmaskOutput = (TextView) findViewById(R.id.textViewBinNetmaskOutput);
        textViewBinNetworkOutput = (TextView) findViewById(R.id.textViewBinNetworkOutput);
        textViewBinUsableIpOutput = (TextView) findViewById(R.id.textViewBinUsableIpOutput);
        textViewDecBroadcastOutput = (TextView) findViewById(R.id.textViewDecBroadcastOutput);
        textViewDecFirstIpOutput = (TextView) findViewById(R.id.textViewDecFirstIpOutput);
        textViewDecLastIpOutput = (TextView) findViewById(R.id.textViewDecLastIpOutput);
        textViewDecNetmaskOutput = (TextView) findViewById(R.id.textViewDecNetmaskOutput);
        textViewDecNetworkOutput = (TextView) findViewById(R.id.textViewDecNetworkOutput);
        textViewDecUsableIpOutput = (TextView) findViewById(R.id.textViewDecUsableIpOutput);
        textViewHexBroadcastOutput = (TextView) findViewById(R.id.textViewHexBroadcastOutput);
        textViewHexFirstIpOutput = (TextView) findViewById(R.id.textViewHexFirstIpOutput);
        textViewHexLastIpOutput = (TextView) findViewById(R.id.textViewHexLastIpOutput);
        textViewHexNetmaskOutput = (TextView) findViewById(R.id.textViewHexNetmaskOutput);
        textViewHexNetworkOutput = (TextView) findViewById(R.id.textViewHexNetworkOutput);
        textViewHexUsableIpOutput = (TextView) findViewById(R.id.textViewHexUsableIpOutput);
        textViewOctBroadcastOutput = (TextView) findViewById(R.id.textViewOctBroadcastOutput);
        textViewOctFirstIpOutput = (TextView) findViewById(R.id.textViewOctFirstIpOutput);
        textViewOctLastIpOutput = (TextView) findViewById(R.id.textViewOctLastIpOutput);
        textViewOctNetmaskOutput = (TextView) findViewById(R.id.textViewOctNetmaskOutput);
        textViewOctNetworkOutput = (TextView) findViewById(R.id.textViewOctNetworkOutput);
        textViewOctUsableIpOutput = (TextView) findViewById(R.id.textViewOctUsableIpOutput);
        textViewNumBroadcastOutput = (TextView) findViewById(R.id.textViewNumBroadcastOutput);
        textViewNumFirstIpOutput = (TextView) findViewById(R.id.textViewNumFirstIpOutput);
        textViewNumLastIpOutput = (TextView) findViewById(R.id.textViewNumLastIpOutput);
        textViewNumNetmaskOutput = (TextView) findViewById(R.id.textViewNumNetmaskOutput);
        textViewNumNetworkOutput = (TextView) findViewById(R.id.textViewNumNetworkOutput);
        textViewNumUsableIpOutput = (TextView) findViewById(R.id.textViewNumUsableIpOutput);
        // The notes view is the only output that is not part of the five base rows; the
        // invalid-mask screen empties it too.
        textViewNoteOutput = (TextView) findViewById(R.id.textViewNoteOutput);

        // interactive seekbar
        seekBarNetmask = (SeekBar) findViewById(R.id.seekBarNetmask);

        // linearlayout from xml for updating formatting from clicks
        outputBinLayout = (LinearLayout) findViewById(R.id.outputBinLayout);
        // The notes layout is found here as well, so it can be registered for the copy menu even
        // though it has no tap handler.
        outputDecLayout = (LinearLayout) findViewById(R.id.outputDecLayout);
        outputHexLayout = (LinearLayout) findViewById(R.id.outputHexLayout);
        outputNumLayout = (LinearLayout) findViewById(R.id.outputNumLayout);
        outputOctLayout = (LinearLayout) findViewById(R.id.outputOctLayout);
        outputNotesLayout = (LinearLayout) findViewById(R.id.outputNotesLayout);

        // reset button
        resetButton = (Button) findViewById(R.id.buttonIpV4Clear);

        // paint for editable textviews
        Paint tempPaint = new Paint();

        // set size to the text size of the first edittextbox
        tempPaint.setTextSize(editTextIpV4Byte0.getTextSize());

        // approx 3 chars
        int charLength3 = (int) tempPaint.measureText("256");

        // set layout sizes aware of the actual size of the control
        LinearLayout.LayoutParams textEditLayout = new LinearLayout.LayoutParams(
                charLength3 + 60, LinearLayout.LayoutParams.WRAP_CONTENT);

        // sets each edittext [edittext] box the layout params defined above
        editTextIpMask.setLayoutParams(textEditLayout);
        // All nine boxes share one LayoutParams object and so get the same width: the pixel width
        // of "256" at the first box's text size, plus 60 pixels.
        editTextIpV4Byte0.setLayoutParams(textEditLayout);
        editTextIpV4Byte1.setLayoutParams(textEditLayout);
        editTextIpV4Byte2.setLayoutParams(textEditLayout);
        editTextIpV4Byte3.setLayoutParams(textEditLayout);
        editTextNetmaskByte0.setLayoutParams(textEditLayout);
        editTextNetmaskByte1.setLayoutParams(textEditLayout);
        editTextNetmaskByte2.setLayoutParams(textEditLayout);
        editTextNetmaskByte3.setLayoutParams(textEditLayout);

        // adds a textwatcher to each edittextbox and updates accordingly
        editTextIpMask.addTextChangedListener(new TextWatcher() {

            // Fires after every change to the CIDR box, including text that update() writes; the
            // lock check skips those. A one- or two-character entry is parsed and range-checked,
            // and anything else clears the mask. Each keystroke applies on its own: typing "24"
            // sets a /2 mask on the "2", then /24 on the "4".
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                // booleanNoEdit is a Boolean object, so it must be assigned before the first text
                // change. onCreate sets it to false before setupViews attaches this watcher.
                if (booleanNoEdit.equals(false)) {

                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 3) {

                        try {
                            //number between 0 an 32 is the cidr
                            iTmp = Integer.parseInt(sTmp);
                            // Throwing here sends out-of-range numbers down the same catch path as
                            // text that parseInt rejects, such as letters; both clear the mask.
                            if (iTmp < IpV4Manip.MINMASK || iTmp > IpV4Manip.MAXMASK) {
                                throw new Exception();
                            }

                            // calcuates the netmask from the cidr
                            ipv4.setNetMask(iTmp);
                            // The lock is raised only after the model changes, so update() can
                            // rewrite this box, the netmask boxes and the seekbar without this
                            // watcher parsing its own output.
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            
                            // sets to null after a exception
                            ipv4.setNetMask(null);
                            booleanNoEdit = true;
                            update();
                            // Cleared while still locked, so emptying the box does not re-run this
                            // watcher with empty text and apply setNetMask(null) a second time.
                            editTextIpMask.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        
                        // sets to null if not in bounds (0,3)
                        ipv4.setNetMask(null);
                        booleanNoEdit = true;
                        update();
                        editTextIpMask.setText("");
                        booleanNoEdit = false;
                    }
                    // Every branch ends here unlocked, whichever path ran above.
                    booleanNoEdit = false;
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // Puts the cursor right after the inserted characters. This runs even under the
                // lock: for a full setText from update(), start is 0 and count is the new length,
                // so the cursor lands at the end of the box.
                editTextIpMask.setSelection(start + count);
            }

        });

        editTextIpV4Byte0.addTextChangedListener(new TextWatcher() {

            // Handles address octet 0. Up to three characters are parsed, range-checked, stored
            // with setIpOctet and rendered. An empty box, or four or more characters, clears the
            // octet in the model, and the box is then rewritten from the model.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                // Stays -1 when parsing fails, so the autofocus test at the end of this method
                // does not fire for bad input.
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            //numbers between 0 and 256, aware of it in octet form later
                            iTmp = Integer.parseInt(sTmp);
                            // Negative values and values above 256 are thrown out here and take
                            // the clearing path.
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            ipv4.setIpOctet(iTmp, 0);
                            // Raised after setIpOctet and before update(), so the rewrite of all
                            // four address boxes is not parsed as new input.
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setIpOctet(null, 0);
                            update();
                            // Cleared under the lock so the empty box does not trigger a second
                            // clearing pass.
                            editTextIpV4Byte0.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setIpOctet(null, 0);
                        update();
                        // After setIpOctet(null, 0) the box takes whatever getIpOctet(0) returns,
                        // which replaces the over-long or empty text with the model's value.
                        editTextIpV4Byte0.setText(ipv4.getIpOctet(0));
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    // autofocuses and selects when 3 char entered
                    if (sTmp.length() == 3) {
                        // Autofocus: three characters with a value from 0 to 255 move focus to the
                        // next octet box and select its text, so the next typing replaces it.
                        // "010" counts as three characters and moves on with the value 10.
                        if (iTmp >= 0 && iTmp < 256) {
                            editTextIpV4Byte1.requestFocus();
                            editTextIpV4Byte1.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // Same cursor handling as the CIDR box; the cursor follows the inserted text.
                editTextIpV4Byte0.setSelection(start + count);
            }

        });

        editTextIpV4Byte1.addTextChangedListener(new TextWatcher() {

            // Same flow as octet 0, for index 1; a complete three-character entry moves focus to
            // octet 2.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            // Index 1 is the second octet from the left, matching getIpOctet(1) in
                            // updateIp.
                            ipv4.setIpOctet(iTmp, 1);
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setIpOctet(null, 1);
                            update();
                            editTextIpV4Byte1.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setIpOctet(null, 1);
                        update();
                        // Rewritten from the model under the lock, like octet 0.
                        editTextIpV4Byte1.setText(ipv4.getIpOctet(1));
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    // autofocuses nad selects
                    if (sTmp.length() == 3) {
                        if (iTmp >= 0 && iTmp < 256) {
                            // Focus moves on to the third octet, and selectAll lets the next
                            // digits replace its old value.
                            editTextIpV4Byte2.requestFocus();
                            editTextIpV4Byte2.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextIpV4Byte1.setSelection(start + count);
            }

        });

        editTextIpV4Byte2.addTextChangedListener(new TextWatcher() {

            // Same flow as octet 0, for index 2; a complete entry moves focus to octet 3.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            // Stored in the model first, then rendered by update() below.
                            ipv4.setIpOctet(iTmp, 2);
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setIpOctet(null, 2);
                            update();
                            editTextIpV4Byte2.setText(ipv4.getIpOctet(2));
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setIpOctet(null, 2);
                        update();
                        editTextIpV4Byte2.setText("");
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    // autofocuses, setselection
                    if (sTmp.length() == 3) {

                        if (iTmp >= 0 && iTmp < 256) {
                            // Completing the third octet moves straight to the last one.
                            editTextIpV4Byte3.requestFocus();
                            editTextIpV4Byte3.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextIpV4Byte2.setSelection(start + count);
            }
        });

        editTextIpV4Byte3.addTextChangedListener(new TextWatcher() {

            // Last address octet, index 3; a complete entry moves focus to the CIDR box, so typing
            // an address continues straight into the prefix length.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            ipv4.setIpOctet(iTmp, 3);
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setIpOctet(null, 3);
                            update();
                            editTextIpV4Byte3.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setIpOctet(null, 3);
                        update();
                        editTextIpV4Byte3.setText(ipv4.getIpOctet(3));
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    if (sTmp.length() == 3) {
                        // auto focuses
                        if (iTmp >= 0 && iTmp < 256) {
                            // The CIDR box is next in the typing order; selectAll lets a new
                            // prefix replace the old one.
                            editTextIpMask.requestFocus();
                            editTextIpMask.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextIpV4Byte3.setSelection(start + count);
            }
        });

        editTextNetmaskByte0.addTextChangedListener(new TextWatcher() {

            // Netmask octet 0. After the octet is stored, calculateCidrFromNetMaskArray derives
            // the prefix length from all four octets before update() runs, so the CIDR box and the
            // seekbar follow the octets. If the model then reports the mask invalid, update()
            // shows the invalid-mask screen, which keeps the raw octets in these boxes.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            ipv4.setNetMaskOctet(iTmp, 0);
                            // Must run before update(), because update() renders the CIDR value
                            // and decides between the normal and the invalid screen from the
                            // model's mask state.
                            ipv4.calculateCidrFromNetMaskArray();
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setNetMaskOctet(null, 0);
                            // The prefix is recomputed on the clearing paths as well, so each path
                            // leaves it derived from the current octet array.
                            ipv4.calculateCidrFromNetMaskArray();
                            update();
                            editTextNetmaskByte0.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setNetMaskOctet(null, 0);
                        ipv4.calculateCidrFromNetMaskArray();
                        update();
                        editTextNetmaskByte0.setText("");
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    if (sTmp.length() == 3) {
                        // auto focuses
                        if (iTmp >= 0 && iTmp < 256) {
                            // A complete netmask octet moves focus to the next netmask box.
                            editTextNetmaskByte1.requestFocus();
                            editTextNetmaskByte1.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextNetmaskByte0.setSelection(start + count);
            }
        });

        editTextNetmaskByte1.addTextChangedListener(new TextWatcher() {

            // Same flow as netmask octet 0, for index 1; the prefix length is recomputed after
            // every change.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            ipv4.setNetMaskOctet(iTmp, 1);
                            // Recomputed right after the octet changes so that update() renders a
                            // prefix matching the octets.
                            ipv4.calculateCidrFromNetMaskArray();
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setNetMaskOctet(null, 1);
                            ipv4.calculateCidrFromNetMaskArray();
                            update();
                            editTextNetmaskByte1.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setNetMaskOctet(null, 1);
                        ipv4.calculateCidrFromNetMaskArray();
                        update();
                        editTextNetmaskByte1.setText("");
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    if (sTmp.length() == 3) {
                        // auto focuses
                        if (iTmp >= 0 && iTmp < 256) {
                            // Focus moves on to the third netmask octet.
                            editTextNetmaskByte2.requestFocus();
                            editTextNetmaskByte2.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextNetmaskByte1.setSelection(start + count);
            }

        });

        editTextNetmaskByte2.addTextChangedListener(new TextWatcher() {

            // Same flow as netmask octet 0, for index 2.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            // Stores the third netmask octet; the recompute on the next line
                            // brings the CIDR value up to date.
                            ipv4.setNetMaskOctet(iTmp, 2);
                            ipv4.calculateCidrFromNetMaskArray();
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setNetMaskOctet(null, 2);
                            ipv4.calculateCidrFromNetMaskArray();
                            update();
                            editTextNetmaskByte2.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setNetMaskOctet(null, 2);
                        ipv4.calculateCidrFromNetMaskArray();
                        update();
                        editTextNetmaskByte2.setText("");
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    if (sTmp.length() == 3) {
                        // auto focuses
                        if (iTmp >= 0 && iTmp < 256) {
                            // Focus moves on to the last netmask octet.
                            editTextNetmaskByte3.requestFocus();
                            editTextNetmaskByte3.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextNetmaskByte2.setSelection(start + count);
            }

        });

        editTextNetmaskByte3.addTextChangedListener(new TextWatcher() {

            // Last netmask octet; completing it moves focus to the CIDR box, as the last address
            // octet does.
            public void afterTextChanged(Editable sNew) {
                String sTmp = sNew.toString();
                Integer iTmp = -1;

                if (booleanNoEdit.equals(false)) {
                    // if it has a number
                    if (sTmp.length() > 0 && sTmp.length() < 4) {

                        try {
                            iTmp = Integer.parseInt(sTmp);
                            if (iTmp < 0 || iTmp > 256) {
                                throw new Exception();
                            }
                            // Stores the last netmask octet before the prefix is recomputed and
                            // the screen rendered.
                            ipv4.setNetMaskOctet(iTmp, 3);
                            ipv4.calculateCidrFromNetMaskArray();
                            booleanNoEdit = true;
                            update();
                            booleanNoEdit = false;

                        } catch (Exception e) {
                            booleanNoEdit = true;
                            ipv4.setNetMaskOctet(null, 3);
                            ipv4.calculateCidrFromNetMaskArray();
                            update();
                            editTextNetmaskByte3.setText("");
                            booleanNoEdit = false;
                        }
                    } else {
                        booleanNoEdit = true;
                        ipv4.setNetMaskOctet(null, 3);
                        ipv4.calculateCidrFromNetMaskArray();
                        update();
                        editTextNetmaskByte3.setText("");
                        booleanNoEdit = false;
                    }

                    booleanNoEdit = false;

                    if (sTmp.length() == 3) {
                        // auto focuses
                        if (iTmp >= 0 && iTmp < 256) {
                            // The CIDR box comes after both the address and the netmask boxes in
                            // focus order.
                            editTextIpMask.requestFocus();
                            editTextIpMask.selectAll();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                editTextNetmaskByte3.setSelection(start + count);
            }

        });

        // reset button listener
        resetButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Goes through the confirmation dialog rather than clearing at once.
                resetButton();
            }
        });

        //sets maxes and progress values to the seekbar, listens to self
        seekBarNetmask.setMax(IpV4Manip.MAXMASK);
        // Starts at the default mask. The first update() in onCreate moves it to the model's value
        // when the mask is valid.
        seekBarNetmask.setProgress(IpV4Manip.maskDefaultByte);
        // Attached after the setProgress above, so that initial value does not reach
        // onProgressChanged. Later programmatic moves happen under the lock.
        seekBarNetmask.setOnSeekBarChangeListener(this);

        // these arrays hold the display formats

        outputBinLayout.setOnClickListener(new View.OnClickListener() {
            // Separators the binary row cycles through on tap.
            final String binSepArray[] = new String[] { "", " ", ":", "-", "." };
            // Index kept between taps. The loop below resyncs it from the current separator; it is
            // used as it stands only when the separator is not in the array.
            private int binSepIndex = 0;

            // Does nothing when the mask is invalid or touch formatting is off. Otherwise it finds
            // the current separator, steps to the next with wrap-around and re-renders the
            // outputs. Starting from the default " " (index 1), a tap gives ":", and after "."
            // comes "" again.
            public void onClick(View v) {
                // dont allow if invalid netmask

                if (ipv4.isValidNetMask() && formatOutputBoolean) {

                    for (int i = 0; i < binSepArray.length; i++)
                        if (binSepArray[i].equals(IpV4Manip.getBinSeperator())) {
                            binSepIndex = i;
                            break;
                        }

                    // Wrap-around: from index 4, (4 + 1) % 5 = 0, which is the empty separator.
                    binSepIndex = (binSepIndex + 1) % binSepArray.length;
                    IpV4Manip.setBinSeperator(binSepArray[binSepIndex]);
                    // Only the output rows are redrawn; the input boxes keep their text and the
                    // cursor is undisturbed.
                    updateOutput();

                }
            }
        });

        outputDecLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ipv4.isValidNetMask() && formatOutputBoolean) {
                    // Toggles zero padding of dotted decimal. The setting is static in IpV4Manip,
                    // so it applies to every output that reads it, not just this row.
                    IpV4Manip.setDecPaddedBoolean(!IpV4Manip
                            .getDecPaddedBoolean());
                    updateOutput();
                }
            }
        });

        outputHexLayout.setOnClickListener(new View.OnClickListener() {
            // The hex row cycles separators and also case and prefix.
            final String hexSepArray[] = new String[] { ":", "-", "", " ", "." };
            // Kept between taps. It is resynced from the current separator on each tap while the
            // prefix is off.
            private int hexSepIndex = 0;

            // Cycle traced from ":" in upper case without prefix: "-", "", " ", "." in upper case;
            // then back to ":", which turns the prefix on in lower case. The next tap switches to
            // upper case with the prefix. The next goes to lower case and drops the prefix. Then
            // the five separators run in lower case, and landing on ":" again restores upper case:
            // twelve taps per full cycle.
            public void onClick(View v) {
                if (ipv4.isValidNetMask() && formatOutputBoolean) {

                    // With the prefix off, each tap steps the separator; the case only changes
                    // when the step lands back on index 0.
                    if (!IpV4Manip.getHexPrefixBoolean()) {

                        for (int i = 0; i < hexSepArray.length; i++)
                            if (hexSepArray[i].equals(IpV4Manip
                                    .getHexSeperator())) {
                                hexSepIndex = i;
                                break;
                            }

                        hexSepIndex = (hexSepIndex + 1) % hexSepArray.length;

                        IpV4Manip.setHexSeperator(hexSepArray[hexSepIndex]);

                        // Landing on ":" in lower case switches to upper case; landing on it in
                        // upper case turns the prefix on and goes to lower case.
                        if (hexSepIndex == 0
                                && !IpV4Manip.getHexUpperCaseBoolean())
                            IpV4Manip.setHexUpperCaseBoolean(true);
                        else if (hexSepIndex == 0
                                && IpV4Manip.getHexUpperCaseBoolean()) {
                            IpV4Manip.setHexPrefixBoolean(true);
                            IpV4Manip.setHexUpperCaseBoolean(false);
                        }
                    }

                    else if (IpV4Manip.getHexPrefixBoolean()) {
                        // With the prefix on, the separator is left alone and each tap flips the
                        // case.
                        IpV4Manip.setHexUpperCaseBoolean(!IpV4Manip
                                .getHexUpperCaseBoolean());

                        if (!IpV4Manip.getHexUpperCaseBoolean()) {
                            // Flipping to lower case ends the prefix phase; the next tap steps the
                            // separator again from wherever the search finds it.
                            IpV4Manip.setHexPrefixBoolean(false);
                            hexSepIndex = 0;
                        }
                    }

                    // Redraws in whichever of the branches above ran.
                    updateOutput();
                }
            }

        });

        outputNumLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ipv4.isValidNetMask() && formatOutputBoolean) {
                    // Toggles padding of the plain-number row, using the same static pattern as
                    // the decimal toggle.
                    IpV4Manip.setNumPaddedBoolean(!IpV4Manip
                            .getNumPaddedBoolean());
                    updateOutput();
                }
            }
        });

        outputOctLayout.setOnClickListener(new View.OnClickListener() {
            // The octal row cycles these separators.
            final String[] octSepArray = new String[] { "", ".", ":", " ", "-" };
            // Kept between taps and resynced from the current separator by the loop below.
            private int octSepIndex = 0;

            // Steps through the five separators. Each wrap back to "" also flips the octal prefix,
            // so the full cycle is ten taps: five separators in one prefix state, then five in the
            // other.
            public void onClick(View v) {
                if (ipv4.isValidNetMask() && formatOutputBoolean) {

                    for (int i = 0; i < octSepArray.length; i++)
                        if (octSepArray[i].equals(IpV4Manip.getOctalSeperator())) {
                            octSepIndex = i;
                            break;
                        }

                    octSepIndex = (octSepIndex + 1) % octSepArray.length;

                    // Only the wrap to index 0 flips the prefix; the other steps change just the
                    // separator.
                    if (octSepIndex == 0)
                        IpV4Manip.setOctPrefixBoolean(!IpV4Manip
                                .getOctPrefixBoolean());

                    IpV4Manip.setOctalSeperator(octSepArray[octSepIndex]);
                    updateOutput();
                }
            }
        });

        // register to view
        registerForContextMenu(outputBinLayout);
        // Registration only allows a long press to open a menu. onCreateContextMenu decides
        // whether anything is added, based on the mask.
        registerForContextMenu(outputDecLayout);
        registerForContextMenu(outputHexLayout);
        registerForContextMenu(outputOctLayout);
        registerForContextMenu(outputNumLayout);
        // The notes row is registered like the others but gets its own menu resource.
        registerForContextMenu(outputNotesLayout);
    }

    /**
     * Shows a Yes/No dialog. Yes calls resetIpV4Activity, and No closes the dialog with nothing
     * changed.
     */
    private void resetButton() {
        // quick confirm
        booleanResetButtonCheck = true;
        if (booleanResetButtonCheck.equals(false)) {
            resetIpV4Activity();
        } else {
            // Built and shown on each click. Its button callbacks run after this method has
            // returned, so the reset happens later, when Yes is pressed.
            AlertDialog resetCheckDialog = new AlertDialog.Builder(this)
                    .setTitle("Reset IPv4 Calculator")
                    .setMessage("Clear Values?")

                    // yes button click
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    resetIpV4Activity();
                                }
                            }

                    )

                    // no button click
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                }
                            }).create();

            resetCheckDialog.show();
        }

    }

    /**
     * Restores the default prefix length and clears all four address octets. The lock is raised so
     * setProgress and the box rewrites are not taken as user input.
     */
    private void resetIpV4Activity() {
        // set en locked value, defaults and updates view
        booleanNoEdit = true;
        ipv4.setNetMask(IpV4Manip.maskDefaultByte);
        ipv4.setIp(null, null, null, null);
        // Set explicitly as well, because update() moves the seekbar only when the mask is valid.
        seekBarNetmask.setProgress(IpV4Manip.maskDefaultByte);
        update();
        booleanNoEdit = false;
    }

    /**
     * Called both for user drags and for programmatic setProgress. The lock filters out the
     * programmatic calls: those in updateNetMask and resetIpV4Activity happen with it raised, and
     * the one in setupViews runs before this listener is attached. For example, dragging to 24
     * sets a /24 mask, and update() writes 24 into the CIDR box and the matching octets into the
     * netmask boxes.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        // onChange event for seekbar
        if (!booleanNoEdit) {
            booleanNoEdit = true;
            // Reads the value back from the field; it is the same seekbar as the argument.
            ipv4.setNetMask(seekBarNetmask.getProgress());
            update();
            booleanNoEdit = false;
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // required by the listener interface
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // required by the listener interface
    }

    /**
     * Renders the model into every view. It raises booleanNoEdit and leaves it raised on return,
     * so the watchers and the seekbar listener skip the writes made here; every caller in this
     * class clears it afterwards. The address boxes are always written, while the mask boxes and
     * output rows are filled only for a valid mask.
     */
    protected void update() {
        // update with locking values
        booleanNoEdit = true;
        updateIp();

        if (ipv4.isValidNetMask()) {
            // Clears the red tint left by invalidNetMaskScreenUpdate once the mask is valid again.
            seekBarNetmask.setBackgroundColor(Color.TRANSPARENT);
            updateNetMask();
            updateOutput();

        }

        // not a valid mask yet
        else {
            // For an invalid mask, the mask boxes and outputs are handled there instead of by
            // updateNetMask and updateOutput.
            invalidNetMaskScreenUpdate();
        }

    }

    /**
     * Writes all four address octets from the model. Each setText fires that box's watcher, which
     * returns at once because of the lock, and onTextChanged moves the cursor to the end.
     */
    private void updateIp() {
        // update ip value, edit
        booleanNoEdit = true;
        editTextIpV4Byte0.setText(ipv4.getIpOctet(0));
        editTextIpV4Byte1.setText(ipv4.getIpOctet(1));
        editTextIpV4Byte2.setText(ipv4.getIpOctet(2));
        editTextIpV4Byte3.setText(ipv4.getIpOctet(3));

    }

    private void updateNetMask() {
        // update netmask, edit
        booleanNoEdit = true;
        // This setProgress reaches onProgressChanged, which the lock turns away. Without the lock,
        // the seekbar would feed the same value back into setNetMask and start another update().
        seekBarNetmask.setProgress(ipv4.getCidrMaskAsInteger());
        // The CIDR box and the four netmask boxes are rewritten together, so an edit in either
        // form shows up in the other.
        editTextIpMask.setText(ipv4.getCidrMaskAsString());
        editTextNetmaskByte0.setText(ipv4.getNetMaskOctet(0));
        editTextNetmaskByte1.setText(ipv4.getNetMaskOctet(1));
        editTextNetmaskByte2.setText(ipv4.getNetMaskOctet(2));
        editTextNetmaskByte3.setText(ipv4.getNetMaskOctet(3));

    }

    /**
     * Calls generateSubNetInfo first so the getters below read values for the current address and
     * mask, then fills all thirty output views and the notes. Every caller shown checks
     * isValidNetMask before calling it.
     */
    private void updateOutput() {

        ipv4.generateSubNetInfo();

        // set all the output boxes to view

        // binary outputview
        textViewBinBroadcastOutput.setText(ipv4.getBroadcastAsBinary(),
                TextView.BufferType.EDITABLE);
        textViewBinFirstIpOutput.setText(ipv4.getFirstAddressAsBinary(),
                TextView.BufferType.EDITABLE);
        textViewBinLastIpOutput.setText(ipv4.getLastAddressAsBinary(),
                TextView.BufferType.EDITABLE);
        textViewBinNetmaskOutput.setText(ipv4.getNetMaskAsBinary(),
                TextView.BufferType.EDITABLE);
        textViewBinNetworkOutput.setText(ipv4.getNetworkAsBinary(),
                TextView.BufferType.EDITABLE);
        textViewBinUsableIpOutput.setText(ipv4.getNumberUsableAsBinary(),
                TextView.BufferType.EDITABLE);

        // decimal outputvoew
        textViewDecBroadcastOutput.setText(ipv4.getBroadcastAsString(),
                TextView.BufferType.EDITABLE);
        textViewDecFirstIpOutput.setText(ipv4.getFirstAddressAsString(),
                TextView.BufferType.EDITABLE);
        textViewDecLastIpOutput.setText(ipv4.getLastAddressAsString(),
                TextView.BufferType.EDITABLE);
        textViewDecNetmaskOutput.setText(ipv4.getNetMaskAsString(),
                TextView.BufferType.EDITABLE);
        textViewDecNetworkOutput.setText(ipv4.getNetworkAsString(),
                TextView.BufferType.EDITABLE);
        textViewDecUsableIpOutput.setText(ipv4.getNumberUsableAsString(),
                TextView.BufferType.EDITABLE);

        // hex outputvoew
        textViewHexBroadcastOutput.setText(ipv4.getBroadcastAsHex(),
                TextView.BufferType.EDITABLE);
        textViewHexFirstIpOutput.setText(ipv4.getFirstAddressAsHex(),
                TextView.BufferType.EDITABLE);
        textViewHexLastIpOutput.setText(ipv4.getLastAddressAsHex(),
                TextView.BufferType.EDITABLE);
        textViewHexNetmaskOutput.setText(ipv4.getNetMaskAsHex(),
                TextView.BufferType.EDITABLE);
        textViewHexNetworkOutput.setText(ipv4.getNetworkAsHex(),
                TextView.BufferType.EDITABLE);
        textViewHexUsableIpOutput.setText(ipv4.getNumberUsableAsHex(),
                TextView.BufferType.EDITABLE);

        // octal outputvoew
        textViewOctBroadcastOutput.setText(ipv4.getBroadcastAsOctal(),
                TextView.BufferType.EDITABLE);
        textViewOctFirstIpOutput.setText(ipv4.getFirstAddressAsOctal(),
                TextView.BufferType.EDITABLE);
        textViewOctLastIpOutput.setText(ipv4.getLastAddressAsOctal(),
                TextView.BufferType.EDITABLE);
        textViewOctNetmaskOutput.setText(ipv4.getNetMaskAsOctal(),
                TextView.BufferType.EDITABLE);
        textViewOctNetworkOutput.setText(ipv4.getNetworkAsOctal(),
                TextView.BufferType.EDITABLE);
        textViewOctUsableIpOutput.setText(ipv4.getNumberUsableAsOctal(),
                TextView.BufferType.EDITABLE);

        // number outputvoew
        textViewNumBroadcastOutput.setText(ipv4.getBroadcastAsNumber(),
                TextView.BufferType.EDITABLE);
        textViewNumFirstIpOutput.setText(ipv4.getFirstAddressAsNumber(),
                TextView.BufferType.EDITABLE);
        textViewNumLastIpOutput.setText(ipv4.getLastAddressAsNumber(),
                TextView.BufferType.EDITABLE);
        textViewNumNetmaskOutput.setText(ipv4.getNetMaskAsNumber(),
                TextView.BufferType.EDITABLE);
        textViewNumNetworkOutput.setText(ipv4.getNetworkAsNumber(),
                TextView.BufferType.EDITABLE);
        // This row's usable count uses the same string getter as the decimal row, so both rows
        // show the same text.
        textViewNumUsableIpOutput.setText(ipv4.getNumberUsableAsString(),
                TextView.BufferType.EDITABLE);

        // notes outputvoew
        textViewNoteOutput.setText(ipv4.getNotes(),
                TextView.BufferType.EDITABLE);

    }

    /**
     * Shown when the model's mask is invalid. The CIDR box is blanked, the netmask boxes keep the
     * raw octets, and every output view is emptied except the five netmask lines, which read
     * "Invalid Netmask".
     */
    private void invalidNetMaskScreenUpdate() {
        booleanNoEdit = true;

        // clears value in net mask box and makes background red light
        editTextIpMask.setText("");
        // ARGB colour: alpha 0x80 over pure red, so the tint is about half opaque. update() sets
        // it back to transparent once the mask is valid.
        seekBarNetmask.setBackgroundColor(0x80FF0000);

        // shows the raw netmask octets
        editTextNetmaskByte0.setText(ipv4.getNetMaskOctet(0) + "");
        // The netmask octets are written under the lock, so their watchers do not parse them.
        editTextNetmaskByte1.setText(ipv4.getNetMaskOctet(1) + "");
        editTextNetmaskByte2.setText(ipv4.getNetMaskOctet(2) + "");
        editTextNetmaskByte3.setText(ipv4.getNetMaskOctet(3) + "");

        // clears all other value as theres no calculation to be made
        textViewBinBroadcastOutput.setText("", TextView.BufferType.EDITABLE);
        textViewBinFirstIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewBinLastIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewBinNetmaskOutput.setText("Invalid Netmask",
                TextView.BufferType.EDITABLE);
        textViewBinNetworkOutput.setText("", TextView.BufferType.EDITABLE);
        textViewBinUsableIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewDecBroadcastOutput.setText("", TextView.BufferType.EDITABLE);
        textViewDecFirstIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewDecLastIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewDecNetmaskOutput.setText("Invalid Netmask",
                TextView.BufferType.EDITABLE);
        textViewDecNetworkOutput.setText("", TextView.BufferType.EDITABLE);
        textViewDecUsableIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewHexBroadcastOutput.setText("", TextView.BufferType.EDITABLE);
        textViewHexFirstIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewHexLastIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewHexNetmaskOutput.setText("Invalid Netmask",
                TextView.BufferType.EDITABLE);
        textViewHexNetworkOutput.setText("", TextView.BufferType.EDITABLE);
        textViewHexUsableIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewNumBroadcastOutput.setText("", TextView.BufferType.EDITABLE);
        textViewNumFirstIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewNumLastIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewNumNetmaskOutput.setText("Invalid Netmask",
                TextView.BufferType.EDITABLE);
        textViewNumNetworkOutput.setText("", TextView.BufferType.EDITABLE);
        textViewNumUsableIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewOctBroadcastOutput.setText("", TextView.BufferType.EDITABLE);
        textViewOctFirstIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewOctLastIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewOctNetmaskOutput.setText("Invalid Netmask",
                TextView.BufferType.EDITABLE);
        textViewOctNetworkOutput.setText("", TextView.BufferType.EDITABLE);
        textViewOctUsableIpOutput.setText("", TextView.BufferType.EDITABLE);
        textViewNoteOutput.setText("", TextView.BufferType.EDITABLE);
    }

    /**
     * Switching back to this tab redraws the output from the shared static format settings. With
     * an invalid mask the invalid screen stays.
     */
    public void onTabChanged(String tabId) {
        // if changes tabs, this will trigger an update to output
        if (ipv4.isValidNetMask()) {
            // Redraws only the output rows from the current static format settings; the input
            // boxes are left as they are.
            updateOutput();
        }
    }

    /**
     * Static, so one setting covers all instances of this activity and can be changed without
     * holding one. The tap handlers read it on every tap.
     */
    public static void setFormatOutputBoolean(boolean formatOutputBoolean) {
        // sets the static touch formatting option
        IpV4Activity.formatOutputBoolean = formatOutputBoolean;
    }

    
    /**
     * Adds nothing when the mask is invalid. Otherwise the pressed row sets the header and
     * copyTypeInt, which onContextItemSelected reads later to choose the format. The notes row
     * gets its own menu resource, and all other rows share the general one.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        // fires on long click of an output line, builds the copy menu
        
        if (ipv4.isValidNetMask()) {
            super.onCreateContextMenu(menu, v, menuInfo);

            // this sets the title and type of menu
            if (v == findViewById(R.id.outputBinLayout)) {
                menu.setHeaderTitle("Copy as Binary");
                // Codes 0 to 5 here must match the cases in onContextItemSelected: binary, dotted
                // decimal, hex, octal, plain number, notes.
                copyTypeInt = 0;
            } else if (v == findViewById(R.id.outputDecLayout)) {
                menu.setHeaderTitle("Copy as Dotted-Decimal");
                copyTypeInt = 1;
            } else if (v == findViewById(R.id.outputHexLayout)) {
                menu.setHeaderTitle("Copy as Hexadecimal");
                copyTypeInt = 2;
            } else if (v == findViewById(R.id.outputOctLayout)) {
                menu.setHeaderTitle("Copy as Octal");
                copyTypeInt = 3;
            } else if (v == findViewById(R.id.outputNumLayout)) {
                menu.setHeaderTitle("Copy as Decimal");
                copyTypeInt = 4;
            } else if (v == findViewById(R.id.outputNotesLayout)) {
                menu.setHeaderTitle("Copy Notes");
                copyTypeInt = 5;
            } else
                menu.setHeaderTitle("Copy to Clipboard");

            // sets up menu based upon the type viewing from
            MenuInflater inflater = getMenuInflater();
            // Only the notes row needs a different item list; any other view falls through to the
            // general menu.
            switch (v.getId()) {
            case R.id.outputNotesLayout:
                inflater.inflate(R.xml.ipv4copymenunotes, menu);
                break;
            default:
                inflater.inflate(R.xml.ipv4copymenugeneral, menu);
            }
        }
    }

    /**
     * Dispatches on copyTypeInt from the last menu build and on the item's title string, so these
     * strings must match the titles in the menu resources exactly; a title with no branch copies
     * nothing. Each case copies one value in its row's format. The "All Data" items put a heading
     * line first, and the share items also copy the text and then send it through an ACTION_SEND
     * chooser.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        if (ipv4.isValidNetMask()) {

            switch (copyTypeInt) {

            // binary from current selected
            case 0:
                if (item.getTitle().equals("Network Address")) {
                    clippy.setText(ipv4.getNetworkAsBinary());

                    
                } else if (item.getTitle().equals("Broadcast Address")) {

                    clippy.setText(ipv4.getBroadcastAsBinary());
                } else if (item.getTitle().equals("Netmask Address")) {
                    clippy.setText(ipv4.getNetMaskAsBinary());
                } else if (item.getTitle().equals("First Address")) {
                    clippy.setText(ipv4.getFirstAddressAsBinary());
                } else if (item.getTitle().equals("Last Address")) {
                    clippy.setText(ipv4.getLastAddressAsBinary());
                } else if (item.getTitle().equals("# Usable IPs")) {
                    clippy.setText(ipv4.getNumberUsableAsBinary());
                } else if (item.getTitle().equals("Notes")) {
                    clippy.setText(ipv4.getNotes());
                } else if (item.getTitle().equals("CIDR")) {
                    // The prefix is copied in base 2; for /24, Integer.toBinaryString gives
                    // "11000".
                    clippy.setText(Integer.toBinaryString(ipv4
                            .getCidrMaskAsInteger()));
                } else if (item.getTitle().equals("All Data All Formats")) {
                    // "All Formats" uses the same getAllData() text in every case, unlike the
                    // current-format item below it.
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllData());
                } else if (item.getTitle().equals("All Data Current Format")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllDataAsBinary(true));
                } else if (item.getTitle().equals(
                        "Share All Formats With Other App")) {
                    // The text is built once and used for both the clipboard and the share intent,
                    // so they carry the same content.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllData());
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    // The chooser lets the user pick the receiving app; the second argument is its
                    // title.
                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                } else if (item.getTitle()
                        .equals("Share Current Format With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllDataAsBinary(true));
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                }
                break;

            // decimal from current selected
            case 1:
                if (item.getTitle().equals("Network Address")) {
                    clippy.setText(ipv4.getNetworkAsString());

                } else if (item.getTitle().equals("Broadcast Address")) {
                    clippy.setText(ipv4.getBroadcastAsString());
                } else if (item.getTitle().equals("Netmask Address")) {
                    clippy.setText(ipv4.getNetMaskAsString());
                } else if (item.getTitle().equals("First Address")) {
                    clippy.setText(ipv4.getFirstAddressAsString());
                } else if (item.getTitle().equals("Last Address")) {
                    clippy.setText(ipv4.getLastAddressAsString());
                } else if (item.getTitle().equals("# Usable IPs")) {
                    clippy.setText(ipv4.getNumberUsableAsString());
                } else if (item.getTitle().equals("Notes")) {
                    clippy.setText(ipv4.getNotes());
                } else if (item.getTitle().equals("CIDR")) {
                    // Decimal prefix as text; for /24 this copies "24".
                    clippy.setText((ipv4.getCidrMaskAsInteger() + "").trim());
                } else if (item.getTitle().equals("All Data All Formats")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllData());
                } else if (item.getTitle().equals("All Data Current Format")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllDataAsString(true));
                } else if (item.getTitle().equals(
                        "Share All Formats With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllData());
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                } else if (item.getTitle()
                        .equals("Share Current Format With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllDataAsString(true));
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                }
                break;

            // hexadecimal from current selection
            case 2:
                if (item.getTitle().equals("Network Address")) {
                    clippy.setText(ipv4.getNetworkAsHex());

                } else if (item.getTitle().equals("Broadcast Address")) {
                    clippy.setText(ipv4.getBroadcastAsHex());
                } else if (item.getTitle().equals("Netmask Address")) {
                    clippy.setText(ipv4.getNetMaskAsHex());
                } else if (item.getTitle().equals("First Address")) {
                    clippy.setText(ipv4.getFirstAddressAsHex());
                } else if (item.getTitle().equals("Last Address")) {
                    clippy.setText(ipv4.getLastAddressAsHex());
                } else if (item.getTitle().equals("# Usable IPs")) {
                    clippy.setText(ipv4.getNumberUsableAsHex());
                } else if (item.getTitle().equals("Notes")) {
                    clippy.setText(ipv4.getNotes());
                } else if (item.getTitle().equals("CIDR")) {
                    // Prefix in base 16; for /24, Integer.toHexString gives "18".
                    clippy.setText(Integer
                            .toHexString(ipv4.getCidrMaskAsInteger()));
                } else if (item.getTitle().equals("All Data All Formats")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllData());
                } else if (item.getTitle().equals("All Data Current Format")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllDataAsHex(true));
                } else if (item.getTitle().equals(
                        "Share All Formats With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllData());
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                } else if (item.getTitle()
                        .equals("Share Current Format With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllDataAsHex(true));
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                }
                break;

            // octal from current selection
            case 3:
                if (item.getTitle().equals("Network Address")) {
                    clippy.setText(ipv4.getNetworkAsOctal());

                } else if (item.getTitle().equals("Broadcast Address")) {
                    clippy.setText(ipv4.getBroadcastAsOctal());
                } else if (item.getTitle().equals("Netmask Address")) {
                    clippy.setText(ipv4.getNetMaskAsOctal());
                } else if (item.getTitle().equals("First Address")) {
                    clippy.setText(ipv4.getFirstAddressAsOctal());
                } else if (item.getTitle().equals("Last Address")) {
                    clippy.setText(ipv4.getLastAddressAsOctal());
                } else if (item.getTitle().equals("# Usable IPs")) {
                    clippy.setText(ipv4.getNumberUsableAsOctal());
                } else if (item.getTitle().equals("Notes")) {
                    clippy.setText(ipv4.getNotes());
                } else if (item.getTitle().equals("CIDR")) {
                    // Prefix in base 8; for /24, Integer.toOctalString gives "30".
                    clippy.setText(Integer
                            .toOctalString(ipv4.getCidrMaskAsInteger()));
                } else if (item.getTitle().equals("All Data All Formats")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllData());
                } else if (item.getTitle().equals("All Data Current Format")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllDataAsOctal(true));
                } else if (item.getTitle().equals(
                        "Share All Formats With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllData());
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                } else if (item.getTitle()
                        .equals("Share Current Format With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllDataAsOctal(true));
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                }
                break;

            // decimal, long display, from current selection
            case 4:
                // Plain-number row: addresses are copied as single numbers, while the usable count
                // and the prefix use the same decimal text as case 1.
                if (item.getTitle().equals("Network Address")) {
                    clippy.setText(ipv4.getNetworkAsNumber());

                } else if (item.getTitle().equals("Broadcast Address")) {
                    clippy.setText(ipv4.getBroadcastAsNumber());
                } else if (item.getTitle().equals("Netmask Address")) {
                    clippy.setText(ipv4.getNetMaskAsNumber());
                } else if (item.getTitle().equals("First Address")) {
                    clippy.setText(ipv4.getFirstAddressAsNumber());
                } else if (item.getTitle().equals("Last Address")) {
                    clippy.setText(ipv4.getLastAddressAsNumber());
                } else if (item.getTitle().equals("# Usable IPs")) {
                    clippy.setText(ipv4.getNumberUsableAsString());
                } else if (item.getTitle().equals("Notes")) {
                    clippy.setText(ipv4.getNotes());
                } else if (item.getTitle().equals("CIDR")) {
                    clippy.setText((ipv4.getCidrMaskAsInteger() + "").trim());
                } else if (item.getTitle().equals("All Data All Formats")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllData());
                } else if (item.getTitle().equals("All Data Current Format")) {
                    clippy.setText("Android IP Network Calculator\n"
                            + ipv4.getAllDataAsNumber(true));
                } else if (item.getTitle().equals(
                        "Share All Formats With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllData());
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                } else if (item.getTitle()
                        .equals("Share Current Format With Other App")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Android IP Network Calculator\n");
                    sb.append(ipv4.getAllDataAsNumber(true));
                    clippy.setText(sb.toString());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, sb.toString());

                    startActivity(Intent.createChooser(share,
                            "Android IP Network Calculator Data"));

                }
                break;

            // notes section
            case 5:
                // The notes menu is handled only through its "Notes" title; any other item in that
                // menu copies nothing here.
                if (item.getTitle().equals("Notes")) {
                    clippy.setText(ipv4.getNotes());
                }
                break;
            }

            // quick displaying, except for share menus
            if (!item.getTitle().equals("Share All Formats With Other App")
                    && !item.getTitle()
                            .equals("Share Current Format With Other App")
                    && !item.getTitle().equals("Exit Menu")) {
                showClippy();
            }

            
            // Returns the superclass result after copying, rather than a fixed true.
            return super.onContextItemSelected(item);
        }

        // With an invalid mask nothing is copied, and false is returned.
        return false;
    }

    /**
     * Shows the clipboard contents in a long toast, and nothing when the clipboard is empty. It
     * reads the clipboard itself, not the value just chosen, so it shows any earlier clipboard
     * text when no branch matched.
     */
    public void showClippy() {

        // clippy should have text if set
        if (clippy.hasText()) {
            Toast.makeText(this.getApplicationContext(),
                    "Clipboard Text: \n\n" + clippy.getText().toString(),
                    Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Drives Zone_oneActivity under Robolectric through its own views, with taps, drags and held
 * presses, and checks both what the screen shows and what it writes into the static RcvDeviceData
 * settings. The screen reads that shared state when it opens and again at each tap, so each test
 * sets the fields first and then opens the zone it needs with open(). Main-looper work runs only
 * when idle() moves the paused clock on. The channel test also listens on a loopback socket to
 * catch the frame that the device link sends from its own thread.
 */
package com.bravinex.mt.pxe_x120.main;

import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.RcvDeviceData;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.bravinex.mt.pxe_x120.R;
import com.bravinex.mt.pxe_x120.datastruct.DataStruct;
import com.bravinex.mt.pxe_x120.datastruct.DeviceData;
import com.bravinex.mt.pxe_x120.datastruct.MacCfg;
import com.bravinex.mt.pxe_x120.tools.MHS_SeekBar;
import com.bravinex.mt.pxe_x120.viewItem.V_SourceItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Zone_oneActivityTest {

    /**
     * The screen under test; each open() replaces it without destroying the one before.
     */
    private Zone_oneActivity activity;

    /**
     * RcvDeviceData is static and outlives each test, so a fresh DeviceData keeps one test's
     * settings from leaking into the next; the static import reads the field at every use, so the
     * tests see the new object.
     */
    @Before
    public void resetDevice() {
        DataStruct.RcvDeviceData = new DeviceData();
    }

    /**
     * Launches the screen with the int extra "data", 0 for zone one and 1 for zone two, and takes
     * it through create, start and resume. It then runs what is due on the main looper, so that
     * posted work such as layout is done before any check.
     */
    private void open(int zone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zone_oneActivity.class);
        intent.putExtra("data", zone);
        activity = Robolectric.buildActivity(Zone_oneActivity.class, intent).setup().get();
        idle(Duration.ZERO);
    }

    /**
     * The main looper is paused, so nothing posted runs until this moves its clock forward by time
     * and runs each task that falls due; Duration.ZERO runs just what is due now.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(int colorRes) {
        return activity.getResources().getColor(colorRes);
    }

    private TextView sourceName(int id) {
        return ((V_SourceItem) activity.findViewById(id)).txt_source;
    }

    /**
     * Sends one touch at x, halfway down the view, with both down time and event time set to now.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    // Drags the slider from its left end to the given fraction of its track.
    private MHS_SeekBar drag(int id, float fraction) {
        MHS_SeekBar bar = activity.findViewById(id);
        // x leaves out the padding, so fraction 0 is the start of the track and 1 is its end: with
        // a width of 200 and padding of 10 on each side, 0.5 gives 10 + 0.5 * 180 = 100.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // The press at the track's start, the move to x and the release there leave the progress
        // wherever x falls on the track.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft());
        touch(bar, MotionEvent.ACTION_MOVE, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        return bar;
    }

    @Test
    public void zoneOneOpensFromItsState() {
        // Zone one shows hi_mode as its level and 100 - AutoSourcedB as the attention percent, so
        // the 30 set here reads as 70%.
        RcvDeviceData.SYS.hi_mode = 12;
        RcvDeviceData.SYS.AutoSourcedB = 30;
        // zone[1] = 64 puts CH2 in zone two, so zone one draws it in the normal colour, while CH1,
        // still at 0, is pressed.
        RcvDeviceData.SYS.zone[1] = 64;
        RcvDeviceData.SYS.input_source = 4;
        RcvDeviceData.SYS.aux_mode = 0;
        open(0);
        assertEquals("Zone One", text(R.id.di_tv_viewpage_name));
        assertEquals("Zone 1 Level", text(R.id.id_zone_val_txt));
        assertEquals("12", text(R.id.id_zone_val));
        assertEquals("70%", text(R.id.id_attention_val));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_attention).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_mixer_source).getVisibility());
        assertEquals(color(R.color.color_Top_Bar), activity.getWindow().getStatusBarColor());
        assertEquals("CH2", activity.btn_channel[1].getText().toString());
        assertEquals(color(R.color.channel_press), activity.btn_channel[0].getCurrentTextColor());
        assertEquals(color(R.color.channel_normal), activity.btn_channel[1].getCurrentTextColor());
        // input_source 4 is optical, item 1; aux_mode 0 (coaxial) shares its input, so it is greyed.
        assertEquals("Optical", sourceName(R.id.id_souce_2).getText().toString());
        assertEquals(color(R.color.txt_press), sourceName(R.id.id_souce_2).getCurrentTextColor());
        // Coaxial, item 0, is neither zone one's source nor greyed in its list, so it stays white.
        assertEquals(color(R.color.white), sourceName(R.id.id_souce_1).getCurrentTextColor());
        assertEquals(color(R.color.gray), sourceName(R.id.id_mix_source_1).getCurrentTextColor());
    }

    @Test
    public void zoneTwoOpensFromItsState() {
        // Zone two shows blue_gain as its level instead of hi_mode, and hides the attention row
        // and the mixer.
        RcvDeviceData.SYS.blue_gain = 7;
        RcvDeviceData.SYS.zone[3] = 64;
        RcvDeviceData.SYS.input_source = 0;
        // device_mode holds zone two's own source; 4 is optical, yet the check below finds that
        // item grey, so the greyed colour wins over the pressed one.
        RcvDeviceData.SYS.device_mode = 4;
        open(1);
        assertEquals("Zone Two", text(R.id.di_tv_viewpage_name));
        assertEquals("Zone 2 Level", text(R.id.id_zone_val_txt));
        assertEquals("7", text(R.id.id_zone_val));
        assertEquals(View.GONE, activity.findViewById(R.id.ly_attention).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ly_mixer_source).getVisibility());
        // In zone two a pressed channel is one whose zone is 64, the reverse of zone one: CH4 is
        // pressed and CH1 is not.
        assertEquals(color(R.color.channel_press), activity.btn_channel[3].getCurrentTextColor());
        assertEquals(color(R.color.channel_normal), activity.btn_channel[0].getCurrentTextColor());
        // Optical can't play in zone two while coaxial plays in zone one.
        assertEquals(color(R.color.gray), sourceName(R.id.id_souce_2).getCurrentTextColor());
    }

    @Test
    public void backClosesTheScreen() {
        open(0);
        activity.findViewById(R.id.id_img_back).performClick();
        assertTrue(activity.isFinishing());
        // Once destroyed, nothing may keep the screen and its views.
        WeakReference<Zone_oneActivity> closed = new WeakReference<>(
                Robolectric.buildActivity(Zone_oneActivity.class).setup().destroy().get());
        // A second screen, destroyed and held only weakly, must be collected. System.gc is only a
        // request, so it is asked up to 20 times; anything that still holds the activity, such as
        // a static field or a queued callback, keeps the reference set and fails the check.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }

    @Test
    public void sourceTapWritesTheItemsCodeForItsZone() {
        open(0);
        ((V_SourceItem) activity.findViewById(R.id.id_souce_3)).img_source.performClick();
        // id_souce_3 is the third item, Hi-Level, whose code is 1; in zone one the tap writes that
        // code to input_source and moves the pressed colour to that item.
        assertEquals(1, RcvDeviceData.SYS.input_source);
        assertEquals(color(R.color.txt_press), sourceName(R.id.id_souce_3).getCurrentTextColor());
        assertEquals(color(R.color.white), sourceName(R.id.id_souce_1).getCurrentTextColor());

        // Zone one now plays coaxial, and zone two plays AUX, code 3, whose item is id_souce_5.
        RcvDeviceData.SYS.input_source = 0;
        RcvDeviceData.SYS.device_mode = 3;
        open(1);
        // The same code as zone one's source is pressed, not greyed.
        sourceName(R.id.id_souce_1).performClick();
        // A tap on the name works as well as one on the image; zone two writes only device_mode,
        // so input_source stays 0.
        assertEquals(0, RcvDeviceData.SYS.device_mode);
        assertEquals(0, RcvDeviceData.SYS.input_source);
        assertEquals(color(R.color.txt_press), sourceName(R.id.id_souce_1).getCurrentTextColor());
        assertEquals(color(R.color.white), sourceName(R.id.id_souce_5).getCurrentTextColor());
    }

    @Test
    public void mixerTapWritesAuxMode() {
        open(0);
        ((V_SourceItem) activity.findViewById(R.id.id_mix_source_6)).img_source.performClick();
        // The sixth mixer item, Off, has no source code and is stored as 255.
        assertEquals(255, RcvDeviceData.SYS.aux_mode);
        assertEquals(color(R.color.txt_press), sourceName(R.id.id_mix_source_6).getCurrentTextColor());
        sourceName(R.id.id_mix_source_4).performClick();
        // The fourth mixer item, Bluetooth, is code 2, and Off loses the pressed colour.
        assertEquals(2, RcvDeviceData.SYS.aux_mode);
        assertEquals(color(R.color.white), sourceName(R.id.id_mix_source_6).getCurrentTextColor());
    }

    @Test
    public void zoneSliderSetsTheZonesLevel() {
        open(0);
        drag(R.id.id_zone_val_seekbar, 1f);
        // A drag to the end of the track stores 35, the top of the zone level.
        assertEquals(35, RcvDeviceData.SYS.hi_mode);
        assertEquals("35", text(R.id.id_zone_val));

        open(1);
        // Half the track gives about 17 of 35, and the wide range allows for where the drag lands;
        // zone two writes the value to blue_gain.
        int progress = drag(R.id.id_zone_val_seekbar, 0.5f).getProgress();
        assertTrue(progress > 10 && progress < 25);
        assertEquals(progress, RcvDeviceData.SYS.blue_gain);
        assertEquals(String.valueOf(progress), text(R.id.id_zone_val));
    }

    @Test
    public void zoneStepsClampAndRepeatWhileHeld() {
        RcvDeviceData.SYS.hi_mode = 1;
        open(0);
        View sub = activity.findViewById(R.id.id_b_zone_val_sub);
        View inc = activity.findViewById(R.id.id_b_zone_val_inc);
        sub.performClick();
        sub.performClick();
        // Two steps down from 1 stop at 0 and two up from 34 stop at 35, so the steps keep the
        // level within 0 to 35.
        assertEquals(0, RcvDeviceData.SYS.hi_mode);
        RcvDeviceData.SYS.hi_mode = 34;
        inc.performClick();
        inc.performClick();
        assertEquals(35, RcvDeviceData.SYS.hi_mode);
        assertEquals("35", text(R.id.id_zone_val));

        RcvDeviceData.SYS.hi_mode = 10;
        touch(inc, MotionEvent.ACTION_DOWN, inc.getWidth() / 2f);
        // Once the long-press timeout has passed, the held button starts repeating, and its first
        // step falls LongClickEventTimeMax (100 ms) later, so 50 ms past the timeout the level is
        // still 10.
        idle(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + MacCfg.LongClickEventTimeMax / 2));
        assertEquals(10, RcvDeviceData.SYS.hi_mode);
        // The next 500 ms run the steps at 100, 200, 300, 400 and 500 ms past the timeout, one
        // each, so 10 becomes 15.
        idle(Duration.ofMillis(5 * MacCfg.LongClickEventTimeMax));
        assertEquals(15, RcvDeviceData.SYS.hi_mode);
        touch(inc, MotionEvent.ACTION_UP, inc.getWidth() / 2f);
        idle(Duration.ZERO);
        // The value is read only after idle(ZERO) has run whatever the release posted, so the
        // check holds whether or not the release also counts as a tap; the next 500 ms must then
        // add no step.
        int released = RcvDeviceData.SYS.hi_mode;
        idle(Duration.ofMillis(5 * MacCfg.LongClickEventTimeMax));
        assertEquals(released, RcvDeviceData.SYS.hi_mode);
    }

    @Test
    public void attentionSliderStoresTheInvertedValue() {
        open(0);
        int progress = drag(R.id.id_attention_val_seekbar, 0.25f).getProgress();
        assertTrue(progress > 10 && progress < 40);
        // A quarter of the track gives about 25: the screen shows the progress as a percent and
        // stores its inverse, so 25 shows as 25% and is stored as 75.
        assertEquals(100 - progress, RcvDeviceData.SYS.AutoSourcedB);
        assertEquals(progress + "%", text(R.id.id_attention_val));
    }

    @Test
    public void attentionStepsClamp() {
        RcvDeviceData.SYS.AutoSourcedB = 30;
        open(0);
        View inc = activity.findViewById(R.id.id_b_attention_val_inc);
        inc.performClick();
        // The increment raises the shown percent and so lowers the stored value: 30 becomes 29,
        // which is shown, and set on the slider, as 71.
        assertEquals(29, RcvDeviceData.SYS.AutoSourcedB);
        assertEquals("71%", text(R.id.id_attention_val));
        assertEquals(71, ((MHS_SeekBar) activity.findViewById(R.id.id_attention_val_seekbar)).getProgress());
        // This is set while the screen still shows 71%; the step reads the stored value at the
        // tap, so 0, already 100%, can't go any lower.
        RcvDeviceData.SYS.AutoSourcedB = 0;
        inc.performClick();
        assertEquals(0, RcvDeviceData.SYS.AutoSourcedB);
        // At 100, shown as 0%, the decrement stays put, and the text is redrawn from the stored
        // value as 0%.
        RcvDeviceData.SYS.AutoSourcedB = 100;
        activity.findViewById(R.id.id_b_attention_val_sub).performClick();
        assertEquals(100, RcvDeviceData.SYS.AutoSourcedB);
        assertEquals("0%", text(R.id.id_attention_val));
    }

    @Test
    public void channelTapTogglesItsZoneAndSendsItsGroup() throws Exception {
        // Port 0 takes any free port on loopback, and the ten-second timeout makes accept fail
        // rather than hang if no frame comes; DevicePort points the device link here.
        try (ServerSocket device = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            device.setSoTimeout(10000);
            MacCfg.DevicePort = device.getLocalPort();
            // CH10 starts in zone two.
            RcvDeviceData.SYS.zone[9] = 64;
            open(0);
            activity.btn_channel[2].performClick();
            // A tap flips the channel's zone between 0 and 64: CH3 leaves zone one, so it loses
            // the pressed colour.
            assertEquals(64, RcvDeviceData.SYS.zone[2]);
            assertEquals(color(R.color.channel_normal), activity.btn_channel[2].getCurrentTextColor());
            // The expected bytes are the 9-byte header, with DataType 9, ChannelID 6 for channels
            // 0 to 7 and DataLen 8, followed by zone[0..7], where the 64 is CH3's new zone. The
            // link sends on its own thread, so readFrame waits in accept until it arrives.
            assertArrayEquals(new int[]{161, 1, 0, 9, 6, 0, 0, 0, 8, 0, 0, 64, 0, 0, 0, 0, 0}, readFrame(device));

            activity.btn_channel[9].performClick();
            assertEquals(0, RcvDeviceData.SYS.zone[9]);
            assertEquals(color(R.color.channel_press), activity.btn_channel[9].getCurrentTextColor());
            // CH10, index 9, is in the second group, so ChannelID is 7 and the data are
            // zone[8..15], all 0 now.
            assertArrayEquals(new int[]{161, 1, 0, 9, 7, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0}, readFrame(device));
        } finally {
            // DevicePort is static, so it is put back to its default for the tests and runs that
            // follow.
            MacCfg.DevicePort = 8899;
        }
    }

    // Reads all the bytes of one connection to the device.
    private static int[] readFrame(ServerSocket device) throws Exception {
        try (Socket socket = device.accept()) {
            // readAllBytes ends when the sender closes the socket, and the link opens one
            // connection per frame, so this reads exactly one frame.
            byte[] bytes = new DataInputStream(socket.getInputStream()).readAllBytes();
            int[] frame = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed: 161 arrives as -95, and & 0xff turns it back into 161 for
                // the comparison.
                frame[i] = bytes[i] & 0xff;
            }
            return frame;
        }
    }
}

/*
 * Shows and edits the settings of one of two zones, chosen by the int extra "data" given to the
 * activity: 0 selects the first layout and any other value selects the second. onCreate binds the
 * views in initView, which also wires the listeners through initCLick, and then FlashPageUI
 * redraws every control from the shared RcvDeviceData.SYS fields. Each listener writes its change
 * into RcvDeviceData.SYS and then redraws, either through FlashPageUI or by updating its own label
 * and seek bar. Source selections go through paired get/set switch tables that convert between
 * device codes and item indexes. Only the channel buttons fill SendDeviceData and call
 * DataOptUtil.SendDataToDevice.
 */
package com.bravinex.mt.pxe_x120.main;

import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.CurMacMode;
import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.RcvDeviceData;
import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.SendDeviceData;
import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.U0SendFrameFlg;
import static com.bravinex.mt.pxe_x120.operation.DataOptUtil.IntArrLookupInt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravinex.mt.pxe_x120.R;
import com.bravinex.mt.pxe_x120.datastruct.Define;
import com.bravinex.mt.pxe_x120.datastruct.MacCfg;
import com.bravinex.mt.pxe_x120.operation.DataOptUtil;
import com.bravinex.mt.pxe_x120.tools.LongCickButton;
import com.bravinex.mt.pxe_x120.tools.MHS_SeekBar;
import com.bravinex.mt.pxe_x120.util.ToolsUtil;
import com.bravinex.mt.pxe_x120.viewItem.V_SourceItem;

/**
 * Reads and writes the statically imported RcvDeviceData.SYS fields directly, so every change made
 * here lands in that shared state rather than in a copy held by the activity.
 */
public class Zone_oneActivity extends Activity {

    private Context mContext;
    private LongCickButton btn_zone_val_sub, btn_zone_val_inc;
    private LongCickButton btn_attention_val_sub, btn_attention_val_inc;
    private TextView txtPageName, zone_txt;
    private LinearLayout ly_attention, ly_mixer_source;
    private TextView zone_val;
    private TextView attention_val;
    /**
     * Each step button sets this to 0 before a decrement and to 1 before an increment.
     */
    private int SYNC_INCSUB = 0;
    private Space space_0, space_1;
    private TextView txt_mixer;

    private MHS_SeekBar mhs_seekBar;
    private MHS_SeekBar mhs_attention_sekbar;

    /**
     * The five source items for the zone's own input; each item's view tags hold its index 0 to 4,
     * which the get/set source tables translate.
     */
    private V_SourceItem[] v_sourceItem = new V_SourceItem[5];
    /**
     * The six mixer-source items; index 5 is reached only through aux_mode 255 in
     * getMixerInputSource and setMixerInputSurce.
     */
    private V_SourceItem[] v_mixer_source = new V_SourceItem[6];
    /**
     * The twelve output-channel toggles; each button's tag is its index into
     * RcvDeviceData.SYS.zone.
     */
    public Button[] btn_channel = new Button[12];
    /**
     * Read once in onCreate and never changed, so every branch on it takes the same path for the
     * life of the activity.
     */
    private int zone_num;
    private ImageView img_back;

    /**
     * Indexed by item index; the six entries cover both the five-item source row and the six-item
     * mixer row.
     */
    private int[] img = {R.drawable.coaxial_normal, R.drawable.optical_normal, R.drawable.hight_normal,
            R.drawable.bluetooth_normal, R.drawable.aux_normal, R.drawable.off_normal};

    private int[] img_press = {R.drawable.coaxial_press, R.drawable.optical_press, R.drawable.hight_press,
            R.drawable.bluetooth_press, R.drawable.aux_press, R.drawable.off_press};

    /**
     * Drawn, with gray text, for a selected source that FlashPageUI finds blocked by the
     * IntArrLookupInt checks.
     */
    private int[] img_cancel = {R.drawable.coaxial_cancel, R.drawable.optical_cancel, R.drawable.hight_cancel,
            R.drawable.bluetooth_cancel, R.drawable.aux_cancel, R.drawable.off_cancel};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        setContentView(R.layout.chs_layout_zone);
        // A missing extra gives 0, which opens the first-zone layout.
        zone_num = getIntent().getIntExtra("data", 0);
        ToolsUtil.setWindowStatusBarColor((Activity) mContext, R.color.color_Top_Bar);
        // initView has to run before FlashPageUI, because the redraw dereferences every view and
        // array slot that initView fills.
        initView();
        FlashPageUI();
    }

    /**
     * Rebuilds the whole page from RcvDeviceData.SYS, so it can be called after any change; each
     * group is first reset to its normal look and then the selected entries are highlighted.
     */
    private void FlashPageUI() {
        if (zone_num == 0) {
            txtPageName.setText(mContext.getResources().getString(R.string.Zone_one));
            zone_txt.setText(mContext.getResources().getString(R.string.Zone_val));
            zone_val.setText(String.valueOf(getZoneVal()));
            ly_attention.setVisibility(View.VISIBLE);
            ly_mixer_source.setVisibility(View.VISIBLE);
            space_0.setVisibility(View.VISIBLE);
            space_1.setVisibility(View.VISIBLE);

        } else {
            txtPageName.setText(mContext.getResources().getString(R.string.Zone_two));
            zone_txt.setText(mContext.getResources().getString(R.string.Zone_two_val));
            zone_val.setText(String.valueOf(getZoneVal()));
            // The second zone hides the attention row and the mixer row together with its label,
            // keeping only the zone value, channels and source items.
            ly_attention.setVisibility(View.GONE);
            ly_mixer_source.setVisibility(View.INVISIBLE);
            txt_mixer.setVisibility(View.INVISIBLE);
            space_1.setVisibility(View.GONE);
        }

        // The label and bar show 100 minus AutoSourcedB; for example, a stored 30 is shown as 70%.
        attention_val.setText(100 - RcvDeviceData.SYS.AutoSourcedB + "%");
        mhs_seekBar.setProgress(getZoneVal());
        mhs_attention_sekbar.setProgress(100 - RcvDeviceData.SYS.AutoSourcedB);

        // The first zone highlights channels whose zone entry is 0 and the second zone those equal
        // to 64, so while entries hold only these two values each channel is lit on exactly one of
        // the two pages.
        for (int i = 0; i < btn_channel.length; i++) {
            btn_channel[i].setBackgroundResource(R.drawable.btn_zone_normal);
            btn_channel[i].setTextColor(getResources().getColor(R.color.channel_normal));
            if (zone_num == 0) {
                if (RcvDeviceData.SYS.zone[i] == 0) {
                    btn_channel[i].setBackgroundResource(R.drawable.btn_zone_press);
                    btn_channel[i].setTextColor(getResources().getColor(R.color.channel_press));
                }
            } else {
                if (RcvDeviceData.SYS.zone[i] == 64) {
                    btn_channel[i].setBackgroundResource(R.drawable.btn_zone_press);
                    btn_channel[i].setTextColor(getResources().getColor(R.color.channel_press));
                }
            }
        }
        // All five items go back to the normal image and white text first, so only the entry
        // chosen below stays marked.
        for (int i = 0; i < v_sourceItem.length; i++) {
            v_sourceItem[i].img_source.setImageResource(img[i]);
            v_sourceItem[i].txt_source.setTextColor(getResources().getColor(R.color.white));
        }
        if (zone_num == 0) {
            // getInputSource turns the device code into an item index; for example, input_source 4
            // marks item 1.
            v_sourceItem[getInputSource()].img_source.setImageResource(img_press[getInputSource()]);
            v_sourceItem[getInputSource()].txt_source.setTextColor(getResources().getColor(R.color.txt_press));
        } else {
            // Uses the row of Define.inputsource_me picked by input_source, so input_source must
            // be a valid row index; the cancel look is used only when IntArrLookupInt is true and
            // device_mode differs from input_source.
            if (IntArrLookupInt(Define.inputsource_me[RcvDeviceData.SYS.input_source],
                    RcvDeviceData.SYS.device_mode) && RcvDeviceData.SYS.input_source != RcvDeviceData.SYS.device_mode) {
                v_sourceItem[getZoneTwoInputSurce()].img_source.setImageResource(img_cancel[getZoneTwoInputSurce()]);
                v_sourceItem[getZoneTwoInputSurce()].txt_source.setTextColor(getResources().getColor(R.color.gray));
            } else {
                v_sourceItem[getZoneTwoInputSurce()].img_source.setImageResource(img_press[getZoneTwoInputSurce()]);
                v_sourceItem[getZoneTwoInputSurce()].txt_source.setTextColor(getResources().getColor(R.color.txt_press));
            }
        }


        for (int i = 0; i < v_mixer_source.length; i++) {
            v_mixer_source[i].img_source.setImageResource(img[i]);
            v_mixer_source[i].txt_source.setTextColor(getResources().getColor(R.color.white));
        }
        // Unlike the zone-two check, this test has no inequality clause, so a true result always
        // draws the mixer selection in gray with the cancel image.
        if (IntArrLookupInt(Define.inputsource_me[RcvDeviceData.SYS.input_source],
                RcvDeviceData.SYS.aux_mode)) {
            v_mixer_source[getMixerInputSource()].img_source.setImageResource(img_cancel[getMixerInputSource()]);
            v_mixer_source[getMixerInputSource()].txt_source.setTextColor(getResources().getColor(R.color.gray));
        } else {
            v_mixer_source[getMixerInputSource()].img_source.setImageResource(img_press[getMixerInputSource()]);
            v_mixer_source[getMixerInputSource()].txt_source.setTextColor(getResources().getColor(R.color.txt_press));
        }


    }

    /**
     * Binds every view by id, tags each item and button with its array index, and sets the labels
     * and seek bar ranges before the listeners are attached.
     */
    private void initView() {
        txtPageName = findViewById(R.id.di_tv_viewpage_name);
        img_back = findViewById(R.id.id_img_back);
        btn_channel[0] = findViewById(R.id.id_channel_0);
        btn_channel[1] = findViewById(R.id.id_channel_1);
        btn_channel[2] = findViewById(R.id.id_channel_2);
        btn_channel[3] = findViewById(R.id.id_channel_3);
        btn_channel[4] = findViewById(R.id.id_channel_4);
        btn_channel[5] = findViewById(R.id.id_channel_5);
        btn_channel[6] = findViewById(R.id.id_channel_6);
        btn_channel[7] = findViewById(R.id.id_channel_7);
        btn_channel[8] = findViewById(R.id.id_channel_8);
        btn_channel[9] = findViewById(R.id.id_channel_9);
        btn_channel[10] = findViewById(R.id.id_channel_10);
        btn_channel[11] = findViewById(R.id.id_channel_11);
        zone_txt = findViewById(R.id.id_zone_val_txt);
        btn_zone_val_sub = findViewById(R.id.id_b_zone_val_sub);
        mhs_seekBar = findViewById(R.id.id_zone_val_seekbar);
        btn_zone_val_inc = findViewById(R.id.id_b_zone_val_inc);
        zone_val = findViewById(R.id.id_zone_val);
        btn_attention_val_sub = findViewById(R.id.id_b_attention_val_sub);
        mhs_attention_sekbar = findViewById(R.id.id_attention_val_seekbar);
        btn_attention_val_inc = findViewById(R.id.id_b_attention_val_inc);
        attention_val = findViewById(R.id.id_attention_val);
        ly_attention = findViewById(R.id.ly_attention);
        ly_mixer_source = findViewById(R.id.ly_mixer_source);
        space_0 = findViewById(R.id.id_space_0);
        space_1 = findViewById(R.id.id_space_1);
        txt_mixer = findViewById(R.id.mixer_source);

        v_sourceItem[0] = findViewById(R.id.id_souce_1);
        v_sourceItem[1] = findViewById(R.id.id_souce_2);
        v_sourceItem[2] = findViewById(R.id.id_souce_3);
        v_sourceItem[3] = findViewById(R.id.id_souce_4);
        v_sourceItem[4] = findViewById(R.id.id_souce_5);

        v_mixer_source[0] = findViewById(R.id.id_mix_source_1);
        v_mixer_source[1] = findViewById(R.id.id_mix_source_2);
        v_mixer_source[2] = findViewById(R.id.id_mix_source_3);
        v_mixer_source[3] = findViewById(R.id.id_mix_source_4);
        v_mixer_source[4] = findViewById(R.id.id_mix_source_5);
        v_mixer_source[5] = findViewById(R.id.id_mix_source_6);

        for (int i = 0; i < v_sourceItem.length; i++) {
            v_sourceItem[i].img_source.setTag(i);
            v_sourceItem[i].txt_source.setTag(i);
            // Both label loops read CurMacMode.inputsource.Name_1, which therefore needs at least
            // six entries for the mixer row.
            v_sourceItem[i].txt_source.setText(CurMacMode.inputsource.Name_1[i]);
        }
        for (int i = 0; i < v_mixer_source.length; i++) {
            v_mixer_source[i].img_source.setTag(i);
            v_mixer_source[i].txt_source.setTag(i);
            v_mixer_source[i].txt_source.setText(CurMacMode.inputsource.Name_1[i]);
        }


        // The 35 maximum matches the clamp in MasterVol_INC_SUB, so the bar and the step buttons
        // share the range 0 to 35.
        mhs_seekBar.setProgressMax(35);
        mhs_attention_sekbar.setProgressMax(100);

        for (int i = 0; i < btn_channel.length; i++) {
            btn_channel[i].setTag(i);
            // CurMacMode.Out.Name needs at least twelve entries, one per channel button.
            btn_channel[i].setText(CurMacMode.Out.Name[i]);
        }

        initCLick();
    }

    /**
     * Attaches all handlers; each reads its index from the view tag set in initView rather than
     * capturing the loop variable.
     */
    private void initCLick() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Writes the value through setZoneVal and refreshes only the number label, not the whole
        // page.
        mhs_seekBar.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
            @Override
            public void onProgressChanged(MHS_SeekBar seekBar, int progress, boolean fromUser) {
                setZoneVal(progress);
                zone_val.setText(String.valueOf(getZoneVal()));
            }
        });

        mhs_attention_sekbar.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
            @Override
            public void onProgressChanged(MHS_SeekBar seekBar, int progress, boolean fromUser) {
                // Stores the inverse of the bar position; for example, progress 70 stores
                // AutoSourcedB 30.
                RcvDeviceData.SYS.AutoSourcedB = 100 - progress;
                attention_val.setText(progress + "%");

            }
        });

        for (int i = 0; i < v_mixer_source.length; i++) {
            v_mixer_source[i].img_source.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the mixer item index, which setMixerInputSurce converts to an
                    // aux_mode code before the page is redrawn.
                    setMixerInputSurce((int) v.getTag());
                    FlashPageUI();
                }
            });
            v_mixer_source[i].txt_source.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMixerInputSurce((int) v.getTag());
                    FlashPageUI();
                }
            });

        }

        for (int i = 0; i < v_sourceItem.length; i++) {
            v_sourceItem[i].img_source.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same handler serves both zones; zone_num decides whether the index
                    // updates input_source or device_mode.
                    int temp = (int) v.getTag();
                    if (zone_num == 0) {
                        setInputSurce(temp);
                    } else {
                        setZoneTwoInputSurce(temp);
                    }
                    FlashPageUI();
                }
            });

            v_sourceItem[i].txt_source.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int temp = (int) v.getTag();
                    if (zone_num == 0) {
                        setInputSurce(temp);
                    } else {
                        setZoneTwoInputSurce(temp);
                    }
                    FlashPageUI();
                }
            });
        }

        btn_zone_val_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYNC_INCSUB = 0;
                MasterVol_INC_SUB(false);
            }
        });
        // The long press starts the button's long-touch handling and returns false, so the event
        // is not marked consumed.
        btn_zone_val_sub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                btn_zone_val_sub.setStart();
                return false;
            }
        });
        // Runs the same one-step change as a click, so each long-touch callback moves the value by
        // one; MacCfg.LongClickEventTimeMax is passed as the button's timing value.
        btn_zone_val_sub.setOnLongTouchListener(new LongCickButton.LongTouchListener() {
            @Override
            public void onLongTouch() {
                SYNC_INCSUB = 0;
                MasterVol_INC_SUB(false);
            }
        }, MacCfg.LongClickEventTimeMax);

        btn_zone_val_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYNC_INCSUB = 1;
                MasterVol_INC_SUB(true);
            }
        });
        btn_zone_val_inc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                btn_zone_val_inc.setStart();
                return false;
            }
        });
        btn_zone_val_inc.setOnLongTouchListener(new LongCickButton.LongTouchListener() {
            @Override
            public void onLongTouch() {
                SYNC_INCSUB = 1;
                MasterVol_INC_SUB(true);
            }
        }, MacCfg.LongClickEventTimeMax);


        btn_attention_val_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYNC_INCSUB = 0;
                AttentionVol_INC_SUB(false);
            }
        });
        btn_attention_val_sub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                btn_attention_val_sub.setStart();
                return false;
            }
        });
        btn_attention_val_sub.setOnLongTouchListener(new LongCickButton.LongTouchListener() {
            @Override
            public void onLongTouch() {
                SYNC_INCSUB = 0;
                AttentionVol_INC_SUB(false);
            }
        }, MacCfg.LongClickEventTimeMax);

        btn_attention_val_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYNC_INCSUB = 1;
                AttentionVol_INC_SUB(true);
            }
        });
        btn_attention_val_inc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                btn_attention_val_inc.setStart();
                return false;
            }
        });
        btn_attention_val_inc.setOnLongTouchListener(new LongCickButton.LongTouchListener() {
            @Override
            public void onLongTouch() {
                SYNC_INCSUB = 1;
                AttentionVol_INC_SUB(true);
            }
        }, MacCfg.LongClickEventTimeMax);


        // Toggling a channel moves it between the two zones' highlight sets and is the only action
        // here that sends a frame to the device.
        for (int i = 0; i < btn_channel.length; i++) {
            btn_channel[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int temp = (int) v.getTag();
                    // Only an entry equal to 64 becomes 0; any other value, 0 included, becomes
                    // 64, so zone[3] == 0 turns into 64.
                    if (RcvDeviceData.SYS.zone[temp] == 64) {
                        RcvDeviceData.SYS.zone[temp] = 0;
                    } else {
                        RcvDeviceData.SYS.zone[temp] = 64;
                    }
                    // Channels 0-7 and 8-11 are sent in separate frames
                    if (temp < 8) {
                        SendDeviceData.FrameType = 161;
                        SendDeviceData.DeviceID = 1;
                        SendDeviceData.UserID = 0;
                        SendDeviceData.DataType = 9;
                        SendDeviceData.ChannelID = 6;
                        SendDeviceData.DataID = 0;
                        SendDeviceData.PCFadeInFadeOutFlg = 0;
                        SendDeviceData.PcCustom = 0;
                        SendDeviceData.DataLen = 8;
                    } else {
                        SendDeviceData.FrameType = 161;
                        SendDeviceData.DeviceID = 1;
                        SendDeviceData.UserID = 0;
                        SendDeviceData.DataType = 9;
                        SendDeviceData.ChannelID = 7;
                        SendDeviceData.DataID = 0;
                        SendDeviceData.PCFadeInFadeOutFlg = 0;
                        SendDeviceData.PcCustom = 0;
                        SendDeviceData.DataLen = 8;
                    }

                    // The flag is raised before SendDataToDevice(false) runs, and FlashPageUI
                    // comes after the send so the button colors match the toggled entry.
                    U0SendFrameFlg = 1;
                    DataOptUtil.SendDataToDevice(false);
                    FlashPageUI();
                }
            });
        }
    }

    // Maps the device input source code to its item index
    private int getInputSource() {
        // Codes other than 0 to 4 fall through the switch and give index 0; the table is 0→0, 1→2,
        // 2→3, 3→4 and 4→1.
        int temp = 0;
        switch (RcvDeviceData.SYS.input_source) {
            case 0:
                temp = 0;
                break;
            case 1:
                temp = 2;
                break;
            case 2:
                temp = 3;
                break;
            case 3:
                temp = 4;
                break;
            case 4:
                temp = 1;
                break;
        }
        return temp;
    }

    /**
     * Same table as getInputSource but read from device_mode; an unknown code also gives index 0.
     */
    private int getZoneTwoInputSurce() {
        int temp = 0;
        switch (RcvDeviceData.SYS.device_mode) {
            case 0:
                temp = 0;
                break;
            case 1:
                temp = 2;
                break;
            case 2:
                temp = 3;
                break;
            case 3:
                temp = 4;
                break;
            case 4:
                temp = 1;
                break;
        }
        return temp;
    }

    /**
     * Extends the same table with 255→5 for the sixth mixer item; any other unknown code gives 0.
     */
    private int getMixerInputSource() {
        int temp = 0;
        switch (RcvDeviceData.SYS.aux_mode) {
            case 0:
                temp = 0;
                break;
            case 1:
                temp = 2;
                break;
            case 2:
                temp = 3;
                break;
            case 3:
                temp = 4;
                break;
            case 4:
                temp = 1;
                break;
            case 255:
                temp = 5;
                break;
        }
        return temp;
    }

    // Maps an item index back to the device input source code
    private void setInputSurce(int temp) {
        // Inverse of getInputSource: index 1 stores 4, and getInputSource then returns 1 again. An
        // index outside 0 to 4 leaves input_source unchanged.
        switch (temp) {
            case 0:
                RcvDeviceData.SYS.input_source = 0;
                break;
            case 1:
                RcvDeviceData.SYS.input_source = 4;
                break;
            case 2:
                RcvDeviceData.SYS.input_source = 1;
                break;
            case 3:
                RcvDeviceData.SYS.input_source = 2;
                break;
            case 4:
                RcvDeviceData.SYS.input_source = 3;
                break;
        }
    }

    /**
     * Inverse of getZoneTwoInputSurce, writing device_mode; for example, index 2 stores 1, and an
     * out-of-range index changes nothing.
     */
    private void setZoneTwoInputSurce(int temp) {
        switch (temp) {
            case 0:
                RcvDeviceData.SYS.device_mode = 0;
                break;
            case 1:
                RcvDeviceData.SYS.device_mode = 4;
                break;
            case 2:
                RcvDeviceData.SYS.device_mode = 1;
                break;
            case 3:
                RcvDeviceData.SYS.device_mode = 2;
                break;
            case 4:
                RcvDeviceData.SYS.device_mode = 3;
                break;
        }
    }

    /**
     * Inverse of getMixerInputSource; index 5 stores 255, and an index outside 0 to 5 leaves
     * aux_mode unchanged.
     */
    private void setMixerInputSurce(int temp) {
        switch (temp) {
            case 0:
                RcvDeviceData.SYS.aux_mode = 0;
                break;
            case 1:
                RcvDeviceData.SYS.aux_mode = 4;
                break;
            case 2:
                RcvDeviceData.SYS.aux_mode = 1;
                break;
            case 3:
                RcvDeviceData.SYS.aux_mode = 2;
                break;
            case 4:
                RcvDeviceData.SYS.aux_mode = 3;
                break;
            case 5:
                RcvDeviceData.SYS.aux_mode = 255;
                break;
        }
    }

    /**
     * Steps the zone value by one within 0 to 35 and then redraws the whole page; for example, 35
     * plus one gives 36, which is clamped back to 35.
     */
    private void MasterVol_INC_SUB(boolean INC) {
        int temp = getZoneVal();
        if (INC) {
            temp += 1;
            temp = temp > 35 ? 35 : temp;
        } else {
            temp -= 1;
            temp = temp < 0 ? 0 : temp;
        }
        setZoneVal(temp);
        FlashPageUI();
    }

    // AutoSourcedB is stored inverted: the shown value is 100 - AutoSourcedB
    private void AttentionVol_INC_SUB(boolean INC) {
        // Because the stored value is inverted, an increase decrements it: a stored 30 becomes 29
        // and shows 71%, while a stored 0 decrements to -1 and is clamped back to 0.
        int temp = RcvDeviceData.SYS.AutoSourcedB;
        System.out.println("BUG vashabil-----------" + ">" + temp);
        if (INC) {
            temp = --temp < 0 ? 0 : temp;
        } else {
            temp = ++temp > 100 ? 100 : temp;
        }
        RcvDeviceData.SYS.AutoSourcedB = temp;

        // Only the attention label and bar are refreshed here, not the whole page.
        attention_val.setText(100 - RcvDeviceData.SYS.AutoSourcedB + "%");
        mhs_attention_sekbar.setProgress(100 - RcvDeviceData.SYS.AutoSourcedB);
    }

    /**
     * Every read of the zone value goes through here: the first zone uses hi_mode and any other
     * zone uses blue_gain.
     */
    private int getZoneVal() {
        if (zone_num == 0) {
            return RcvDeviceData.SYS.hi_mode;
        } else {
            return RcvDeviceData.SYS.blue_gain;
        }
    }

    /**
     * Writes to the same field that getZoneVal reads, so the seek bar, the step buttons and the
     * label always act on one value per zone.
     */
    private void setZoneVal(int temp) {
        if (zone_num == 0) {
            RcvDeviceData.SYS.hi_mode = temp;
        } else {
            RcvDeviceData.SYS.blue_gain = temp;
        }
    }

}

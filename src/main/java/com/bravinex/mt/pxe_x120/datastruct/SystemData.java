package com.bravinex.mt.pxe_x120.datastruct;

// The device's system settings that the zone screen shows and changes.
public class SystemData {
    public int input_source;
    public int device_mode;
    public int aux_mode;
    public int hi_mode;
    public int blue_gain;
    public int AutoSourcedB;
    // The zone of each channel, 0 for zone one and 64 for zone two: two frames of 8 channels.
    public int[] zone = new int[16];
}

package com.bravinex.mt.pxe_x120.datastruct;

public class MacCfg {
    // How often a held LongCickButton repeats its step, in milliseconds.
    public static final int LongClickEventTimeMax = 100;
    // Where the device link sends frames: by default this machine, at the device stand-in's port.
    public static String DeviceHost = "127.0.0.1";
    public static int DevicePort = 8899;
}

package com.bravinex.mt.pxe_x120.datastruct;

/**
 * The app's shared state: the machine mode on show, the settings the device holds and the frame
 * that is to be sent to it.
 */
public class DataStruct {
    public static MacMode CurMacMode = new MacMode();
    public static DeviceData RcvDeviceData = new DeviceData();
    public static FrameHeader SendDeviceData = new FrameHeader();
    // 1 while SendDeviceData holds a frame that DataOptUtil.SendDataToDevice has not sent yet.
    public static int U0SendFrameFlg = 0;
}

package com.bravinex.mt.pxe_x120.datastruct;

// The header of a frame to the device, one byte a field in this order.
public class FrameHeader {
    public int FrameType;
    public int DeviceID;
    public int UserID;
    public int DataType;
    public int ChannelID;
    public int DataID;
    public int PCFadeInFadeOutFlg;
    public int PcCustom;
    public int DataLen;
}

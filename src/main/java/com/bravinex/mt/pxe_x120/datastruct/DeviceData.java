package com.bravinex.mt.pxe_x120.datastruct;

// The settings received from the device.
public class DeviceData {
    public SystemData SYS = new SystemData();
}

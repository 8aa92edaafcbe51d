package com.bravinex.mt.pxe_x120.datastruct;

// Source names in item order, the order of the activity's image arrays.
public class InputSource {
    public String[] Name_1 = {"Coaxial", "Optical", "Hi-Level", "Bluetooth", "AUX", "Off"};
}

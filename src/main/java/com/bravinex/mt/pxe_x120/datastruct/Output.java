package com.bravinex.mt.pxe_x120.datastruct;

// One name per output channel button.
public class Output {
    public String[] Name = {"CH1", "CH2", "CH3", "CH4", "CH5", "CH6", "CH7", "CH8", "CH9", "CH10", "CH11", "CH12"};
}

package com.bravinex.mt.pxe_x120.datastruct;

// The names the machine mode gives its input sources and output channels.
public class MacMode {
    public InputSource inputsource = new InputSource();
    public Output Out = new Output();
}

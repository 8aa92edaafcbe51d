package com.bravinex.mt.pxe_x120.datastruct;

public class Define {
    /**
     * One row per input source code (0 coaxial, 1 hi-level, 2 bluetooth, 3 aux, 4 optical): the
     * codes that can't play in zone two or the mixer while that source plays in zone one, itself
     * included. Coaxial and optical share the digital input.
     */
    public static final int[][] inputsource_me = {{0, 4}, {1}, {2}, {3}, {4, 0}};
}

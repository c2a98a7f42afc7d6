package com.bigfish.alg;

/**
 * Plain stand-in for the vendor's native algorithm library (com.bigfish.alg), written for this
 * project. The app calls only {@link #version()}, for a log line at start-up.
 */
public final class BigFishAlg {
    private static final String VERSION = "0.0-stand-in";

    private BigFishAlg() {
    }

    /**
     * @return 算法库版本号
     */
    public static String version() {
        return VERSION;
    }
}

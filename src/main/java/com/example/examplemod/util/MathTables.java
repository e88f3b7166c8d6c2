/*
 * Precomputes sine and cosine at tenth-of-a-degree steps when the class loads, then approximates
 * either function for any radian angle by wrapping it into [0, 360) degrees and linearly blending
 * two adjacent table entries.
 */
package com.example.examplemod.util;

public class MathTables {
    /**
     * 3600 steps of 0.1 degrees cover exactly one full turn, so index 3600 would repeat index 0.
     */
    public static final int TABLE_SIZE = 3600;
    public static final double DEG_STEP = 0.1;
    public static final double[] SIN_TABLE = new double[TABLE_SIZE];
    public static final double[] COS_TABLE = new double[TABLE_SIZE];

    static {
        for (int i = 0; i < TABLE_SIZE; i++) {
            double rad = i * DEG_STEP * Math.PI / 180.0;
            SIN_TABLE[i] = Math.sin(rad);
            COS_TABLE[i] = Math.cos(rad);
        }
    }

    public static double fastSin(double radians) {
        double degs = (radians * 180.0 / Math.PI) % 360;
        if (degs < 0) degs += 360;
        // a tiny negative angle can round up to exactly 360 after wrapping
        if (degs >= 360) degs -= 360;
        double idx = degs / DEG_STEP;
        int i0 = (int) idx;
        // Wrapping to 0 lets the last step interpolate toward the 0-degree entry, e.g. 359.95
        // degrees gives idx about 3599.5, i0 3599, i1 0.
        int i1 = (i0 + 1) % TABLE_SIZE;
        double frac = idx - i0;
        return SIN_TABLE[i0] * (1 - frac) + SIN_TABLE[i1] * frac;
    }

    public static double fastCos(double radians) {
        double degs = (radians * 180.0 / Math.PI) % 360;
        if (degs < 0) degs += 360;
        // a tiny negative angle can round up to exactly 360 after wrapping
        if (degs >= 360) degs -= 360;
        double idx = degs / DEG_STEP;
        int i0 = (int) idx;
        int i1 = (i0 + 1) % TABLE_SIZE;
        double frac = idx - i0;
        return COS_TABLE[i0] * (1 - frac) + COS_TABLE[i1] * frac;
    }
}

/*
 * Times two velocity-update routines in pairs, one "vanilla" and one "optimized", for swimming and
 * for a boat, and prints the elapsed milliseconds of each. main first runs every routine on a
 * shared array so the JIT compiles them, then hands each timed pair to benchSimple. Each routine
 * reads a three-element {x, y, z} array, changes it and writes it back in place. The boat's
 * optimized path uses sine and cosine lookup tables that the static initializer fills before any
 * call.
 */
package com.example.examplemod.benchmark;

import java.util.Locale;

public class MovementBenchmark {
    private static final int ITERATIONS = 10_000_000;
    private static final double EPS_SQ = 1.0e-16;

    // fast trig tables
    private static final int TABLE_SIZE = 3600; // resolution 0.1deg
    private static final double[] SIN_TABLE = new double[TABLE_SIZE];
    private static final double[] COS_TABLE = new double[TABLE_SIZE];
    /**
     * Each table slot covers 0.1 degrees, so slot i holds the value at i * 0.1 degrees.
     */
    private static final double DEG_STEP = 360.0 / TABLE_SIZE;

    static {
        for (int i = 0; i < TABLE_SIZE; i++) {
            double rad = Math.toRadians(i * DEG_STEP);
            SIN_TABLE[i] = Math.sin(rad);
            COS_TABLE[i] = Math.cos(rad);
        }
    }

    private static double fastSin(double radians) {
        // The angle in tenths of a degree is truncated toward zero, so 0.5 rad is 28.648 degrees,
        // 286.48 tenths, slot 286. Negative angles give a negative remainder, which the next line
        // wraps: -0.1 rad gives -57, then 3543, which is 354.3 degrees.
        int idx = (int) (Math.toDegrees(radians) / DEG_STEP) % TABLE_SIZE;
        if (idx < 0) idx += TABLE_SIZE;
        return SIN_TABLE[idx];
    }

    private static double fastCos(double radians) {
        int idx = (int) (Math.toDegrees(radians) / DEG_STEP) % TABLE_SIZE;
        if (idx < 0) idx += TABLE_SIZE;
        return COS_TABLE[idx];
    }

    public static void main(String[] args) {
        Locale.setDefault(Locale.ROOT); // 固定地域，printf用

        // These stay effectively final so the benchmark lambdas can copy them into a fresh array
        // before each timed loop.
        double vx = 0.0, vy = 0.0, vz = 1.0;
        double[] tmp = new double[] {vx, vy, vz};

        // Warmup (JIT)
        for (int i = 0; i < 20_000; i++) {
            swimVanilla(tmp, 1.0, 0.8);
            swimOptimized(tmp, 1.0, 0.8);
            boatVanilla(tmp, 0.0, 0.05);
            boatOptimized(tmp, 0.0, 0.05);
        }

        System.out.println("=== Movement benchmark (vanilla vs optimized) ===");

        benchSimple("Swimming", () -> {
            // Both loops start from the same velocity, so they do the same arithmetic on the same
            // values.
            double[] v = new double[]{vx, vy, vz};
            long s1 = System.nanoTime();
            for (int k = 0; k < ITERATIONS; k++) swimVanilla(v, 1.0, 0.8);
            long e1 = System.nanoTime();

            v = new double[]{vx, vy, vz};
            long s2 = System.nanoTime();
            for (int k = 0; k < ITERATIONS; k++) swimOptimized(v, 1.0, 0.8);
            long e2 = System.nanoTime();

            System.out.printf("Swimming -> Vanilla: %.4f ms | Optimized: %.4f ms%n",
                    (e1 - s1) / 1_000_000.0, (e2 - s2) / 1_000_000.0);
        });

        benchSimple("Boat", () -> {
            double[] v = new double[]{vx, vy, vz};
            long s1 = System.nanoTime();
            for (int k = 0; k < ITERATIONS; k++) boatVanilla(v, 0.0, 0.05);
            long e1 = System.nanoTime();

            v = new double[]{vx, vy, vz};
            long s2 = System.nanoTime();
            for (int k = 0; k < ITERATIONS; k++) boatOptimized(v, 0.0, 0.05);
            long e2 = System.nanoTime();

            System.out.printf("Boat     -> Vanilla: %.4f ms | Optimized: %.4f ms%n",
                    (e1 - s1) / 1_000_000.0, (e2 - s2) / 1_000_000.0);
        });

        System.out.println("=== Done ===");
    }

    // helper to run a benchmark
    private static void benchSimple(String name, Runnable r) {
        // No newline here; the runnable prints the timing line that finishes this one.
        System.out.print(name + " ... ");
        r.run();
    }

    // ===== Implementations =====

    // Swimming: vanilla (using Math.pow for the drag)
    // forwardInput: movement forward input (1.0 = forward)
    // waterDrag: multiply velocity by this
    private static void swimVanilla(double[] v, double forwardInput, double waterDrag) {
        double x = v[0], y = v[1], z = v[2];

        // apply swim accel (0.02 * forwardInput)
        x += forwardInput * 0.02;
        y -= 0.02; // gravity-ish (downwards) - slight emulation

        // drag via Math.pow on each call:
        x *= Math.pow(waterDrag, 1.0); // emulate the cost of Math.pow call per update
        y *= Math.pow(waterDrag, 1.0);
        z *= Math.pow(waterDrag, 1.0);

        v[0] = x; v[1] = y; v[2] = z;
    }

    // Swimming: optimized (no pow, direct friction factor)
    private static void swimOptimized(double[] v, double forwardInput, double waterDrag) {
        double x = v[0], y = v[1], z = v[2];

        x += forwardInput * 0.02;
        y -= 0.02;

        // A single multiply applies the same drag factor as the Math.pow path.
        x *= waterDrag;
        y *= waterDrag;
        z *= waterDrag;

        v[0] = x; v[1] = y; v[2] = z;
    }

    // Boat: vanilla (uses trig)
    private static void boatVanilla(double[] v, double yawRadians, double waterDrag) {
        double x = v[0], y = v[1], z = v[2];

        // simple emulation: accelerate in direction of yaw
        double dx = Math.sin(yawRadians) * 0.05;
        // With yaw 0, dx is 0 and dz is 0.05, so z goes from 1 to (1 + 0.05) * 0.05 = 0.0525.
        // Repeated steps settle near 0.00263. The y value passes through unchanged.
        double dz = Math.cos(yawRadians) * 0.05;

        x += dx;
        z += dz;

        // drag
        x *= waterDrag;
        z *= waterDrag;

        v[0] = x; v[1] = y; v[2] = z;
    }

    // Boat: optimized (use precomputed trig tables)
    private static double[] boatOptimized(double[] v, double yawRadians, double waterDrag) {
        double x = v[0], y = v[1], z = v[2];

        // Table values can differ slightly from Math.sin because the angle is rounded down to a
        // 0.1 degree slot.
        double dx = fastSin(yawRadians) * 0.05;
        double dz = fastCos(yawRadians) * 0.05;

        x += dx;
        z += dz;

        x *= waterDrag;
        z *= waterDrag;

        v[0] = x; v[1] = y; v[2] = z;
        return v;
    }
}

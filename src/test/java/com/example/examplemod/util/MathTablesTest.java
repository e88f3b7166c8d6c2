package com.example.examplemod.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MathTablesTest {
    // Interpolating 0.1-degree steps is off by at most step^2 / 8, about 4e-7.
    private static final double TOLERANCE = 1e-6;

    @Test
    void agreesWithMathOverWrappedAngles() {
        // -1e-16 degrees wraps to exactly 360, which must land on entry 0.
        double[] degrees = {0, 45.25, 90, 181.3, 359.9, 359.95, 360, 725.5, -1, -90.05, -725.5, -1e-16};
        for (double deg : degrees) {
            double rad = Math.toRadians(deg);
            assertEquals(Math.sin(rad), MathTables.fastSin(rad), TOLERANCE, "sin " + deg);
            assertEquals(Math.cos(rad), MathTables.fastCos(rad), TOLERANCE, "cos " + deg);
        }
    }
}

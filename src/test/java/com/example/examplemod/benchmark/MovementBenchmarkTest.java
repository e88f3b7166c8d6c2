package com.example.examplemod.benchmark;

import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class MovementBenchmarkTest {
    @Test
    void printsBothTimingsForSwimmingAndBoat() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            MovementBenchmark.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String timings = " -> Vanilla: \\d+\\.\\d{4} ms \\| Optimized: \\d+\\.\\d{4} ms";
        assertLinesMatch(List.of("=== Movement benchmark (vanilla vs optimized) ===",
                "Swimming \\.{3} Swimming" + timings, "Boat \\.{3} Boat    " + timings, "=== Done ==="),
                printed.toString().lines().toList());
    }
}

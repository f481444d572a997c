/*
 * Euclid's remainder loop: gcd(12, 18) steps to (18, 12), then to (12, 6), and returns 6; b must
 * not be zero.
 */
package com.lorvilor.komj.util;

public class Gcd {
    public static long gcd(long a, long b) {
        while (true) {
            long remainder = a % b;
            if (remainder == 0) return b;
            a = b;
            b = remainder;
        }
    }
}

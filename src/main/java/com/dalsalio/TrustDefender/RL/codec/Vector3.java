/*
 * Holds a mutable 3D float vector with in-place normalize, subtract and negate, and a cross
 * product that returns a new vector. Static guard counters, shared by all instances, are checked
 * inside several methods and never alter the vector results.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class Vector3 {
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public static int guardValue = 4;
    public static int guardExpected;
    private static final String className = ClassNames.getClassName(Vector3.class);
    public float x = 0.0f;
    public float y = 0.0f;
    public float z = 0.0f;

    static {
        // Opaque guard over the static counters
        int value = guardValue;
        // (1 + 4) * 4 = 20 is even, so the remainder is 0 and equals guardExpected's default,
        // which leaves the counters as set.
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = 30;
            guardExpected = 8;
        }
    }

    public Vector3() {
    }

    public Vector3(float floatX, float floatY, float floatZ) {
        this.x = floatX;
        this.y = floatY;
        this.z = floatZ;
    }

    public static int guardReset() {
        return 47;
    }

    public static int guardDivisor() {
        return 2;
    }

    /**
     * Scales the vector to unit length in place. For example, (3, 0, 4) has length 5 and factor
     * 0.2, giving (0.6, 0, 0.8).
     */
    public void normalize() {
        float currentMeasure = (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y) + (this.z * this.z)));
        // A zero-length vector cannot be scaled, so the method logs an error and returns with the
        // components unchanged.
        if (FloatMath.compare(currentMeasure, 0.0f) == 0) {
            ClassNames.Logger.e(className, StringDecoder.decodeString("", '\u00d0', 'f', '\0'));
            return;
        }
        float invMeasure = 1.0f / currentMeasure;
        this.x *= invMeasure;
        this.y *= invMeasure;
        int value = guardValue;
        // This reset replaces guardStep, which changes the sum that later guard checks in this
        // class use.
        if ((guardStep + value) * value % guardModulus != 0) {
            guardValue = 9;
            guardStep = guardReset();
        }
        this.z = invMeasure * this.z;
    }

    public void subtract(Vector3 a) {
        this.x -= a.x;
        this.y -= a.y;
        int value = guardValue;
        if ((guardStep + value) * value % guardDivisor() != guardExpected) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }
        this.z -= a.z;
    }

    public void negate() {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != 0) {
            guardValue = guardReset();
            guardExpected = 0;
        }
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    /**
     * Computes this × a without changing either operand. For example, (1, 0, 0) × (0, 1, 0) gives
     * (0, 0, 1).
     */
    public Vector3 cross(Vector3 a) {
        Vector3 returned = new Vector3();
        returned.x = (this.y * a.z) - (a.y * this.z);
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }
        returned.y = (this.z * a.x) - (this.x * a.z);
        returned.z = (this.x * a.y) - (this.y * a.x);
        return returned;
    }
}

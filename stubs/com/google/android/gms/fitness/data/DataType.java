package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's DataType (Google Fit is not served by any registry): a kind of fitness
 * data and the OAuth scope family that access to it implies.
 */
public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "fitness.activity");

    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "fitness.activity");

    final String name;

    final String scopeFamily;

    private DataType(String name, String scopeFamily) {
        this.name = name;
        this.scopeFamily = scopeFamily;
    }

    /** The scope that reading (access 0) or writing (access 1) this data needs. */
    public String scopeUri(int access) {
        return "https://www.googleapis.com/auth/" + scopeFamily + (access == 1 ? ".write" : ".read");
    }
}

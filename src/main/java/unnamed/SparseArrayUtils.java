package unnamed;

import androidx.collection.SparseArrayCompat;

import kotlin.TuplesKt;

public abstract class SparseArrayUtils {
    // Appends the (label, value) pair under key and hands back result.
    public static Integer putPairAndReturn(String label, Integer value, SparseArrayCompat pairs, int key, int result) {
        // Rising keys go at the end cheaply, and a repeated key replaces its earlier pair.
        pairs.append(key, TuplesKt.to(label, value));
        return result;
    }
}

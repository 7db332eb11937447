package i.g;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the short name the decompiled callers use.
 */
public final class e {
    public static <T> T a(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}

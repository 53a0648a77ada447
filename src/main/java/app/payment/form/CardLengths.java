/*
 * Constant integer lists, each built once when the class loads, shared by every caller and kept in
 * ascending order. Most hold counts between 14 and 19, and the first two hold the smaller values
 * 4, 8, 10 and 12.
 */
package app.payment.form;

import app.checkout.CoroutineUtilsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardLengths {

    public static final List<Integer> pair4To10 = CollectionsKt.listOf(4, 10);
    public static final List<Integer> triple4To12 = CollectionsKt.listOf(4, 8, 12);
    public static final List<Integer> length15 = CoroutineUtilsKt.listOf(15);
    public static final List<Integer> length16 = CoroutineUtilsKt.listOf(16);
    public static final List<Integer> lengths16And19 = CollectionsKt.listOf(16, 19);
    public static final List<Integer> lengths14_16_19 = CollectionsKt.listOf(14, 16, 19);
    public static final List<Integer> lengths14_18_19 = CollectionsKt.listOf(14, 18, 19);
    public static final List<Integer> lengths16_18_19 = CollectionsKt.listOf(16, 18, 19);
    public static final List<Integer> lengths16To19 = CollectionsKt.listOf(16, 17, 18, 19);
    /**
     * Holds every value from 12 to 19, so it contains each value of every lengths list above it.
     */
    public static final List<Integer> allLengths = CollectionsKt.listOf(12, 13, 14, 15, 16, 17, 18, 19);
}

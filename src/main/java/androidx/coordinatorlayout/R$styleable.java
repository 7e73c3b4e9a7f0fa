package androidx.coordinatorlayout;

public final class R$styleable {
    /**
     * Attribute ids in ascending order. Values are read back by position in the array, so the
     * order must stay fixed.
     */
    public static final int[] CoordinatorLayout = {2130969082, 2130969414};
    public static final int[] CoordinatorLayout_Layout = {16842931, 2130969103, 2130969104, 2130969105, 2130969150, 2130969159, 2130969160};
}

package androidx.recyclerview;

public final class R$styleable {
    /**
     * Attribute ids in ascending order. Values are read back by position, so the order must stay
     * fixed.
     */
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969102, 2130969345, 2130969394, 2130969400};
}

package androidx.drawerlayout;

public final class R$styleable {
    /**
     * Single-entry attribute array. Values are read back at index 0.
     */
    public static final int[] DrawerLayout = {2130968918};
}

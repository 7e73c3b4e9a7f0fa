package androidx.cardview;

/**
 * Attribute ids in ascending order. Values are read back by position, so reordering or inserting
 * shifts every later index.
 */
public final class R$styleable {
    public static final int[] CardView = {16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968824, 2130968825, 2130968827, 2130968828, 2130968830};
}

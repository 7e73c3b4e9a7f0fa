package androidx.navigation.common;

public final class R$styleable {
    /**
     * Each array holds attribute ids in ascending order. Values are read back by position, so
     * reordering any array breaks its readers.
     */
    public static final int[] NavAction = {16842960, 2130968881, 2130968932, 2130968940, 2130969098, 2130969316, 2130969317, 2130969318, 2130969319};
    public static final int[] NavArgument = {16842755, 16843245, 2130968629, 2130969260};
    public static final int[] NavDeepLink = {16844014, 2130968579, 2130969230, 2130969565};
    public static final int[] NavGraphNavigator = {2130969402};
    public static final int[] Navigator = {16842753, 16842960};
}

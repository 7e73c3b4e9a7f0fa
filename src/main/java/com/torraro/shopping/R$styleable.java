package com.torraro.shopping;

public final class R$styleable {
    public static final int[] LoadingView = {16842904, 16843087, 16843506, 2130968841, 2130969053, 2130969468};
    public static final int[] StatusView = {16842930, 2130969417, 2130969418};
}

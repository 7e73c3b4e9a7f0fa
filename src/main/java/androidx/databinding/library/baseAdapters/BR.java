package androidx.databinding.library.baseAdapters;

/** Written as the data-binding compiler would (AARs ship no BR class). */
public class BR {
  public static final int _all = 0;
}

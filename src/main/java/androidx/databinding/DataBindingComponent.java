package androidx.databinding;

/** Written as the data-binding compiler would; the app declares no binding-adapter instances. */
public interface DataBindingComponent {
}

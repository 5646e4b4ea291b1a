package androidx.databinding;

/** Stand-in for the data-binding runtime's DataBindingComponent (no registry serves it); the app declares no binding adapters, so it is empty. */
public interface DataBindingComponent {
}

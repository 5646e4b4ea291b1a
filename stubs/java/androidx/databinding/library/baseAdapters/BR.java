package androidx.databinding.library.baseAdapters;

/** Stand-in for the BR of the data-binding adapters library (no registry serves it): no variables beyond _all. */
public class BR {
    public static final int _all = 0;
}

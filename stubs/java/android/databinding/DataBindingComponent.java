// Stand-in for android.databinding.DataBindingComponent of the Android data-binding runtime (not served by any registry).
package android.databinding;

/**
 * Holds the binding adapters of a layout. The app declares none, so this is empty.
 */
public interface DataBindingComponent {
}

// Stands in for the data-binding runtime (android.databinding, the AGP 3.x library): the component
// interface passed through every binding; the app declares no binding adapters, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}

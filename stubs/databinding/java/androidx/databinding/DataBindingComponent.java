// Stand-in for the class that the data-binding compiler generates in each app (the runtime AAR
// only refers to it). Written from this app's calls: the app defines no instance binding
// adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The data binding component type that the binding classes and mappers take. Gradle generates this
 * interface with a getter per binding-adapter class; the app has no instance binding adapters, so
 * it is empty.
 */
public interface DataBindingComponent {
}

package fragments;

// A fragment manager that is not attached to a host.
public final class FragmentRegistry {
}

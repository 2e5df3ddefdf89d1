/*
 * Plain holder for a fragment's animation info and default transition marker.
 */
package fragments;

import observers.ObserverWrapper;

// A fragment's animation state.
public final class FragmentState {
    public static final Object DEFAULT_TRANSITION = new Object();
    public ObserverWrapper animationInfo;
}

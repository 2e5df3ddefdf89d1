// Stand-in for Glide's request manager m_2 and its lifecycle; not the real library.
package com.bumptech.glide;

import java.util.HashSet;
import java.util.Set;

public class m_2 {
    public final Lifecycle y;

    public m_2(Lifecycle y) {
        this.y = y;
    }

    public static final class Lifecycle {
        public final Set<m_2> listeners = new HashSet<>();

        public void b(m_2 listener) {
            listeners.add(listener);
        }
    }
}

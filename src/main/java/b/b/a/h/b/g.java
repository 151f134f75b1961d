package b.b.a.h.b;

import b.b.a.h.a.c_2;

/**
 * A target of a fixed size that receives a loaded resource.
 */
public abstract class g<T> {
    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Called with the resource once it is loaded. */
    public abstract void a(T resource, c_2 transition);
}

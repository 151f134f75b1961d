package b.b.a.h.a;

/**
 * A transition that a target may play when its resource arrives.
 */
public interface c_2 {
}

/*
 * Only null can be passed for this type, because only this class could construct it.
 */
package image.loader;

/**
 * Marks constructors meant to be called only from their builder; it has no instances.
 */
final class AccessMarker {
	private AccessMarker() {
	}
}

package image.loader.type;

/**
 * A ImageLoader's request ordering type.
 *
 */
public enum QueueOrder {
	/** Normal order (First-In-First-Out) */
	FIFO,
	/** Reverse order (Last-In-First-Out) */
	LIFO
}

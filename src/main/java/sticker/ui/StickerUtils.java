/*
 * Utility class with no fields or methods.
 */
package sticker.ui;

public class StickerUtils {
}

package shared.util.text.builder;

public final class TextBuilderUtil {

    /** Starts a builder with the given text. */
    public static StringBuilder join(String text) {
        return new StringBuilder(text);
    }

    /** Appends the parts to the builder in order and returns its text. */
    public static String appendToString(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

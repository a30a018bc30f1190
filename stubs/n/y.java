// Stand-in for Retrofit's OptionalConverterFactory; listed only where the platform has Java 8 types (c0.a), which this one has not.
package n;

/**
 * Converts nothing, unlike OptionalConverterFactory.
 */
public final class y {
    public static final y a = new y();
}

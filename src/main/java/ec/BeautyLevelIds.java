package ec;

/**
 * Marker type the protobuf message classes take in their Builders' package-visible constructor
 * (the generated code's synthetic access class); it carries nothing.
 */
public final class BeautyLevelIds {
    private BeautyLevelIds() {
    }
}

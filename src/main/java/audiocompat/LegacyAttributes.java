/*
 * Immutable holder for one int usage value, separate from audio.ModernAttributes.
 */
package audiocompat;

public class LegacyAttributes {
    public final int usage;

    public LegacyAttributes(int usage) {
        this.usage = usage;
    }
}

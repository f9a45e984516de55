/*
 * Packs four fields into one int; for example, create(4, 1, 0, 1) is 4|8|64 = 76.
 */
package renderer;

public class Capabilities {
    public static int create(int format, int adaptive, int tunneling, int decoder) {
        return format | adaptive << 3 | tunneling << 5 | decoder << 6;
    }
}

// Stand-in for the animation library's trim-path content (Lottie's TrimPathContent): start and end in percent, offset in degrees.
package shapes;

public class TrimPath {
    public final Amount start;
    public final Amount end;
    public final Amount offset;
    public final boolean hidden;

    public TrimPath(float start, float end, float offset, boolean hidden) {
        this.start = new Amount(start);
        this.end = new Amount(end);
        this.offset = new Amount(offset);
        this.hidden = hidden;
    }

    public static class Amount {
        private final float value;

        public Amount(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
}

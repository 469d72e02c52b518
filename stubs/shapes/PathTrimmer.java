// Stand-in for the animation library's path trimming (Lottie's trim-path utility), which no registry here serves.
package shapes;

import android.graphics.Path;
import android.graphics.PathMeasure;

import pooling.PathPool;

public final class PathTrimmer {
    public static final PathPool cache = new PathPool();

    // Keeps the part of the path's first contour between the fractions start and end, moved on by offset
    // (a fraction of the length) and wrapping round past the end.
    public static void trim(Path path, float start, float end, float offset) {
        PathMeasure measure = cache.measure;
        measure.setPath(path, false);
        float length = measure.getLength();
        float from = Math.min(start, end);
        float to = Math.max(start, end);
        if (length == 0 || to - from >= 1) {
            return;
        }
        float shift = (from + offset) - (float) Math.floor(from + offset) - from;
        from += shift;
        to += shift;
        Path trimmed = cache.path;
        trimmed.reset();
        measure.getSegment(from * length, Math.min(to, 1) * length, trimmed, true);
        if (to > 1) {
            measure.getSegment(0, (to - 1) * length, trimmed, true);
        }
        path.set(trimmed);
    }
}

// Stand-in for the animation library's reused path objects (Lottie), so trimming allocates nothing per call.
package pooling;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathPool {
    public final Path path = new Path();
    public final PathMeasure measure = new PathMeasure();
}

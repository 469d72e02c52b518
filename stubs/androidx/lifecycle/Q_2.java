// Stand-in for lifecycle's view-model base class under the name the library fragments use (Q_2).
package androidx.lifecycle;

public class Q_2 {
}

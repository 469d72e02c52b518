// Stand-in for lifecycle's view-model initializer (ViewModelInitializer): the model class it serves.
package viewmodel;

/**
 * Holds no initializer function, unlike lifecycle's, which keeps one.
 */
public class Initializer {
    public final Class modelClass;

    public Initializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}

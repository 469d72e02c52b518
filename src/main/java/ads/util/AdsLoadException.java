/*
 * Checked exception that wraps the failure raised while loading the ads module.
 */
package ads.util;

public final class AdsLoadException extends Exception {
    public AdsLoadException(Throwable throwable) {
        super(throwable);
    }
}

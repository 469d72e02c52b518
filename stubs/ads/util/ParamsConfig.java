// Stand-in for the ads SDK's network logger; callers read its instance only so the class is loaded.
package ads.util;

public final class ParamsConfig {
    public static final ParamsConfig instance = new ParamsConfig();
}

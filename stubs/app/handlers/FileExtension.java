// Stand-in for the animation library's network-cache file kinds (Lottie's FileExtension), which no registry here serves.
package app.handlers;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}

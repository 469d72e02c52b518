// Stand-in for Room's migration between two schema versions (androidx.room.migration.Migration), which is not in the build.
package room;

public class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}

// Stand-in for a menu marker interface the library fragments implement (no members are called).
package widgets;

public interface MenuListener {
}

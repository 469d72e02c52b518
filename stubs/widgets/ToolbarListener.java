// Stand-in for a toolbar marker interface the library fragments implement (no members are called).
package widgets;

public interface ToolbarListener {
}

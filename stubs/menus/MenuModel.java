// Stand-in for appcompat's menu model (MenuBuilder) as the library fragments name it.
package menus;

public interface MenuModel {
}

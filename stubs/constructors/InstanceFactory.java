// Stand-in for Gson's object constructor as the library fragments name it (ObjectConstructor).
package constructors;

public interface InstanceFactory {
    Object newEnumSet();
}

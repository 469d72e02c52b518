// Stand-in for Firebase components' factory (ComponentFactory), which no registry here serves.
package factory;

import di.Container;

public interface InstanceFactory {
    Object create(Container container);
}

// Stand-in for Firebase components' container (ComponentContainer), which no registry here serves.
package di;

public interface Container {
}

// Stand-in for Play services' connection result (ConnectionResult), which no registry here serves.
package connection;

public class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);

    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}

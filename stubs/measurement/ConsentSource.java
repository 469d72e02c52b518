// Stand-in for the measurement SDK's consent sources with their one-character codes, which no registry here serves.
package measurement;

public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char symbol;

    ConsentSource(char symbol) {
        this.symbol = symbol;
    }
}

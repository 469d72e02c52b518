// Stand-in for Play services' parcelable request sent to a remote service.
package gmsclient;

import android.os.Parcelable;

public interface ParcelRequest extends Parcelable {
}

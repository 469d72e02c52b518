// Stand-in for androidx.core's IME content (InputContentInfoCompat's InputContentInfoCompatImpl), which is
// internal to the library.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
    void requestPermission();

    /** The platform InputContentInfo (a Parcelable). */
    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}

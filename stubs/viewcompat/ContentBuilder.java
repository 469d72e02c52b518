// Stand-in for androidx.core's content builder (ContentInfoCompat.BuilderCompat), which is internal to the library.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}

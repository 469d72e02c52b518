// Stand-in for androidx.core's received content (ContentInfoCompat, which is final), wrapping the real one.
package viewcompat;

import androidx.core.view.ContentInfoCompat;

public final class ContentPayload {
    public final ContentInfoCompat content;

    public ContentPayload(ContentInfoCompat content) {
        this.content = content;
    }
}

// Stand-in for androidx.core's content delivery to a view (ViewCompat.performReceiveContent), reached under this
// name by the library fragments.
package viewcompat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewContentHelper {
    /** Returns what the view passed back, or null when it took all the content. */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.content);
        return remaining == null ? null : new ContentPayload(remaining);
    }
}

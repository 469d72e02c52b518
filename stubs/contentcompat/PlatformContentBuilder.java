// Stand-in for androidx.core's API 31+ content builder (ContentInfoCompat.BuilderCompat31Impl), which is internal
// to the library.
package contentcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;

/**
 * Forwards to the platform ContentInfo.Builder, API 31 or later; build wraps its result in a
 * ContentPayload.
 */
public final class PlatformContentBuilder implements ContentBuilder {
    private final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(ContentInfoCompat.toContentInfoCompat(builder.build()));
    }
}

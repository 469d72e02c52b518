// Stand-in for appcompat's edit text (AppCompatEditText) under the name the library fragments use.
package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class ContentEditText extends AppCompatEditText {
    public ContentEditText(Context context) {
        super(context);
    }
}

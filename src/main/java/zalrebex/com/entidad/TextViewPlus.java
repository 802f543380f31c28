/*
 * Adds only the two-argument constructor that layout inflation calls, so the class can be named in
 * XML; all other behaviour is TextView's.
 */
package zalrebex.com.entidad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that the layouts and adapters use. No font is named for it, so it keeps the
 * default one.
 */
public class TextViewPlus extends TextView {

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

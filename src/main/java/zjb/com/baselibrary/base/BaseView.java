/*
 * Gives custom views one setup path: each constructor runs initAttr with the XML attributes, when
 * there are any, and then init. These run from the super constructor, before a subclass's own
 * field initialisers, so init and initAttr must not rely on those fields.
 */
package zjb.com.baselibrary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A View whose constructors call initAttr(attrs) (where given) and then init().
 */
public abstract class BaseView extends View {

    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        init();
    }

    public abstract void init();

    public abstract void initAttr(AttributeSet attrs);
}

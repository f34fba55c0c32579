package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run, as on a device: tabs and their indicators go into the
 * TabWidget. Robolectric's built-in ShadowTabHost keeps tabs in a list of its own and leaves the
 * TabWidget empty (getTabCount() 0), which the app's tab code divides by. Registered in
 * robolectric.properties; no method is replaced.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** Same for TabHost.TabSpec: the real indicator and content strategies. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
